/*
 * Produces a pooled Bitmap resource from the FrameDecoder's getNextFrame result. It accepts every
 * input and ignores the requested width, height and options.
 */
package app.core;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

public final class BitmapResourceDecoder implements ResourceDecoder<FrameDecoder, Bitmap> {
    private final BitmapPool bitmapPool;

    @Override // app.core.ResourceDecoder
    public boolean handles(@NonNull FrameDecoder frameDecoder, @NonNull Options options) {
        return true;
    }

    public BitmapResourceDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override // app.core.ResourceDecoder
    public Resource2<Bitmap> decode(@NonNull FrameDecoder frameDecoder, int i, int i2, @NonNull Options options) {
        // Each call asks the decoder for its next frame, so the order of decode calls decides
        // which frame each caller receives.
        return BitmapResource.obtain(frameDecoder.getNextFrame(), this.bitmapPool);
    }
}
