package unnamed

import com.nostra13.universalimageloader.cache.disc.DiskCache
import java.io.File

/** The image disk cache: a folder, made when the cache is. */
class FileDiskCache(val directory: File) : DiskCache {
    init {
        directory.mkdirs()
    }
}
