/*
 * Receives the showing state, or an error instead of it.
 */
package unnamed;

public interface PrivacyDialogListener {
    void onResult(boolean showing);

    void onError();
}
