/*
 * Turns touches on the main image view into incremental pan and pinch-zoom steps for a
 * MainImageControl, and manages overlay views placed over that image. init must run first: it
 * builds the main and preview controls, finds the layouts, takes the gesture detector, and
 * setupTouch then registers this listener. Each onTouch passes through the gesture detector, is
 * reduced to a TouchEvent with at most two points, and handleTouchState compares it with finger
 * positions kept from the previous event before applyTransform hands the step to the main control.
 * The size, crop and clone overlays are added to screenLayout at the image view's size, and
 * computeCropRect maps the crop corners back to bitmap pixels.
 */
package app.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.support.design.R;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pritenia.photo.image.ImageControl;

import java.util.ArrayList;

public class PhotoTouchController implements View.OnTouchListener {

    public static final int MODE_NONE = 0;

    public static final int MODE_SINGLE = 1;

    public static final int MODE_MULTI = 2;

    /**
     * Set by init and shared by every instance; resetMainControl builds its new control from these
     * same values.
     */
    public static int screenWidth;
    public static int screenHeight;

    public final int TOUCH_MODE_ONE = -1;
    public final int TOUCH_MODE_TWO = -2;
    public final int TOUCH_MODE_THREE = -3;
    public final int TOUCH_MODE_FOUR = -4;
    public final int TOUCH_MODE_FIVE = -5;
    public final int TOUCH_MODE_SIX = 1;
    public final int TOUCH_MODE_SEVEN = 2;
    public final int TOUCH_MODE_EIGHT = 3;
    /**
     * Per-event cap on the zoom ratio: one two-finger step can enlarge by at most 5% or shrink to
     * 1/1.05, about 0.952, of the previous size, however fast the fingers move.
     */
    private static final float MAX_SCALE_STEP = 1.05f;

    /**
     * With the fingers 20 pixels apart or closer, the scale step stays at 1 and only panning
     * happens.
     */
    private static final float MIN_SPAN = 20f;

    private CursorOverlayView sizeControl;

    private PathOverlayView cropControl;
    /**
     * Kept as the inverse of enabled by setEnabled.
     */
    private boolean locked;
    private ArrayList<ImageControl> imageControls;
    public RelativeLayout screenLayout;
    public RelativeLayout mainLayout;
    private MainImageControl mainControl;
    private ImageControl previewControl;
    private Activity activity;
    private EditLayoutController editorHost;
    private Bitmap bitmap;
    private GestureDetector gestureDetector;
    // finger touch associated states
    // ---------------------------------------------------------------------------------
    private int minTouchCount;
    private int maxTouchCount;
    private Boolean rotateLocked;
    private Boolean touchEnabled;
    /**
     * Pointer count of the previous event; reset to 0 on release, so the next touch always counts
     * as a change and re-baselines.
     */
    private int pointerMode;
    /**
     * Both are set when the pointer count changes and cleared at the end of that event; while set,
     * handleTouchState records positions without producing any movement.
     */
    private Boolean pinchStart;
    private Boolean rotateStart;
    /**
     * First and second finger positions from the previous event; each step is measured against
     * these, and they are overwritten with the current positions afterwards.
     */
    private PointVector startPoint;
    private PointVector endPoint;
    private PointVector newStart;
    private PointVector newEnd;

    private PointVector prevStart;
    private PointVector prevEnd;
    private PointVector prevMid;
    private PointVector curMid;

    /**
     * Two-finger span from the previous event, used as the divisor of the zoom ratio.
     */
    private float prevDistance;
    private float curDistance;
    private double prevAngle;
    private double curAngle;
    private boolean firstPinch;
    private Boolean touching;

    public Boolean scaleAllowed;
    public Boolean rotateAllowed;
    public Boolean translateAllowed;
    public Boolean moveAllowed;
    public Boolean doubleTapAllowed;
    public int lastRotation;
    public int lastScale;
    public Boolean pointerUp;
    public Boolean shouldRefresh;
    public Boolean zoomAllowed;
    public Boolean cropAllowed;
    public Boolean textAllowed;
    public Boolean sizeAllowed;
    public Boolean previewAllowed;
    public Boolean defaultControlsVisible;

