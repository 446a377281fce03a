/*
 * Erases what the user strokes over the photo. Each finished stroke path is mapped from view
 * coordinates to bitmap coordinates and drawn into an alpha mask. The mask and the stroke's
 * clipped bounds then go to EasyRetouchProcessor.nativeInpainting together with the displayed
 * bitmap. onPathDrawn starts a task chain that shows progress, runs the inpaint on the background
 * executor, and then on the UI executor hides the path view, applies strength and ends progress.
 * The remover setting is read into progress by initialize and written back by finish.
 */
package com.pritenia.photo.effectlib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.EasyRetouchProcessor;

import java.util.concurrent.Callable;

import app.core.Continuation;
import app.core.DefaultPaint;
import app.core.EditLayoutController;
import app.core.SettingUtil;
import app.core.Task;

public class PartialRemoverEffect extends PartialEffect {

    public String okTag = "PartialRemoverEffect_OK";


    public PartialRemoverEffect(EditLayoutController controller) {
        super(controller);

        introTextRes = R.string.remover_guide_txt;
        scale = 1.0f;
        // Both radii are pixel offsets read from dimension resources. midRadius is their integer
        // average, so max 61 and min 20 give 40.
        maxRadius = controller.getActivityContext().getResources().getDimensionPixelOffset(R.dimen.effect_partial_remover_radius_max);
        minRadius = controller.getActivityContext().getResources().getDimensionPixelOffset(R.dimen.effect_partial_remover_radius_min);
        midRadius = (maxRadius + minRadius) / 2;
        labelRes = R.string.effect_remover_label;
        iconRes = R.string.effect_remover;
        active = true;
        guideKey = "guide_remover";
        guideImageRes = R.drawable.guide_remover;
    }


    /**
     * Runs on the background executor through runInpaint. It reads the bitmap and matrix from the
     * image control at call time, so they reflect whatever is displayed when the task runs,
     * preview bitmap included.
     */
    private void inpaintBitmap(Path path, DefaultPaint brush) {

        Bitmap bitmap = getImageControl().getDisplayBitmap();
        if (bitmap == null) {
            return;
        }

        Matrix matrix = getImageControl().getMatrix();
        float []values = new float[9];
        matrix.getValues(values);
        // Only the x scale is read, so the stroke width conversion below assumes a uniform scale.
        float scale = values[Matrix.MSCALE_X];
        // The stroke path comes in view coordinates; the inverse image matrix maps it onto the
        // bitmap.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        Path bitmapPath = new Path();
        path.transform(inverse, bitmapPath);
        path = bitmapPath;

        float strokeWidth = brush.getStrokeWidth();

        Paint maskPaint = new Paint(brush);
        // Converts the on-screen stroke width to bitmap pixels. For example, a 40 px brush at a
        // view scale of 2 covers 20 bitmap pixels.
        maskPaint.setStrokeWidth(strokeWidth / scale);
        // The mask is ALPHA_8, so only the alpha byte of this color is kept: stroked pixels get
        // alpha of at most 1, and every other pixel stays 0.
        maskPaint.setColor(0x01000000);

        RectF rectF = new RectF();
        path.computeBounds(rectF, false);
        // Path bounds are widened by half the stroke width on each side, because the stroke
        // extends that far past its centre line. The int casts truncate, so left 10.7 with width
        // 20 gives left 0.
        Rect rect = new Rect((int) (rectF.left - maskPaint.getStrokeWidth()/2),
                (int) (rectF.top - maskPaint.getStrokeWidth()/2),
                (int) (rectF.right + maskPaint.getStrokeWidth()/2),
                (int) (rectF.bottom + maskPaint.getStrokeWidth()/2));

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Rect bmpRect = new Rect(0, 0, w, h);

        // intersect clips rect to the bitmap in place. When the stroke lies wholly outside the
        // image, nothing is inpainted and no mask is allocated.
        if (!rect.intersect(bmpRect)) {
            return;
        }

        // The mask has the bitmap's full size, so the path can be drawn with its bitmap
        // coordinates unchanged. The rect passed alongside it limits the area given to the native
        // call.
        Bitmap mask = Bitmap.createBitmap(w, h, Bitmap.Config.ALPHA_8);
        Canvas canvas = new Canvas(mask);
        canvas.drawPath(path, maskPaint);

        EasyRetouchProcessor.nativeInpainting(bitmap, mask, rect.left, rect.top, rect.right, rect.bottom);
        // invalidateView uses postInvalidate, which may be called from this background thread.
        getImageControl().invalidateView();
    }

    private void runRemoverTask(final Path path, final DefaultPaint brush) {

        // The chain has three steps in order: progress is started first, the inpaint then runs on
        // Task.BACKGROUND_EXECUTOR, and the final step on Task.UI_EXECUTOR touches views and ends
        // progress. Moving the view calls into the background step would run them off the UI
        // executor.
        Callable<Void> call = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                getController().startProgress();
                return null;
            }
        };
        Task.callAsync(call)
                .continueWith(new Continuation<Void, Object>() {
            @Override
            public Object continueWith(Task<Void> task) throws Exception {
                runInpaint(PartialRemoverEffect.this, path, brush);
                return null;
            }
        }, Task.BACKGROUND_EXECUTOR)
                .continueWithNext(new Continuation<Object, Object>() {
            @Override
            public Object continueWith(Task<Object> task) throws Exception {
                hidePathView();
                applyStrength(80);
                getController().finishProgress();
                return null;
            }
        }, Task.UI_EXECUTOR);

    }

    /**
     * Static forwarder that the background continuation calls to reach the private inpaintBitmap
     * on the given effect.
     */
    public static void runInpaint(PartialRemoverEffect effect, Path path, DefaultPaint brush) {
        effect.inpaintBitmap(path, brush);
    }

    @Override
    public void onPathDrawn(Path path, DefaultPaint brush) {

        runRemoverTask(path, brush);
    }
    @Override
    public int getType() {
        return 80;
    }

    @Override
    public boolean finish() {
        // Stores the current progress as the remover setting before the superclass finishes, so
        // the next initialize reads it back.
        SettingUtil.setEffectRemover(progress);
        return super.finish();
    }

    @Override
    public void initialize() {
        // progress is loaded before super.initialize runs. isDirty and draw mode are set after it,
        // so these values win over anything the superclass sets.
        progress = SettingUtil.getEffectRemover();
        lockMode = true;
        super.initialize();
        isDirty = true;
        setDrawEnabled(true);
    }
}
