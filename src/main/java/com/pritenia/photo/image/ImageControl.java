/*
 * Shows a bitmap in an ImageView through a Matrix held in the matrix field, with the view's scale
 * type set to MATRIX. Most methods mutate that matrix in place and then push it to the view. The
 * available area is derived from the screen size minus resource margins and is used for layout
 * size, edge checks and centering. Touch handling goes through transform, transformFull or
 * applyIfInside, and constrainMatrix pulls the image back into the area. Preview mode swaps which
 * bitmap is shown and drawn on. drawAll paints other controls onto this control's display bitmap
 * by mapping their matrices through this one's inverse.
 */
package com.pritenia.photo.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pritenia.erase.photo.clonestamp.R;

import java.util.ArrayList;
import java.util.List;

import app.core.DefaultPaint;
import app.core.PhotoTouchController;
import app.core.PointVector;
import app.core.Quad;
import app.core.ScreenUtil;

public class ImageControl {

    /**
     * Fraction of the available width that a wider-than-area image may leave as a gap at either
     * side in constrainMatrix.
     */
    private static final double HORIZONTAL_RATIO = 0.2;
    /**
     * Vertical counterpart used by constrainMatrix, so a taller-than-area image may leave a gap of
     * at most 10% of availableHeight.
     */
    private static final double VERTICAL_RATIO = 0.1;
    public ImageView imageView = null;
    public Bitmap bitmap = null;

    private boolean previewMode = false;
    public Bitmap previewBitmap = null;

    public int width;
    public int height;
    public Matrix matrix = null;
    public Boolean translateEnabled = true;
    public Boolean scaleEnabled = true;
    public Boolean rotateEnabled = true;
    public float zoom = 1.0f;
    public int marginHorizontal;
    public int marginVertical;
    public int availableWidth;
    public int availableHeight;
    public PhotoTouchController listener;

    private String label;

    private int alpha = 255;

    private boolean visible = true;

    private String note = null;

    public enum ImageControlSize {
        BIG_SIZE, NORMAL_SIZE, SMALL_SIZE
    }

    private ImageControlSize sizeMode = ImageControlSize.NORMAL_SIZE;

