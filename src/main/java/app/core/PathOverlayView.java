/*
 * Holds one path and one paint and draws them in onDraw. drawPath only stores them, so the caller
 * must invalidate the view for the stroke to appear.
 */
package app.core;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Path;
import android.view.View;

/**
 * Shows a finished stroke over the image (view coordinates) while the effect works on it.
 */
public class PathOverlayView extends View {
    private DefaultPaint shape;
    private Path path;

    public PathOverlayView(Activity activity, PhotoTouchController controller) {
        super(activity);
    }

    public void drawPath(DefaultPaint shape, Path path) {
        this.shape = shape;
        this.path = path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until both have been set, so the view stays blank before the first
        // drawPath.
        if (path != null && shape != null) {
            canvas.drawPath(path, shape);
        }
    }
}
