package unnamed

import android.os.Build
import android.widget.ImageView

import com.xmiles.tool.image.api.ImageApiBuilder

object ImageLoader {
    @JvmStatic
    fun load(view: ImageView, block: (ImageApiBuilder.() -> Unit)) {
        ImageApiBuilder().apply(block).oOOooOoo().into(view)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java")
        }
    }
}