    /**
     * Any exception, such as a null bitmap, is caught and printed, leaving the fields set up to
     * that point. The caller's Matrix object is stored by reference, so later postConcat calls
     * also change the caller's instance.
     */
    public ImageControl(Context context, Bitmap bitmap, Matrix matrix, PhotoTouchController listener) {
        try {
            this.loadLayout(context, listener);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    this.availableWidth, this.availableHeight);
            this.imageView = new ImageView(context);
            this.imageView.setLayoutParams(layoutParams);
            this.imageView.setImageBitmap(bitmap);
            this.imageView.setScaleType(ImageView.ScaleType.MATRIX);
            this.bitmap = bitmap;
            this.width = this.bitmap.getWidth();
            this.height = this.bitmap.getHeight();
            this.imageView.invalidate();
            this.matrix = matrix;
            this.imageView.setImageMatrix(matrix);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public ImageControl(ImageView imageView, Bitmap bitmap, PhotoTouchController listener) {
        this.loadLayout(imageView.getContext(), listener);
        this.imageView = imageView;
        this.bitmap = bitmap;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        // resetImage replaces the matrix with a new identity matrix and sets width, height and the
        // layout size from the values loadLayout computed.
        resetImage();
    }

    public ImageControl(ImageView imageView, Bitmap bitmap, int availableWidth, int availableHeight, PhotoTouchController listener) {
        // Takes the available size from the caller instead of loadLayout, so marginHorizontal and
        // marginVertical stay 0.
        this.listener = listener;
        this.availableHeight = availableHeight;
        this.availableWidth = availableWidth;
        this.imageView = imageView;
        this.bitmap = bitmap;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        resetImage();
    }

    public ImageControl(ImageView imageView, Bitmap bitmap, Point point, PhotoTouchController listener) {
        this.loadLayout(imageView.getContext(), listener);
        this.imageView = imageView;
        this.bitmap = bitmap;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        // canTouch always returns true and its result is unused. This constructor does not call
        // resetImage, so matrix stays null and width and height stay 0.
        canTouch(point.x, point.y);
    }

    // true when all four mapped corners lie beyond the same edge margin
    private boolean isOutOfBounds(Matrix matrix) {
        // Each corner (0,0), (width,0), (0,height) and (width,height) is mapped as x' = scaleX*x +
        // skewX*y + transX and y' = skewY*x + scaleY*y + transY. With availableWidth 1000, all
        // four x values above 960 count as out of bounds.
        float[] values = new float[9];
        matrix.getValues(values);
        float xcoord = values[Matrix.MSCALE_X] * 0 + values[Matrix.MSKEW_X] * 0 + values[Matrix.MTRANS_X];
        float ycoord = values[Matrix.MSKEW_Y] * 0 + values[Matrix.MSCALE_Y] * 0 + values[Matrix.MTRANS_Y];
        float xcoord2 = values[Matrix.MSCALE_X] * width + values[Matrix.MSKEW_X] * 0 + values[Matrix.MTRANS_X];
        float ycoord2 = values[Matrix.MSKEW_Y] * width + values[Matrix.MSCALE_Y] * 0 + values[Matrix.MTRANS_Y];
        float xcoord3 = values[Matrix.MSCALE_X] * 0 + values[Matrix.MSKEW_X] * height + values[Matrix.MTRANS_X];
        float ycoord3 = values[Matrix.MSKEW_Y] * 0 + values[Matrix.MSCALE_Y] * height + values[Matrix.MTRANS_Y];
        float xcoord4 = values[Matrix.MSCALE_X] * width + values[Matrix.MSKEW_X] * height + values[Matrix.MTRANS_X];
        float ycoord4 = values[Matrix.MSKEW_Y] * width + values[Matrix.MSCALE_Y] * height + values[Matrix.MTRANS_Y];
        final int margin = 40;
        if ((xcoord < margin) && (xcoord2 < margin) && (xcoord3 < margin) && (xcoord4 < margin))
            return true;
        if ((xcoord > availableWidth - margin) && (xcoord2 > availableWidth - margin) && (xcoord3 > availableWidth - margin) && (xcoord4 > availableWidth - margin)
                )
            return true;
        if ((ycoord < margin) && (ycoord2 < margin) && (ycoord3 < margin) && (ycoord4 < margin))
            return true;
        if ((ycoord > availableHeight - margin) && (ycoord2 > availableHeight - margin) && (ycoord3 > availableHeight - margin) && (ycoord4 > availableHeight - margin)
                )
            return true;
        return false;
    }

    private void loadLayout(Context context, PhotoTouchController listener) {
        this.listener = listener;
        context.getResources();
        int marginHorizontal = context.getResources().getDimensionPixelSize(R.dimen.imageViewMargin);
        int marginVertical = context.getResources().getDimensionPixelSize(R.dimen.imageViewMarginVertical);
        this.marginHorizontal = marginHorizontal;
        this.marginVertical = marginVertical;
        // The vertical margin is subtracted once and the horizontal margin on both sides. A
        // 1080x1920 screen with margins 20 and 30 gives a width of 1040 and a height of 1790.
        this.availableHeight = ScreenUtil.getScreenHeight() - 100 - marginVertical;
        this.availableWidth = ScreenUtil.getScreenWidth() - marginHorizontal * 2;
    }

    public void clear() {
        this.imageView.setImageBitmap(null);
        // imageView is null after this, so later calls that use it throw, except invalidateView,
        // which checks for null. previewBitmap is not recycled here.
        this.imageView = null;
        this.recycleBitmap();
    }

    public void recycleBitmap() {
        if (this.bitmap != null) {
            this.bitmap.recycle();
            this.bitmap = null;
        }
    }

    public void rotate(float sin, float cos) {
        // The pivot is the bitmap centre mapped into view space. The result is not pushed to the
        // view, so callers need refreshMatrix or another call that sets the image matrix.
        PointVector center = new PointVector(this.width / 2, this.height / 2).transformBy(matrix);
        Matrix rotate = new Matrix();
        rotate.setSinCos(sin, cos, center.posX, center.posY);
        this.matrix.postConcat(rotate);
    }

    public void setAlpha(int alpha) {
        // The stored alpha is also what drawAll uses when this control is painted onto another
        // one.
        this.alpha = alpha;
        this.imageView.setAlpha(alpha);
    }

    public void setBitmap(Bitmap bitmap) {
        // A null bitmap is ignored. width and height follow the new bitmap, while the matrix is
        // kept, so a bitmap of a different size shows at the old transform.
        if (bitmap == null) {
            return;
        }
        this.bitmap = bitmap;
        this.width = this.bitmap.getWidth();
        this.height = this.bitmap.getHeight();
        this.imageView.setImageBitmap(this.bitmap);
        this.imageView.invalidate();
    }

    public void setVisible(boolean visible) {
        // Only stores the flag. drawAll checks the ImageView's visibility, not this flag.
        this.visible = visible;
    }

    public void setTranslateEnabled(Boolean enabled) {
        this.translateEnabled = enabled;
    }

    public void setScaleEnabled(Boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setRotateEnabled(Boolean enabled) {
        this.rotateEnabled = enabled;
    }

    public void setMatrix(Matrix matrix) {
        // Copies the values into the existing matrix object instead of replacing it, so anyone
        // holding this control's matrix sees the change.
        this.matrix.set(matrix);
        this.imageView.setImageMatrix(this.matrix);
        this.imageView.invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPreviewMode(boolean mode) {
        this.previewMode = mode;
        // Without a preview bitmap, preview mode still shows the main bitmap, matching
        // getDisplayBitmap.
        if (mode && previewBitmap != null) {
            this.imageView.setImageBitmap(previewBitmap);
        } else {
            this.imageView.setImageBitmap(bitmap);
        }
    }

    public void setPreviewBitmap(Bitmap bmp) {
        this.previewBitmap = bmp;
    }

    public void setSize(ImageControlSize size) {
        // Setting the current mode again returns early and keeps the matrix. Any change recomputes
        // only availableHeight and then resetImage sets the matrix back to identity.
        if (sizeMode == size) {
            return ;
        }

        int marginVertical = imageView.getContext().getResources().getDimensionPixelSize(R.dimen.imageViewMarginVertical);
        sizeMode = size;
        switch (size) {
            case SMALL_SIZE:
                this.availableHeight = ScreenUtil.getScreenHeight()
                        - imageView.getContext().getResources().getDimensionPixelSize(R.dimen.frame_bottom_height)
                        - marginVertical;
                break;

            case BIG_SIZE:
                this.availableHeight = ScreenUtil.getScreenHeight()  - marginVertical;
                break;

            case NORMAL_SIZE:
                // Same formula as loadLayout, so NORMAL_SIZE restores the initial height.
                this.availableHeight = ScreenUtil.getScreenHeight() - 100 - marginVertical;
                break;

        }
        resetImage();
    }

    public void setNote(String note) {
        this.note = note;
    }


    public void translate(float tx, float ty) {

        if (matrix != null) {
            // Like rotate, this does not push the matrix to the view.
            matrix.postTranslate(tx, ty);
        }
    }

    public void transform(float tx, float ty, float scale, boolean rotate, PointVector baseVector, PointVector newVector) {
        transformFull(tx, ty, scale, rotate, baseVector, newVector, false, 0);
    }

    /**
     * tx and ty are used as the x and y translation, and scale as the uniform
     * scale factor.
     */
    public void transformFull(float tx, float ty, float scale, boolean rotate, PointVector baseVector, PointVector newVector, boolean limitMatrix, double diffOfX) {
        Matrix translateMatrix = new Matrix();
        Matrix scaleMatrix = new Matrix();
        Matrix rotateMatrix = new Matrix();

        if (scaleEnabled) {
            // Both pivots use the bitmap centre mapped by the matrix as it is before this call,
            // and a disabled flag leaves that part as an identity matrix.
            PointVector vector = new PointVector(width / 2, height / 2).transformBy(matrix);
            scaleMatrix.postScale(scale, scale, vector.posX, vector.posY);
        }

        if (rotateEnabled && rotate) {
            PointVector vector = new PointVector(width / 2, height / 2).transformBy(matrix);
            PointVector sinCosVector = PointVector.sinCosBetween(baseVector, newVector, vector);
            rotateMatrix.setSinCos(sinCosVector.posX, sinCosVector.posY, vector.posX, vector.posY);
        }

        //transalteMatrix
        if (translateEnabled) {
            translateMatrix.postTranslate(tx, ty);
        }

        applyMatrices(translateMatrix,
                scaleMatrix,
                rotateMatrix);
    }


    public void applyMatrices(Matrix translate, Matrix scale, Matrix rotate) {
        // The order is scale, then translate, then rotate, so each bitmap point goes through the
        // old matrix and then scale, translation and rotation in that order.
        matrix.postConcat(scale);
        matrix.postConcat(translate);
        matrix.postConcat(rotate);
        this.imageView.setImageMatrix(matrix);
        this.imageView.invalidate();
    }

    /**
     * Tries the change on a copy first. The real matrix changes only if isOutOfBounds returns
     * false for the result, meaning the image does not lie wholly beyond one edge's 40 px band.
     */
    public void applyIfInside(Matrix translate, Matrix scale, Matrix rotate) {
        // The candidate is built in the same order as applyMatrices, so a rejected change leaves
        // both the matrix and the view untouched.
        Matrix m = new Matrix();
        m.set(matrix);
        m.postConcat(scale);
        m.postConcat(translate);
        m.postConcat(rotate);
        if (!isOutOfBounds(m)) {
            matrix.postConcat(scale);
            matrix.postConcat(translate);
            matrix.postConcat(rotate);
            this.imageView.setImageMatrix(matrix);
            this.imageView.invalidate();
        }
    }


    public void concatMatrix(Matrix matrix) {
        this.matrix.postConcat(matrix);
        this.imageView.setImageMatrix(this.matrix);
        this.imageView.invalidate();
    }

    public Boolean hitTest(PointVector touchPos, int paramInt) {
        // The touch point is mapped back into bitmap coordinates and tested against the half-open
        // ranges [0,width) and [0,height). With width 100, x 99.5 hits and x 100 misses.
        PointVector v = touchPos.inverseTransformBy(matrix);
        Boolean hit = false;
        if ((v.posX >= 0.0F) && (v.posX < width)) {
            float coord = v.posY;
            float max = height;
            if ((coord >= 0.0F) && (coord < max)) {
                hit = true;
            }
        }
        return hit;
    }

    public boolean canTouch(float x, float y) {

        return true;
    }


    public int getAlpha() {
        return this.alpha;
    }

    public Bitmap getDisplayBitmap() {
        if (isPreviewMode() && previewBitmap != null) {
            return this.previewBitmap;
        } else {
            return bitmap;
        }
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public Quad getBounds() {
        Quad bounds = new Quad();
        bounds.topLeft = new PointVector(0, 0);
        bounds.bottomLeft = new PointVector(0, height);
        bounds.bottomRight = new PointVector(width, height);
        bounds.topRight = new PointVector(width, 0);
        // The four bitmap corners are passed through mapBy with the current matrix, which gives
        // the image's outline in view space, rotation included.
        return bounds.mapBy(matrix);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public String getLabel() {
        return this.label;
    }

    public int getMarginVertical() {
        // Reads the resource on each call rather than the marginVertical field, which the
        // available-size constructor leaves at 0.
        return imageView.getContext().getResources().getDimensionPixelSize(R.dimen.imageViewMarginVertical);
    }

    public PointVector getCenter() {
        PointVector point = new PointVector();
        // Integer halves, so a width of 101 puts the centre at x 50 before mapping.
        point.setXY(width / 2, height / 2);
        return point.transformBy(matrix);
    }

    public Bitmap getPreviewBitmap() {
        return this.previewBitmap;
    }

    public ImageControlSize getSize() {
        return sizeMode;
    }

    public String getNote() {
        return this.note;
    }

    public void refreshMatrix() {
        this.imageView.setImageMatrix(matrix);
        this.imageView.invalidate();
    }

    public boolean resetImage() {
        // The old matrix object is replaced, not reset, so references held elsewhere no longer
        // follow this control. If the bitmap is null, the exception is caught and false is
        // returned, but the new matrix is already in place.
        matrix = new Matrix();
        try {
            this.imageView.setImageBitmap(this.bitmap);
            this.width = this.bitmap.getWidth();
            this.height = this.bitmap.getHeight();

            ViewGroup.LayoutParams layoutParams = this.imageView.getLayoutParams();
            // Existing layout params are resized in place. New ones are created only when the view
            // has none.
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(this.availableWidth, this.availableHeight);
            } else {
                layoutParams.height = this.availableHeight;
                layoutParams.width = this.availableWidth;
            }
            this.imageView.setLayoutParams(layoutParams);
            this.imageView.invalidate();
            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }

    public boolean isVisible() {
        return this.visible;
    }

    public boolean isPreviewMode() {
        return this.previewMode;
    }

    /**
     * A null control returns the display bitmap without drawing on it.
     */
    public Bitmap drawWith(ImageControl ic) {
        if (null == ic) {
			return getDisplayBitmap();
		}
        List<ImageControl> ics = new ArrayList<ImageControl>();
		ics.add(ic);

        return drawAll(ics);
    }

    public Bitmap drawAll(List<ImageControl> arr) {

        if (arr == null || arr.isEmpty()) {
            return getDisplayBitmap();
        }

        // Nothing can be drawn onto an immutable bitmap, so it is returned as it is. Otherwise the
        // display bitmap itself is painted on and returned.
        if (!getDisplayBitmap().isMutable()) {
            return getDisplayBitmap();
        }

        Canvas canvas = new Canvas(getDisplayBitmap());
        Paint paint = new DefaultPaint();
        Matrix matrix = new Matrix();
        // Each other control's matrix maps its bitmap into view space, and this inverse maps view
        // space into this bitmap. If this matrix scales by 2 and the other control's matrix is
        // identity, the other image lands at half size.
        getMatrix().invert(matrix);

        for (int i = 0; i<arr.size(); ++i) {

            try {
                // draw only image control in sight
                ImageControl ic = arr.get(i);
                if (ic == this) {
					continue;
				}
                if (ic.getImageView().getVisibility() == View.VISIBLE) {
                    paint.setAlpha(ic.getAlpha());

                    Matrix m = new Matrix(ic.getMatrix());
                    m.postConcat(matrix);
                    canvas.drawBitmap(ic.getDisplayBitmap(), m, paint);
                }
            } catch (Exception e) {
                // Failures are caught per control, so one bad entry does not stop the rest from
                // being drawn.
                e.printStackTrace();
            }
        }
        return getDisplayBitmap();
    }

    /**
     * Only the x and y scale and translation are read and written back. Skew and rotation terms
     * stay as they are, and a translation of exactly 0 is never adjusted.
     */
    public void constrainMatrix() {
        float []values = new float[9];
        matrix.getValues(values);
        double scaleX = values[Matrix.MSCALE_X];
        double scaleY = values[Matrix.MSCALE_Y];
        double transX = values[Matrix.MTRANS_X];
        double transY = values[Matrix.MTRANS_Y];

        if (transX > 0) {
            // The image overruns the right edge. A wider image keeps a left gap of at most 20%:
            // with availableWidth 1000, a scaled width of 1500 and transX 400, transX becomes 200.
            // A narrower one is centred, so a width of 600 gives transX 200.
            if (width * scaleX + transX > this.availableWidth) {
                if (width * scaleX > this.availableWidth) {
                    transX = Math.min(transX, this.availableWidth * HORIZONTAL_RATIO);
                } else {
                    transX = (this.availableWidth - width * scaleX) / 2;
                }
            }
        }

        if (transX < 0) {
            // The image stops short of the right edge. With availableWidth 1000, a width of 1500
            // and transX -800, transX becomes max(-800, -700), which is -700, so the right gap is
            // at most 20%. A narrower image is centred.
            if (width * scaleX + transX < this.availableWidth) {
                if (width * scaleX > this.availableWidth) {
                    transX = Math.max(transX, this.availableWidth - width * scaleX - this.availableWidth * HORIZONTAL_RATIO);
                } else {
                    transX = (this.availableWidth - width * scaleX) / 2;
                }
            }
        }

        if (transY > 0) {
            if (height * scaleY + transY > this.availableHeight) {
                if (height * scaleY > this.availableHeight) {
                    transY = Math.min(transY, this.availableHeight * VERTICAL_RATIO);
                } else {
                    transY = (this.availableHeight - height * scaleY) / 2;
                }
            }
        }

        if (transY < 0) {
            if (height * scaleY + transY < this.availableHeight) {
                if (height * scaleY > this.availableHeight) {
                    transY = Math.max(transY, this.availableHeight - height * scaleY - this.availableHeight * VERTICAL_RATIO);
                } else {
                    transY = (this.availableHeight - height * scaleY) / 2;
                }
            }
        }

        // A second pass centres an image with a positive offset that now falls short of the far
        // edge. A width of 600 at transX 50 ends at 650 and moves to 200.
        if (transX > 0) {

            if (width * scaleX + transX < this.availableWidth) {
                transX = (this.availableWidth - width * scaleX) / 2;
            }
        }

        if (transY > 0) {
            if (height * scaleY + transY < this.availableHeight) {
                transY = (this.availableHeight - height * scaleY) / 2;
            }
        }

        values[Matrix.MSCALE_X] = (float) scaleX;
        values[Matrix.MSCALE_Y] = (float) scaleY;
        values[Matrix.MTRANS_X] = (float) transX;
        values[Matrix.MTRANS_Y] = (float) transY;
        matrix.setValues(values);
        refreshMatrix();
    }

    public void invalidateView() {
        if(imageView == null) return;
        // postInvalidate may be called from any thread, which is why background work such as the
        // remover's inpaint can use this method.
        imageView.postInvalidate();
    }
}
