/*
 * Holds cache limits readable anywhere but settable only inside this class, with a directory under
 * the app cache.
 */
package unnamed

import com.lorvaria.base.CommonApp
import java.io.File

public class CacheConfig : CacheSettings {
    public companion object {
        public var maxEntries: Int = 250
            private set

        /**
         * 200 * 1024 * 1024 gives 209,715,200 bytes.
         */
        public var maxCacheBytes: Long = 200L * 1024L * 1024L
            private set

        public var optionalLimit: Int? = null
            private set

        /**
         * Rebuilt on every read from the current context's cache directory.
         */
        public val imageCacheDir: String
            get() = File(CommonApp.getInstance().getContext().cacheDir, "imageCacheDir").absolutePath
    }
}
