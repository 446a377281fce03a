package app.core;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

/**
 * A pool that keeps nothing: every get allocates a new bitmap, recycle frees the bitmap
 * immediately, and the reported maximum size is 0.
 */
public class BitmapPoolAdapter implements BitmapPool {
    @Override
    public long getMaxSize() {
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
        return getBitmap(width, height, config);
    }

    @Override
    @NonNull
    public Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void trimMemory(int level) {
    }

    @Override
    public void recycle(Bitmap bitmap) {
        bitmap.recycle();
    }
}
