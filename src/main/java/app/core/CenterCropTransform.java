/*
 * Glide bitmap transformation that center-crops each bitmap to the requested size by delegating to
 * BitmapTransforms.centerCrop, and identifies itself to the cache by a fixed key.
 */
package app.core;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import java.security.MessageDigest;

public class CenterCropTransform extends BitmapTransformation {
    private static final String ID = "com.bumptech.glide.load.resource.bitmap.CenterCrop";
    private static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(Key.CHARSET);

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        // Feeding the constant ID bytes gives every instance the same cache key.
        messageDigest.update(ID_BYTES);
    }

    @Override
    public Bitmap transform(@NonNull  BitmapPool pool, @NonNull  Bitmap toTransform, int outWidth, int outHeight) {
        return BitmapTransforms.centerCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // Every instance is equal, and hashCode is a constant, matching the stateless digest.
        return o instanceof CenterCropTransform;
    }

    @Override
    public int hashCode() {
        return -599754482;
    }
}
