/*
 * Holds one process-wide mutable flag, false until code sets it.
 */
package unnamed;

public class ExternalLaunchState {
    public static boolean active;
}