    public int rotationDegrees;


    public EffectBase rotateListener;

    public Matrix transformMatrix;

    public EditOverlay editOverlay;

    public Boolean controlsVisible;
    public boolean enabled;

    private CloneTargetView scaleControl;

    /**
     * Every Boolean field gets a value here; those tested in conditions, such as pointerUp,
     * scaleAllowed, pinchStart and rotateStart, are unboxed, and a null would throw
     * NullPointerException.
     */
    public PhotoTouchController() {
        touching = rotateAllowed = doubleTapAllowed = moveAllowed = translateAllowed = scaleAllowed = pointerUp = false;
        lastRotation = lastScale = -1;
        locked = false;
        imageControls = new ArrayList<>();
        screenLayout = null;
        mainLayout = null;
        mainControl = null;
        previewControl = null;
        activity = null;
        editorHost = null;
        gestureDetector = null;
        rotateLocked = touchEnabled = false;
        pointerMode = 0;
        pinchStart = rotateStart = false;
        startPoint = new PointVector();
        endPoint = new PointVector();
        newStart = new PointVector();
        newEnd = new PointVector();
        prevStart = new PointVector();
        prevEnd = new PointVector();
        prevMid = new PointVector();
        curMid = new PointVector();
        firstPinch = true;
        shouldRefresh = zoomAllowed = cropAllowed = textAllowed = sizeAllowed = previewAllowed = false;
        controlsVisible = defaultControlsVisible = true;
        enabled = true;
    }

