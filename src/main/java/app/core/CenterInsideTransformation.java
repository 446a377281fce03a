/*
 * Glide bitmap transformation that fits an image inside the requested size via
 * TransformationUtils.centerInside. Equal cache-key bytes, equals and hashCode let Glide treat
 * every instance as one transformation.
 */
package app.core;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class CenterInsideTransformation extends BitmapTransformation {
    private static final String CLASS_ID = "com.bumptech.glide.load.resource.bitmap.CenterInside";
    /**
     * Encoded once; changing CLASS_ID changes the disk cache key, so previously cached results
     * stop matching.
     */
    private static final byte[] ID_BYTES = CLASS_ID.getBytes(Key.CHARSET);

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth,
                            int outHeight) {
        return TransformationUtils.centerInside(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterInsideTransformation;
    }

    @Override
    public int hashCode() {
        // Fixed constant, consistent with equals treating all instances as equal.
        return -670243078;
    }
}
