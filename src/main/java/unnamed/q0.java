package unnamed;

import android.graphics.Bitmap;

// Bitmap pool: hands out a bitmap of the given size and config.
public interface q0 {
    Bitmap get(int width, int height, Bitmap.Config config);
}
