/*
 * Drives a magnifier made of two ShapeImageViews, one on each side of the screen inside its own
 * frame, with only one side shown at a time. updateZoomView and showZoomView first pick the side
 * from the touch position. They then set the chosen view's matrix so the given image point sits at
 * the view's centre, enlarged by the canvas scale times ZOOM_SCALE, and show the controller's
 * bitmap through it. The path, paint, touch point and region getters read the CursorOverlayView
 * given to setZoomInfo, which must be called first.
 */
package app.core;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.Path;
import android.view.View;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.layout.ShapeImageView;

public class ZoomViewHolder {
    public static final float ZOOM_SCALE = 1.5f;
    private Activity activity;
    private PhotoTouchController screenControl;
    private ShapeImageView leftView;
    private ShapeImageView rightView;

    private View leftFrame;
    private View rightFrame;

    private int frameTop;
    private int zoomSize = 0;
    private boolean pending = false;
    private boolean closed = false;
    private CursorOverlayView zoomInfo = null;

    // Whether the zoom view is shown on the left side; updated from the touch position.
    private boolean leftSide = true;
    /**
     * Views are looked up here, so the activity's layout must already contain both zoom views and
     * both frames.
     */
    public ZoomViewHolder(Activity activity,
                          PhotoTouchController touchScreenControl){
        this.activity = activity;
        this.screenControl = touchScreenControl;
        this.bindViews(this.activity);
    }

    // Switches the zoom view to the other side when the touch point comes under the frame.
    private void updateSide(PointVector pivot) {
        // Example: a top margin of 20 and a frame height of 300 give frameTop 320. A touch at
        // (100, 200) moves the magnifier to the right, and a touch 100 px from the right edge
        // moves it to the left. A touch at y 400, or one in the middle of the top band, keeps the
        // current side.
        int marginTop = (int) this.activity.getResources().getDimension(R.dimen.zoom_frame_margin_top);
        frameTop = marginTop + leftFrame.getHeight();

        if(pivot.posY > frameTop) return;

        // frameTop serves as the horizontal distance threshold as well as the vertical one.
        if(pivot.posX <= frameTop) leftSide = false;
        else if(ScreenUtil.getScreenWidth() - pivot.posX < frameTop)
            leftSide = true;
    }

    private void bindViews(Activity activity) {
        leftView = activity.findViewById(R.id.zoom_view_left);
        leftView.setScreenControl(this.screenControl);
        leftView.setZoomViewHolder(this);
        rightView = activity.findViewById(R.id.zoom_view_right);
        rightView.setScreenControl(this.screenControl);
        rightView.setZoomViewHolder(this);
        leftFrame = activity.findViewById(R.id.zoom_frame_left);
        rightFrame = activity.findViewById(R.id.zoom_frame_right);

    }

    public Path getZoomPath() {
        return zoomInfo.path;
    }

    public DefaultPaint getPaint() {
        return zoomInfo.shape;
    }

    public TouchPoint getTouchPoint() {
        return zoomInfo.touchPoint;
    }

    public int getZoomSize() {
        return zoomSize;
    }

    public PointVector getRegion() {
        return zoomInfo.region;
    }

    public void hideFrames() {
        leftFrame.setVisibility(View.GONE);
        rightFrame.setVisibility(View.GONE);
    }

    public boolean isPending() {
        return pending;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setZoomInfo(CursorOverlayView zoomInfo) {
        this.zoomInfo = zoomInfo;
    }

    public void setZoomSize(int zoomSize) {
        // The stored size is enlarged by ZOOM_SCALE and truncated: 100 becomes 150 and 33 becomes
        // 49.
        this.zoomSize = (int) (zoomSize * ZOOM_SCALE);
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public void updateZoomView(int programX, int programY, Matrix matrix, PointVector pivot) {
        this.updateSide(pivot);
        float[] values = new float[9];
        // Only values[0], the matrix's x scale, is used, so the canvas translation does not move
        // the magnifier.
        matrix.getValues(values);

        ShapeImageView imageView;
        if (leftSide) {
            imageView = leftView;
            leftFrame.setVisibility(View.VISIBLE);
            rightFrame.setVisibility(View.GONE);
        } else {
            imageView = rightView;
            leftFrame.setVisibility(View.GONE);
            rightFrame.setVisibility(View.VISIBLE);
        }

        imageView.setImageBitmap(null);
        Matrix viewMatrix = imageView.getImageMatrix();
        viewMatrix.reset();

        // The point is shifted to the origin, scaled, then shifted by half the view width.
        // Example: point (400, 300), canvas scale 2 and a 300 px view give a total scale of 3 and
        // a radius of 150, so image pixel (410, 300) lands at (10 * 3 + 150, 150) = (180, 150).
        int radius = imageView.getWidth() / 2;
        int offsetX = -programX;
        int offsetY = -programY;
        viewMatrix.postTranslate(offsetX, offsetY);
        viewMatrix.postScale(values[0] * ZOOM_SCALE, values[0] * ZOOM_SCALE);
        viewMatrix.postTranslate(radius, radius);
        imageView.setImageMatrix(viewMatrix);
        // The same mapping is also copied into the view's public fields.
        imageView.scale = values[0] * ZOOM_SCALE;
        imageView.offsetX = offsetX;
        imageView.offsetY = offsetY;
        imageView.radius = radius;
        imageView.pivot = pivot;

        imageView.setImageBitmap(screenControl.getBitmap());
        imageView.invalidate();
    }

    public void showZoomView(int strokesEndX, int strokesEndY, PointVector pivot, Matrix matrix) {
        this.updateSide(pivot);

        float[] values = new float[9];
        matrix.getValues(values);

        final ShapeImageView imageView;
        if (leftSide) {
            imageView = leftView;
            leftFrame.setVisibility(View.VISIBLE);
            rightFrame.setVisibility(View.GONE);
        } else {
            imageView = rightView;
            leftFrame.setVisibility(View.GONE);
            rightFrame.setVisibility(View.VISIBLE);
        }

        // Unlike updateZoomView, this leaves the view's pivot field unchanged.
        imageView.setImageBitmap(null);
        Matrix viewMatrix = imageView.getImageMatrix();
        viewMatrix.reset();
        int radius = imageView.getWidth() / 2;
        int offsetX = -strokesEndX;
        int offsetY = -strokesEndY;
        viewMatrix.postTranslate(offsetX, offsetY);
        viewMatrix.postScale(values[0] * ZOOM_SCALE, values[0] * ZOOM_SCALE);
        viewMatrix.postTranslate(radius, radius);
        imageView.setImageMatrix(viewMatrix);
        imageView.scale = values[0] * ZOOM_SCALE;
        imageView.offsetX = offsetX;
        imageView.offsetY = offsetY;
        imageView.radius = radius;

        imageView.setImageBitmap(screenControl.getBitmap());
        imageView.invalidate();
    }

    /**
     * Listener to zoom view events.
     */
    public interface ZoomListener {
        void onTick(long durationMillis);

        void onShow();

        void onHide();

        void onUpdate(int rotation, int size, PointVector region);

        void onMove(int t, int x, int y);
    }
}
