/*
 * Maps StartupFinishCallback's onFinish to onStartupFinished by default.
 */
package unnamed;

public interface OnStartupFinishListener extends StartupFinishCallback {
    void onStartupFinished();

    @Override
    default void onFinish() {
        onStartupFinished();
    }
}
