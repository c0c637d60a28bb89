/*
 * Holds one process-wide mutable string, null until code sets it.
 */
package unnamed;

public class LaunchTypeHolder {
    public static String launchType;
}