    /**
     * Forwards one incremental step to the main control, with p as the two-finger midpoint or null
     * for one finger. When the fingers are lifted and scaleAllowed is false, the transform is also
     * ended. Any exception, including the one from calling this before init, is printed and that
     * step dropped.
     */
    private void applyTransform(float translateX, float translateY, float scale, PointVector p) {
        try {
            mainControl.transform(translateX, translateY, scale, false, null, null, p);
            if (pointerUp && !scaleAllowed) {
                mainControl.endTransform();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignored until init has created the main control.
     */
    public void setBitmap(Bitmap b) {
        if (mainControl == null) {
            return;
        }
        mainControl.setBitmap(b);
    }

    /**
     * While disabled, onTouch returns false without handling events, leaving them to other
     * handlers.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        locked = !enabled;
    }

    public void showControls() {
        controlsVisible = true;
        if (imageControls != null) {
            for (ImageControl control : imageControls) {
                ImageView imageView = control.getImageView();
                imageView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setTouchBusy() {
        touching = true;
    }

    /**
     * Does nothing without a rotateListener; otherwise passes the value on with an empty name.
     */
    public void setRotation(int rotation) {
        if (rotateListener == null) {
            return;
        }
        rotateListener.update("", rotation);
    }

    /**
     * Turns one TouchEvent into a pan delta, a zoom ratio and an optional pivot, each measured
     * against the previous event, so every step is incremental rather than relative to the gesture
     * start.
     */
    public void handleTouchState(TouchEvent e) {
        PointVector p = null;
        float translateX = 0.0f, translateY = 0.0f, scaleInc = 1.0f;
        // A change in finger count, such as a second finger landing, starts a new baseline, so the
        // jump between one-finger and two-finger positions is never applied as movement.
        if (e.pointerCount != pointerMode) {
            pointerMode = e.pointerCount;
            pinchStart = rotateStart = true;
        }
        // Clearing pointerMode on release makes the following touch begin a new baseline.
        if (e.released) {
            pointerMode = 0;
            pointerUp = true;
        } else {
            pointerUp = false;
        }
        if (e.pointerCount == 1) {
            if (pinchStart) {

                startPoint.copyFrom(e.first);
                translateX = 0;
                translateY = 0;
            } else {
                // Delta from the last position: previous (100,200) and current (110,195) give a
                // pan of (10,-5).
                translateX = e.first.posX - startPoint.posX;
                translateY = e.first.posY - startPoint.posY;
            }
            prevStart.copyFrom(startPoint);
            prevEnd.copyFrom(e.first);
            // Storing the current point makes the next delta relative to this event.
            startPoint.copyFrom(e.first);
        } else {
            // On the first two-finger event only the baseline is stored; scaleInc stays 1, and the
            // midpoint pan computed below comes out zero because old and new points are the same.
            if (rotateStart) {
                firstPinch = true;
                startPoint.copyFrom(e.first);
                endPoint.copyFrom(e.second);
                curDistance = PointVector.distance(startPoint, endPoint);
                curAngle = GeometryUtils.angleDegrees(startPoint.posX, startPoint.posY, endPoint.posX, endPoint.posY);
            } else {
                newStart.copyFrom(e.first);
                newEnd.copyFrom(e.second);
                curDistance = PointVector.distance(newStart, newEnd);
                curAngle = GeometryUtils.angleDegrees(newStart.posX, newStart.posY, newEnd.posX, newEnd.posY);
                if (firstPinch) {
                    firstPinch = false;
                }
                // Ratio of new span to previous span, clamped: spans 200 then 220 give 1.1, cut to
                // 1.05; 200 then 190 give 0.95, raised to about 0.952.
                if (curDistance > MIN_SPAN) {
                    scaleInc = curDistance / prevDistance;
                    if (scaleInc > MAX_SCALE_STEP) {
                        scaleInc = MAX_SCALE_STEP;
                    } else if (scaleInc < (1 / MAX_SCALE_STEP)) {
                        scaleInc = (1 / MAX_SCALE_STEP);
                    }
                }
            }
            // prevStart and prevMid receive the old first and second fingers, prevEnd and curMid
            // the new first and second fingers.
            prevStart.copyFrom(startPoint);
            prevMid.copyFrom(endPoint);
            prevEnd.copyFrom(e.first);
            curMid.copyFrom(e.second);
            // Pan equals the movement of the midpoint between the fingers: old (0,0),(100,0) and
            // new (10,10),(110,10) move it from (50,0) to (60,10), giving (10,10).
            translateX = -(prevStart.posX + prevMid.posX) / 2.0f
                    + (prevEnd.posX + curMid.posX) / 2.0f;
            translateY = -(prevStart.posY + prevMid.posY) / 2.0f
                    + (prevEnd.posY + curMid.posY) / 2.0f;
            // The new midpoint becomes the pivot for the zoom.
            p = new PointVector();
            p.posX = (prevEnd.posX + curMid.posX) / 2.0f;
            p.posY = (prevEnd.posY + curMid.posY) / 2.0f;
            // Saving the current fingers, span and angle makes them the reference for the next
            // event.
            startPoint.copyFrom(prevEnd);
            endPoint.copyFrom(curMid);
            prevDistance = curDistance;
            prevAngle = curAngle;
        }
        // shouldRefresh is true only for the baseline event that follows a count change.
        if (pinchStart || rotateStart) {
            pinchStart = rotateStart = false;
            shouldRefresh = true;
        } else {
            shouldRefresh = false;
        }
        applyTransform(translateX, translateY, scaleInc, p);
    }

    public void addScreenView(View v) {
        screenLayout.addView(v);
    }


    /**
     * Returns whether or not we have an image.
     *
     */
    public boolean hasImage(String imgName) {
        // Checks only that a name was passed and that init has run; the name's content is not
        // looked at.
        return (imgName != null && mainControl != null);
    }

    /**
     * Concatenates the same matrix onto every ImageControl in the list.
     */
    public void applyMatrix(Matrix matrix) {
        for (ImageControl control : imageControls) {
            control.concatMatrix(matrix);
        }
    }

    /**
     * Resets the existing size overlay or creates it on first use, then adds it to screenLayout
     * hidden and sized to the main image view. addView needs a view without a parent, so the
     * overlay must not still be attached from an earlier call.
     */
    public CursorOverlayView getSizeControl(boolean lock) {
        if (sizeControl == null) {
            sizeControl = new CursorOverlayView(activity, lock, this);
        } else {
            sizeControl.reset();
        }
        getScreenLayout().addView(sizeControl);
        sizeControl.setVisibility(View.GONE);
        // addView has already given the overlay layout params, so getLayoutParams returns an
        // object here.
        ViewGroup.LayoutParams params = sizeControl.getLayoutParams();
        params.height = getMainControl().viewHeight;
        params.width = getMainControl().viewWidth;
        sizeControl.setLayoutParams(params);
        sizeControl.invalidate();
        return sizeControl;
    }

    /**
     * Computes the crop rectangle area.
     *
     * @param response Receives the x/y origin and width/height
     * values for the crop rectangle.
     */
    public void computeCropRect(int[] response) {
        float originX, originY, area_w, area_h;
        double angleDegrees;
        PointVector cornerRef = null;
        PointVector[] corners = new PointVector[2];

        // Picks a reference corner, the corner along the edge used for the angle, and the corner
        // diagonally opposite the reference; when reversed, the reference is the corner before the
        // start index.
        int corner = CropPoints.getStartIndex();
        if (CropPoints.isReversed()) {
            cornerRef = CropPoints.points[(corner + 3) % 4];
            corners[0] = CropPoints.points[corner];
            corners[1] = CropPoints.points[(corner + 1) % 4];
        } else {
            cornerRef = CropPoints.points[corner];
            corners[0] = CropPoints.points[(corner + 1) % 4];
            corners[1] = CropPoints.points[(corner + 2) % 4];
        }
        // Screen-space angle of the reference edge, used to undo the crop rectangle's tilt.
        angleDegrees = GeometryUtils.angleDegrees(cornerRef.posX, cornerRef.posY, corners[0].posX,
                corners[0].posY);

        int w, h;
        Bitmap rotationBitmap = mainControl.getDisplayBitmap();

        w = rotationBitmap.getWidth();
        h = rotationBitmap.getHeight();

        // rotationMatrix combines the image's own rotation, read from its matrix, with the negated
        // edge angle, so the crop edges line up with the axes.
        Matrix mat = mainControl.getImageMatrix();
        PointVector sinCos = PointVector.extractRotation(mat);
        Matrix rotationMatrix = new Matrix();
        rotationMatrix.setSinCos(sinCos.posX, sinCos.posY);
        rotationMatrix.postRotate((float) (angleDegrees * -1.0));
        // The two opposite corners go from screen back to bitmap coordinates before being rotated.
        PointVector p1 = cornerRef.inverseTransformBy(mat);
        PointVector p2 = corners[1].inverseTransformBy(mat);

        PointVector cp = p1.transformBy(rotationMatrix);
        PointVector cp2 = p2.transformBy(rotationMatrix);
        // Integer halves: an 801-pixel width gives 400.
        PointVector center = new PointVector(w / 2, h / 2).transformBy(rotationMatrix);

        PointVector cornerPoint[] = new PointVector[3];
        cornerPoint[0] = new PointVector(0, 0);
        cornerPoint[1] = new PointVector(w, 0);
        cornerPoint[2] = new PointVector(w, h);
        cornerPoint[0] = cornerPoint[0].transformBy(rotationMatrix);
        cornerPoint[1] = cornerPoint[1].transformBy(rotationMatrix);
        cornerPoint[2] = cornerPoint[2].transformBy(rotationMatrix);

        // Lengths of the rotated bitmap edges give the frame the rotated corners are measured in.
        area_w = PointVector.distance(cornerPoint[0], cornerPoint[1]);
        area_h = PointVector.distance(cornerPoint[1], cornerPoint[2]);
        // Shifting by half the frame minus the rotated centre puts the rotated bitmap's centre at
        // the frame's centre, making coordinates relative to its top-left.
        cp.posX += (area_w / 2.0f) - center.posX;
        cp.posY += (area_h / 2.0f) - center.posY;
        cp2.posX += (area_w / 2.0f) - center.posX;
        cp2.posY += (area_h / 2.0f) - center.posY;
        // Clamps to the frame: with an 800x600 frame, corners (-10,50) and (900,400) give origin
        // (0,50) and far corner (800,400), so the result is 0, 50, 800, 350.
        originX = cp.posX <= 0 ? 0 : cp.posX;
        originY = cp.posY <= 0 ? 0 : cp.posY;
        area_w = (cp2.posX >= area_w) ? area_w : cp2.posX;
        area_h = (cp2.posY >= area_h) ? area_h : cp2.posY;

        // response needs at least four entries, filled as x, y, width and height, each floored.
        response[0] = (int)(Math.floor(originX));
        response[1] = (int)(Math.floor(originY));

        response[2] = (int)(Math.floor(area_w - originX));
        response[3] = (int)(Math.floor(area_h - originY));
    }

    public EffectBase getRotateListener() {
        return rotateListener;
    }

    public GestureDetector getGestureDetector() {
        return gestureDetector;
    }

    public MainImageControl getMainControl() {
        return mainControl;
    }

    /**
     * Returns the main bitmap.
     *
     */
    public Bitmap getBitmap() {
        // Displayed bitmap from the main control, or null before init; getSourceBitmap instead
        // returns the bitmap passed to init.
        return (mainControl == null) ? null : mainControl.getDisplayBitmap();
    }

    public ImageView getImageView() {
        return mainControl.getImageView();
    }

    public ArrayList<ImageControl> getImageControls() {
        return imageControls;
    }

    public EditLayoutController getEditorHost() {
        return editorHost;
    }

    /**
     * Returns our internal reference to the main image.
     *
     */
    public Bitmap getSourceBitmap() {
        return bitmap;
    }

    /**
     * Fetches and returns the crop rect selection control.
     *
     * @return A reference to the crop selection rect view.
     */
    public PathOverlayView getCropControl() {
        // Unlike the size overlay, an existing crop overlay is not reset; it is re-added, hidden
        // and resized the same way, so it must be detached first.
        if (cropControl == null) {
            cropControl = new PathOverlayView(activity, this);
        }
        getScreenLayout().addView(cropControl);
        cropControl.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = cropControl.getLayoutParams();
        params.height = getMainControl().viewHeight;
        params.width = getMainControl().viewWidth;
        cropControl.setLayoutParams(params);
        cropControl.invalidate();
        return cropControl;
    }

    public ImageControl getPreviewControl() {
        return previewControl;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false passes the event on unhandled.
        if (!enabled) {
            return false;
        }
        touching = false;
        // The gesture detector sees every event first; events it consumes, such as double taps
        // handed to the main control, skip pan and zoom handling.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        try {
            TouchEvent touch;
            PointVector p1, p2;

            // Masking drops the pointer index bits, so ACTION_POINTER_UP matches whichever finger
            // lifts.
            int action = event.getAction() & MotionEvent.ACTION_MASK;

            // A single finger fills both points with the same position; with more fingers only the
            // first two are used. Lifting any finger counts as a release, while ACTION_CANCEL does
            // not.
            if (event.getPointerCount() == 1) {
                p1 = new PointVector(event.getX(), event.getY());
                touch = new TouchEvent(1, p1, p1,
                        action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP);
            } else {
                p1 = new PointVector(event.getX(), event.getY());
                p2 = new PointVector(event.getX(1), event.getY(1));
                touch = new TouchEvent(event.getPointerCount(), p1, p2,
                        action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP);
            }
            handleTouchState(touch);

        } catch (Exception e) {
            // Failures in one event are printed and skipped; running out of memory goes to
            // CrashHelper instead.
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            CrashHelper.handleCrash(this);
        }
        // Returning true keeps the view delivering the rest of the gesture to this listener.
        return true;
    }

    public RelativeLayout getScreenLayout() {
        return screenLayout;
    }

    /**
     * Creates the clone-target overlay or re-initialises the existing one, then adds it at the
     * image view's size; unlike the size and crop overlays it is left visible.
     */
    public CloneTargetView getScaleControl() {
        if (scaleControl == null) {
            scaleControl = new CloneTargetView(activity, this);
        } else {
            scaleControl.init();
        }
        getScreenLayout().addView(scaleControl);
        ViewGroup.LayoutParams params = scaleControl.getLayoutParams();
        params.height = getMainControl().viewHeight;
        params.width = getMainControl().viewWidth;
        scaleControl.setLayoutParams(params);
        scaleControl.invalidate();
        return scaleControl;
    }

    public void hideControls() {
        controlsVisible = false;
        if (imageControls != null) {
            for (ImageControl imageControl : imageControls) {
                // Null controls and controls without a view are skipped.
                if (imageControl != null && imageControl.getImageView() != null) {
                    imageControl.getImageView().setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Sets up the main and preview image controls and the touch handling.
     *
     */
    public void init(EditLayoutController editorHost, Bitmap b, int height, int color) {
        // Order matters: the screen size is stored before the controls are built from it, the
        // preview control takes the main control's display bitmap, and the gesture detector is
        // fetched before setupTouch wires it.
        ImageView imgView;
        screenWidth = ScreenUtil.getScreenWidth();
        // The height passed in is used rather than a measured screen height.
        screenHeight = height;
        this.editorHost = editorHost;
        activity = editorHost.getActivityContext();
        imgView = activity.findViewById(R.id.image);
        mainControl = new MainImageControl(imgView, b, screenWidth, screenHeight, this);
        bitmap = b;
        imgView = activity.findViewById(com.pritenia.erase.photo.clonestamp.R.id.previewImage);
        previewControl = new MainImageControl(imgView, mainControl.getDisplayBitmap(),
                screenWidth, screenHeight, this);
        screenLayout = activity.findViewById(com.pritenia.erase.photo.clonestamp.R.id.screenLayout);
        mainLayout = activity.findViewById(com.pritenia.erase.photo.clonestamp.R.id.main);
        mainControl.refresh();
        // The preview's image view is taken out of screenLayout once its control has been built.
        screenLayout.removeView(previewControl.getImageView());
        gestureDetector = mainControl.getGestureDetector();
        setupTouch();
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setupTouch() {
        try {
            mainControl.refresh();
            mainControl.getImageView().setOnTouchListener(this);
            // Double taps go to the main control; long press is turned off so holding a finger
            // still does not fire a long-press.
            gestureDetector.setOnDoubleTapListener(mainControl);
            gestureDetector.setIsLongpressEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the main control from the bitmap kept by init and the static screen size; init must
     * have run so that activity is set.
     */
    public void resetMainControl() {
        ImageView imgView = activity.findViewById(R.id.image);
        mainControl = new MainImageControl(imgView, bitmap, screenWidth, screenHeight, this);
        mainControl.refresh();
    }

    public void removeStartControl() {
        // Removing and dropping the reference makes the next getSizeControl build a new overlay.
        getScreenLayout().removeView(sizeControl);
        sizeControl = null;
    }

    public void removeEndControl() {
        // The next getCropControl then builds a new overlay.
        getScreenLayout().removeView(cropControl);
        cropControl = null;
    }

    public void removeScaleControl() {
        // The next getScaleControl then builds a new overlay.
        getScreenLayout().removeView(scaleControl);
        scaleControl = null;
    }

    /**
     * Does nothing before init or when v is not a child; indexOfChild gives -1 for a missing view.
     */
    public void removeViewIfPresent(View v) {
        if (screenLayout == null) {
            return;
        }
        int count = screenLayout.getChildCount();
        int where = screenLayout.indexOfChild(v);
        if (where >= 0 && where < count) {
            screenLayout.removeView(v);
        }
    }
}
