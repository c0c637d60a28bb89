package unnamed

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache
import java.io.File

/** The image disk cache: a folder, made when the cache is. */
class FileDiskCache(directory: File) : UnlimitedDiskCache(directory) {
    init {
        directory.mkdirs()
    }
}
