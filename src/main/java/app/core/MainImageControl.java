/*
 * Works on fields inherited from ImageControl (matrix, bitmap, width, height, availableWidth,
 * availableHeight, imageView). refresh is the single fit-to-view computation, and enterEditMode,
 * reset, the double tap and EffectBase.prepareEffect all go through it. A gesture step goes
 * through transform into applyMatrices, and endTransform then calls constrainMatrix. renderBitmap
 * produces the saved output without drawing on the shown bitmap.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.pritenia.photo.image.ImageControl;

/**
 * The editor's main image: shown fit-centred in a view of viewWidth x viewHeight, moved and
 * scaled by the touch controller, reset to fit by a double tap.
 */
public class MainImageControl extends ImageControl implements GestureDetector.OnDoubleTapListener {
    public int viewWidth;
    public int viewHeight;
    private GestureDetector gestureDetector;

    public MainImageControl(ImageView imageView, Bitmap bitmap, int viewWidth, int viewHeight,
            PhotoTouchController controller) {
        super(imageView, bitmap, viewWidth, viewHeight, controller);
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    /** Moves by (tx, ty) and scales about pivot, or about the image centre when pivot is null. */
    public void transform(float tx, float ty, float scale, boolean rotate, PointVector base,
            PointVector current, PointVector pivot) {
        Matrix translateMatrix = new Matrix();
        translateMatrix.postTranslate(tx, ty);
        Matrix scaleMatrix = new Matrix();
        PointVector p = pivot != null ? pivot : getCenter();
        // Scaling about the pivot keeps that point fixed on screen. For example, scale 2 about
        // (100,100) moves (150,100) to (200,100).
        scaleMatrix.postScale(scale, scale, p.posX, p.posY);
        applyMatrices(translateMatrix, scaleMatrix, new Matrix());
    }

    /** Pulls the image back into the view after a gesture. */
    public void endTransform() {
        constrainMatrix();
    }

    public GestureDetector getGestureDetector() {
        // Created once, on first request, from the image view's context.
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(imageView.getContext(),
                    new GestureDetector.SimpleOnGestureListener());
        }
        return gestureDetector;
    }

    /** Scales the bitmap to fit the view and centres it. */
    public void refresh() {
        // The smaller ratio keeps the whole bitmap visible. A 2000x1000 bitmap in 1080x1920 gets
        // min(0.54, 1.92) = 0.54, so it shows at 1080x540, offset by (0, 690) to centre it
        // vertically.
        float scale = Math.min((float) availableWidth / width, (float) availableHeight / height);
        // Resetting first stops the fit from compounding on the previous zoom or pan.
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate((availableWidth - width * scale) / 2f, (availableHeight - height * scale) / 2f);
        refreshMatrix();
    }

    public void enterEditMode() {
        refresh();
    }

    public void reset() {
        refresh();
    }

    public Matrix getImageMatrix() {
        return matrix;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public View getCanvasView() {
        return imageView;
    }

    /**
     * A copy of the bitmap to save; with a chosen watermark it is drawn in the bottom-right
     * corner.
     */
    public Bitmap renderBitmap(GpuInfo info) {
        // The shown bitmap is never drawn on; the watermark goes onto a mutable copy.
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (info != null && !info.isDefault()) {
            // A missing or unreadable watermark file decodes to null, and the copy is then
            // returned without a mark.
            Bitmap mark = BitmapFactory.decodeFile(info.watermarkPath);
            if (mark != null) {
                // The mark is placed at the image width minus the mark width, so a mark wider than
                // the image gets a negative left edge and is cut off.
                new Canvas(out).drawBitmap(mark, out.getWidth() - mark.getWidth(),
                        out.getHeight() - mark.getHeight(), new DefaultPaint());
            }
        }
        return out;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Returning true consumes the double tap after resetting to fit.
        refresh();
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
