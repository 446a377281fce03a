/*
 * setMidPoint stores each new point and, in lock mode, extends the stroke path. clear only raises
 * the cleared flag, which both hides the drawing and makes the next point begin a fresh path.
 * reset drops all state, so the next point also starts over. onDraw paints the stroke under a
 * white 3-pixel ring.
 */
package app.core;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * The brush cursor over the image: a circle of the brush radius at the touch point. In lock mode
 * it also collects the stroke as a path in view coordinates, drawn with shape, the brush paint.
 * clear() only hides the circle; the stroke path stays readable until the next stroke starts.
 */
public class CursorOverlayView extends View {
    public Path path;
    public PointVector pathState;
    public DefaultPaint shape = new DefaultPaint();
    public TouchPoint touchPoint;
    public PointVector region;
    private final boolean lock;
    private final DefaultPaint circlePaint = new DefaultPaint();
    private int radius;
    /**
     * Starts true, so the very first point opens a new path instead of extending a null one.
     */
    private boolean cleared = true;

    public CursorOverlayView(Activity activity, boolean lock, PhotoTouchController controller) {
        super(activity);
        this.lock = lock;
        shape.setStyle(Paint.Style.STROKE);
        shape.setStrokeCap(Paint.Cap.ROUND);
        shape.setStrokeJoin(Paint.Join.ROUND);
        // An alpha of 0x80 makes the stroke about half transparent, so the image shows through it.
        shape.setColor(0x80FF4081);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(3);
        circlePaint.setColor(Color.WHITE);
    }

    public void reset() {
        path = null;
        pathState = null;
        touchPoint = null;
        region = null;
        cleared = true;
    }

    /** Moves the cursor; after a clear the point starts a new stroke path. */
    public void setMidPoint(PointVector point) {
        touchPoint = new TouchPoint(point.posX, point.posY);
        region = new PointVector(point);
        if (lock) {
            if (cleared) {
                path = new Path();
                path.moveTo(point.posX, point.posY);
                pathState = new PointVector(point);
            } else {
                // Points are joined by straight segments, and the round caps and joins smooth the
                // corners of the wide line.
                path.lineTo(point.posX, point.posY);
            }
        }
        cleared = false;
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        // The stroke is as wide as the cursor circle: a radius of 20 gives a 40-pixel line,
        // matching the ring drawn at radius 20.
        shape.setStrokeWidth(radius * 2);
        invalidate();
    }

    public void clear() {
        cleared = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cleared || touchPoint == null) {
            return;
        }
        if (lock && path != null) {
            canvas.drawPath(path, shape);
        }
        canvas.drawCircle(touchPoint.posX, touchPoint.posY, radius, circlePaint);
    }
}
