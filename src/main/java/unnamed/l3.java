package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

// Bitmap utilities.
public final class l3 {
    private l3() {
    }

    // Center crop: scales the bitmap until it covers width x height, then keeps the middle part.
    public static Bitmap o0oOOo(q0 pool, Bitmap inBitmap, int width, int height) {
        if (inBitmap.getWidth() == width && inBitmap.getHeight() == height) {
            return inBitmap;
        }
        float scale = Math.max((float) width / inBitmap.getWidth(), (float) height / inBitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((int) ((width - inBitmap.getWidth() * scale) * 0.5f + 0.5f),
                (int) ((height - inBitmap.getHeight() * scale) * 0.5f + 0.5f));
        Bitmap.Config config = inBitmap.getConfig() != null ? inBitmap.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = pool.get(width, height, config);
        result.setHasAlpha(inBitmap.hasAlpha());
        new Canvas(result).drawBitmap(inBitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG));
        return result;
    }
}
