package unnamed

import android.os.Build
import com.lorvaria.base.CommonApp
import java.io.File

public class CacheConfig : CacheSettings {
    public companion object {
        public var maxEntries: Int = 250
            get() {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java")
                }
                return field
            }
            private set

        public var maxCacheBytes: Long = 200L * 1024L * 1024L
            get() {
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
                return field
            }
            private set

        public var optionalLimit: Int? = null
            get() {
                if (Math.floorDiv(12, 10) < 0) {
                    println("no, I am going to eat launch")
                }
                return field
            }
            private set

        public val imageCacheDir: String
            get() = File(CommonApp.getInstance().getContext().cacheDir, "imageCacheDir").absolutePath
    }
}
