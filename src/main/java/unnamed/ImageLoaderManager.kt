/*
 * One eagerly created instance keeps the last ImageLoaderConfiguration passed to init. The
 * configuration stays null until init runs, and each later call replaces it.
 */
package unnamed

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration

/** Holds the image loader's configuration. */
class ImageLoaderManager private constructor() {
    var configuration: ImageLoaderConfiguration? = null
        private set

    fun init(configuration: ImageLoaderConfiguration) {
        this.configuration = configuration
    }

    companion object {
        private val instance = ImageLoaderManager()

        fun getInstance(): ImageLoaderManager = instance
    }
}
