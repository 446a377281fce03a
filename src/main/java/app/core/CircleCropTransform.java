/*
 * Glide bitmap transformation that crops images to a circle at the requested output size by
 * delegating to TransformationUtils.circleCrop. Its disk cache key comes from a fixed id string.
 * All instances compare equal and share one constant hash, so Glide treats any two instances as
 * the same transformation when caching.
 */
package app.core;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import kotlin.text.Charsets;

import java.security.MessageDigest;

public class CircleCropTransform extends BitmapTransformation {
    private static final int VERSION = 1;
    private static final String ID = "com.bumptech.glide.load.resource.bitmap.CircleCrop.1";
    /**
     * Encoded to UTF-8 once when the class loads, and fed unchanged into every disk cache key
     * digest.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charsets.UTF_8);

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool,
                            @NonNull Bitmap toTransform,
                            int outWidth,
                            int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleCropTransform;
    }

    @Override
    public int hashCode() {
        // A constant that agrees with equals, since every instance equals every other.
        return 1101716364;
    }
}
