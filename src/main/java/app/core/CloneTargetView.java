/*
 * Draws a white circle with four inward tick marks as the clone-stamp target over the image. The
 * target position is kept in image coordinates and passed through the image matrix for drawing and
 * for getTargetPoint. Dragging works by offset. The first ACTION_DOWN records the gap between
 * finger and target, and each ACTION_MOVE places the target at the finger minus that gap, so the
 * circle does not jump under the finger. A repaint update sets the target directly and clears the
 * offset, so the next press records a fresh gap.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.image.ImageControl;

public class CloneTargetView extends View {
    private DefaultPaint paint;
    /**
     * Length of each tick mark, which ends at the rim. It is always a third of the radius, both in
     * init and in setRadius.
     */
    private int tickLength;
    private int radius;
    private PhotoTouchController controller;
    private ImageControl imageState;

    // 圈的位置
    private PointVector targetPoint;

    /**
     * Top-left image corner (0,0). Mapped together with size, it gives the clip rectangle in
     * onDraw.
     */
    private PointVector origin;
    private PointVector size; // 画布大小

    private PointVector clipMax;
    private PointVector clipMin;
    /**
     * After the first updateTarget this is the same object as targetPoint, so ACTION_MOVE edits
     * both at once.
     */
    private PointVector lastPoint;
    private PointVector offset;

    public CloneTargetView(Context context, PhotoTouchController controller) {
        super(context);
        this.controller = controller;
        init();
    }

    public void init() {
        radius = this.getContext().getResources().getDimensionPixelOffset(R.dimen.clone_target_radius);
        tickLength = radius / 3;

        paint = new DefaultPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setColor(Color.WHITE);

        origin = new PointVector(0, 0);
        imageState = controller.getMainControl();
        // Image width and height in image coordinates. init therefore needs the controller's main
        // ImageControl to exist already.
        size = new PointVector(imageState.width, imageState.height);

        // target view初始位置为画布中心
        targetPoint = new PointVector(size.posX / 2, size.posY / 2);
        // A separate copy at first, so that isInsideTarget works before any update.
        lastPoint = new PointVector(targetPoint.posX, targetPoint.posY);
    }

    /**
     * Tests a square of side 2*radius around lastPoint, not the circle. The point must be in the
     * same image coordinates as the target.
     */
    public boolean isInsideTarget(PointVector pointVector) {
        return pointVector.posX >= lastPoint.posX - radius &&
                pointVector.posX <= lastPoint.posX + radius &&
                pointVector.posY >= lastPoint.posY - radius &&
                pointVector.posY <= lastPoint.posY + radius;
    }

    /**
     * 因为是根据手指的滑动变化的，所以targetPoint = lastPoint + delta
     *
     * @param pointVector 当前触摸点
     * @param eventType 触摸事件类型：按下、松开、移动
     * @param repaint 为true时直接把targetPoint设为当前触摸点
     */
    public void updateTarget(PointVector pointVector, int eventType, boolean repaint) {
        // With repaint, the caller's PointVector itself becomes the target, and moves mutate that
        // object later.
        if (repaint) {
            targetPoint = pointVector;
            offset = null;
        } else {
            switch (eventType) {
                case MotionEvent.ACTION_DOWN:
                    // 第一次改变targetPoint，所以要记录offset
                    if (offset == null) {
                        // MotionEvent.ACTION_DOWN的时候，lastPoint还是targetView的旧的位置
                        offset = new PointVector(pointVector.posX - lastPoint.posX, pointVector.posY - lastPoint.posY);
                    }
                    break;
                // Depends on an offset recorded by an earlier ACTION_DOWN. For example, with the
                // target at (100,100) and a press at (110,105), the offset is (10,5). Moving to
                // (150,125) then puts the target at (140,120).
                case MotionEvent.ACTION_MOVE:
                    // 从第二次开始，都使用第一次记录的offset
                    targetPoint.posX = pointVector.posX - offset.posX;
                    targetPoint.posY = pointVector.posY - offset.posY;
                    break;
                case MotionEvent.ACTION_UP:
                    break;
            }
        }

        // Keeps isInsideTarget and the next ACTION_DOWN offset tied to the current target.
        lastPoint = targetPoint;
        invalidate();
    }

    public int getRadius() {
        return radius;
    }

    /**
     * Returns the mapped position without the clamping that onDraw applies, so it can lie outside
     * the image.
     */
    public PointVector getTargetPoint() {
        Matrix matrix = imageState.getMatrix();
        return targetPoint.transformBy(matrix);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 映射到图片上
        Matrix matrix = imageState.getMatrix();

        // All drawing takes place in the transformed coordinate system,
        // within the rectangle defined by clipMin and clipMax.
        clipMin = origin.transformBy(matrix);
        // The clip rectangle is the mapped image bounds, so nothing is drawn outside the image.
        clipMax = size.transformBy(matrix);
        canvas.clipRect(clipMin.posX, clipMin.posY, clipMax.posX, clipMax.posY);

        // Draw the shape of the target at its transformed location.
        PointVector pointVector = targetPoint.transformBy(matrix);
        // Clamps the centre to the clip rectangle, so a target dragged off the image is drawn at
        // its edge.
        pointVector.posX = Math.min(Math.max(clipMin.posX, pointVector.posX), clipMax.posX);
        pointVector.posY = Math.min(Math.max(clipMin.posY, pointVector.posY), clipMax.posY);

        canvas.drawCircle(pointVector.posX, pointVector.posY, radius, paint);
        // Draws one tick per quarter turn, at 0, 90, 180 and 270 degrees. With radius 60,
        // tickLength is 20, so each tick runs from 40 to 60 px out from the centre.
        for (int i = 0; i < 4; ++i) {
            canvas.save();
            canvas.translate(pointVector.posX, pointVector.posY);
            canvas.rotate(i * 90);
            canvas.drawLine(radius - tickLength, 0, radius, 0, paint);
            canvas.restore();
        }
    }

    /**
     * Does not call invalidate, so the new size shows on the next redraw.
     */
    public void setRadius(int radius) {
        this.radius = radius;
        tickLength = radius / 3;
    }
}
