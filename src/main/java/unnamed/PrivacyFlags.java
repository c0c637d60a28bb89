package unnamed;

public class PrivacyFlags {
    /** When set, the agree callback runs a second later on every channel. */
    public static boolean delayCallback;

    public static boolean shouldDelayCallback() {
        return delayCallback;
    }
}
