package unnamed

import android.content.Context

// Vendor checks of the navigation bar; a device without the vendor setting has neither
open class DeviceNavigationChecker {
    open fun isGestureNavigationEnabled(context: Context): Boolean = false

    open fun isNavigationBarMinimal(context: Context): Boolean = false
}
