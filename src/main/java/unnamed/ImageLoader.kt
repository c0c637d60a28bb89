/*
 * Configures an ImageApiBuilder through the caller's block, then loads the result into the view.
 */
package unnamed

import android.widget.ImageView

import com.xmiles.tool.image.api.ImageApiBuilder

object ImageLoader {
    @JvmStatic
    fun load(view: ImageView, block: (ImageApiBuilder.() -> Unit)) {
        ImageApiBuilder().apply(block).oOOooOoo().into(view)
    }
}
