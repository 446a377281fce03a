/*
 * Draws a looping sequence of bitmaps as a brush overlay: each drawOverlay call centres the next
 * frame on the pivot and invalidates targetView, so the animation advances one frame per draw.
 * updateSize turns the size level into the frame size and scales brushSize by the same ratio. It
 * then divides all three by the matrix scale, so the overlay keeps its on-screen size at any zoom.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pritenia.photo.photowonder.MainApplication;

/**
 * A basic overlay that animates the image using the drawable list provided.
 * And can be added to the canvas.
 */
public class AnimatedBitmapOverlay extends BaseBrush {
    private Bitmap[] frames = null;
    private int frameIndex = -1;

    private RectF frameBounds = new RectF();
    private Rect frameRect = new Rect();
    private int overlayWidth = DEFAULT_SIZE;
    private int overlayHeight = DEFAULT_SIZE;
    private boolean firstDraw = true;

    private static final int SIZE_DIVISOR = 18;
    private static final int SIZE_OFFSET = 20;
    private static final int DEFAULT_SIZE = 180;

    public AnimatedBitmapOverlay(Bitmap[] frameArray,
                                 int size,
                                 Canvas canvas,
                                 ImageView overlayView,
                                 Bitmap workingBitmap,
                                 UndoRedoQueue actionQueue) {

        super(canvas, overlayView, workingBitmap, actionQueue);

        this.frames = frameArray;
        this.brushSize = size;
    }

    public AnimatedBitmapOverlay(Drawable[] drawables,
                                 int size,
                                 Canvas overlayBitmap,
                                 ImageView programImage,
                                 Bitmap workingBitmap,
                                 UndoRedoQueue actionQueue) {

        super(overlayBitmap, programImage, workingBitmap, actionQueue);

        if (drawables != null && drawables.length > 0) {
            this.frames = new Bitmap[drawables.length];
            for (int i = 0; i < frames.length; i++) {
                // Each drawable must be a BitmapDrawable, or the cast throws ClassCastException.
                this.frames[i] = ((BitmapDrawable) drawables[i]).getBitmap();
            }
        }
        this.brushSize = size;
    }

    /**
     * frameIndex starts at -1, so the first call returns frame 0, and the index wraps back to 0
     * after the last frame.
     */
    private Bitmap nextFrame() {
        ++frameIndex;

        if (frameIndex >= frames.length) {
            frameIndex = 0;
        }

        return this.frames[frameIndex];
    }

    @Override
    public void updateSize(PointVector pivot) {
        // Size follows the level, then is converted into image coordinates.
        int w = SIZE_OFFSET + getSizeLevel() * 160 / SIZE_DIVISOR;
        int h = SIZE_OFFSET + getSizeLevel() * 160 / SIZE_DIVISOR;
        // Example: level 9 gives 20 + 1440 / 18 = 100 with integer division. Against the initial
        // width of 180 the ratio is about 0.56, and brushSize shrinks by that factor.
        float ratio = (w * 1.0f / overlayWidth);
        overlayHeight = SIZE_OFFSET + getSizeLevel() * 160 / SIZE_DIVISOR;
        overlayWidth = w;
        overlayHeight = h;
        brushSize *= ratio;

        float[] v = new float[9];
        getMatrix().getValues(v);

        // v[0] is the matrix's x scale: at scale 2 a 100 px frame becomes 50 image pixels, and the
        // compound division truncates the result back to int.
        overlayHeight /= v[0];
        overlayWidth /= v[0];
        brushSize /= v[0];
        super.updateSize(pivot);

        // The analytics event is sent only on the first size update of each overlay.
        if (firstDraw) {
            Analytics.getInstance(MainApplication.getInstance()).logEvent("kegu", "vegu");
            firstDraw = false;
        }
    }

    @Override
    public void onAlphaChanged(int a) {
        super.onAlphaChanged(a);
    }

    @Override
    public void drawOverlay(Canvas c, PointVector pivot, Paint p) {
        if (c == null) {
            return;
        }

        // The half sizes use integer division, so a width of 101 gives a box from 50 left of the
        // pivot to 50 right of it.
        frameBounds.set(pivot.posX - overlayWidth / 2,
                pivot.posY - overlayHeight / 2,
                pivot.posX + overlayWidth / 2,
                pivot.posY + overlayHeight / 2);

        c.drawBitmap(nextFrame(), null, frameBounds, p);

        frameBounds.roundOut(frameRect);

        targetView.invalidate();
    }
}
