package unnamed

import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

/** Keeps the app's text at the default font scale, and tells when the locale changed since. */
object ResourceHelper {
    private var locale: Locale? = null

    fun adjustResources(resources: Resources?) {
        val configuration = resources?.configuration ?: return
        @Suppress("DEPRECATION")
        locale = configuration.locale
        if (configuration.fontScale != 1f) {
            configuration.fontScale = 1f
            @Suppress("DEPRECATION")
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }

    @Suppress("DEPRECATION")
    fun isLocaleChanged(newConfig: Configuration): Boolean = newConfig.locale != locale
}
