/*
 * A single-method callback run when startup finishes.
 */
package unnamed;

public interface StartupFinishCallback {
    void onFinish();
}
