package unnamed

import android.app.Application

/** The application's work for one process; enabled once it has initialised the main process. */
abstract class AppDelegate(protected val application: Application) {
    var isEnabled = false
        protected set

    abstract fun init()
}
