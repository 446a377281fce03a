/*
 * Base for bitmap transformations that first resolves the requested size, then hands the bitmap
 * and Glide's shared BitmapPool to the subclass's abstract transform. The subclass result is
 * wrapped as a new pooled resource unless it is the same bitmap, in which case the original
 * resource is returned.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

public abstract class BitmapTransformation implements Transformation<Bitmap> {
    @Override
    @NonNull
    public final Resource2<Bitmap> transform(@NonNull Context context, @NonNull Resource2<Bitmap> resource, int outWidth, int outHeight) {
        if (!BitmapUtils.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: " + outHeight
                    + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Bitmap toTransform = resource.get();
        // Integer.MIN_VALUE asks for the source size: a 640x480 bitmap with outWidth MIN_VALUE is
        // transformed at width 640.
        int targetWidth = outWidth == Integer.MIN_VALUE ? toTransform.getWidth() : outWidth;
        int targetHeight = outHeight == Integer.MIN_VALUE ? toTransform.getHeight() : outHeight;
        Bitmap transformed = transform(bitmapPool, toTransform, targetWidth, targetHeight);
        final Resource2<Bitmap> result;
        // Returning the input resource when nothing changed avoids wrapping the same bitmap twice.
        if (toTransform.equals(transformed)) {
            result = resource;
        } else {
            result = BitmapResource.obtain(transformed, bitmapPool);
        }
        return result;
    }

    public abstract Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth,
                                        int outHeight);
}
