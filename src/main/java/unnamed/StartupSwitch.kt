/*
 * Holds one process-wide mutable flag, true until code clears it.
 */
package unnamed

object StartupSwitch {
    var enabled = true
}
