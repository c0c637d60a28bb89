// Stand-in for the ad SDK's device-activation answer: no device is activated here, unless a test's own
// setActivated call says so.
package com.xm.ark.deviceActivate;

public class DeviceActivation {
    private static boolean activated;

    public static boolean isActivated() {
        return activated;
    }

    /** Test hook. */
    public static void setActivated(boolean isActivated) {
        activated = isActivated;
    }
}
