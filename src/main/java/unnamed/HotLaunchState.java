/*
 * Holds one process-wide mutable flag, false until code sets it.
 */
package unnamed;

public class HotLaunchState {
    public static boolean pending;
}
