/*
 * A completion callback with an optional dialog-event hook that does nothing by default.
 */
package unnamed;

public interface PrivacyCallback {
    void onComplete();

    /** 0 shown, 1 agreed, 2 disagreed. */
    default void onDialogEvent(int event) {
    }
}
