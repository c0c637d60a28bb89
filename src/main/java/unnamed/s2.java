package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

// Bitmap transformation: turns a bitmap into one of the requested size; its cache key is fed to a digest.
public abstract class s2 {
    public Bitmap transform(q0 pool, Bitmap toTransform, int outWidth, int outHeight) {
        return oO0Oo(pool, toTransform, outWidth, outHeight);
    }

    protected abstract Bitmap oO0Oo(q0 pool, Bitmap toTransform, int outWidth, int outHeight);

    public abstract void o0oOOo(MessageDigest messageDigest);
}
