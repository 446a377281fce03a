/*
 * Bitmap pool that keeps nothing: every request allocates a new bitmap, bitmaps handed back are
 * recycled at once, and sizing, trimming and clearing calls do nothing.
 */
package app.core;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class BitmapPoolAdapter implements BitmapPool {
    @Override
    public long getMaxSize() {
        // Reports zero capacity because nothing is ever held.
        return 0;
    }

    @Override
    public void setSizeMultiplier(float sizeMultiplier) {
    }

    @Override
    public void clearMemory() {
    }

    @Override
    @NonNull
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return get(width, height, config);
    }

    @Override
    @NonNull
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void trimMemory(int level) {
    }

    @Override
    public void put(Bitmap bitmap) {
        // Recycling frees the pixels at once, so callers must not draw the bitmap after put.
        bitmap.recycle();
    }
}
