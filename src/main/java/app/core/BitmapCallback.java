/*
 * A single-method callback, so callers can pass a lambda; it must handle a null bitmap.
 */
package app.core;

import android.graphics.Bitmap;

/**
 * Receives a checkpoint bitmap read back from its file; null when there is none.
 */
public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
