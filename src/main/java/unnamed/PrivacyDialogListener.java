package unnamed;

public interface PrivacyDialogListener {
    void onResult(boolean b);

    void onError();
}
