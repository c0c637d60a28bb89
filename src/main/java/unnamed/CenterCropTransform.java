package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class CenterCropTransform extends s2 {
    public static final byte[] ID = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(o0oo0.oOOooOoo_3);

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterCropTransform;
    }

    @Override
    public int hashCode() {
        return -599754482;
    }

    @Override
    public Bitmap oO0Oo(@NonNull q0 poolSome, @NonNull Bitmap toTransform, int outWidthInt, int outHeightInt) {
        return l3.o0oOOo(poolSome, toTransform, outWidthInt, outHeightInt);
    }

    @Override
    public void o0oOOo(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
    }
}
