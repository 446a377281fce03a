/*
 * Base for brush-style edits on the shown photo. It builds a tool panel whose seek bar sets a
 * brush radius, a compare button that shows the source bitmap while held, and cursor, path and
 * zoom views taken from the touch controller. onTouch turns single-finger touches into image-space
 * calls to the onStroke, onLine and onPathDrawn hooks and adds history checkpoints on finger up.
 * It hands two-finger gestures to the controller, then calls refresh2. initialize must run first:
 * it keeps the original bitmap, installs a working copy and records the first checkpoint; dispose
 * puts the original back, while finish keeps the edits.
 */
package com.pritenia.photo.effectlib;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.layout.DegreeBarLayout;

import app.core.ActionThrottle;
import app.core.CloneTargetView;
import app.core.CrashHelper;
import app.core.CursorOverlayView;
import app.core.EditLayoutController;
import app.core.EffectBase;
import app.core.PathOverlayView;
import app.core.PointVector;
import app.core.ScreenUtil;
import app.core.SeekBarHelper;
import app.core.SoundPlayer;
import app.core.DefaultPaint;
import app.core.TouchEvent;
import app.core.TouchEventTracker;
import app.core.TouchEventWrapper;
import app.core.ToastUtil;
import app.core.ToolPanel;
import app.core.ZoomViewHolder;

/**
 * 部分效果基类
 * 处理局部编辑效果的通用功能，如笔刷、路径绘制等
 */
public abstract class PartialEffect extends EffectBase implements View.OnTouchListener, SeekBarHelper.ProgressListener, View.OnClickListener {

    public int mode = 0;                    // 编辑模式
    public int extraValue = 0;              // 附加值
    /**
     * When true, releasing the compare button leaves the source bitmap shown instead of restoring
     * backupBitmap.
     */
    private boolean keepOriginal = false;   // 是否保持原始图像
    /**
     * When true, a down no longer starts drawing, so later moves are not turned into strokes.
     */
    private boolean ignoreMove = false;     // 是否忽略移动事件
    public String label;                    // 效果标签
    public int labelRes;                    // 标签资源ID
    public int iconRes;                     // 图标资源ID
    public String tag = "PartialEffect";    // 日志标签
    private ToolPanel toolPanel;            // 工具面板
    private View touchView;                 // 触摸视图
    /**
     * Taken in initialize; dispose puts it back on the host, which discards the session's edits.
     */
    private Bitmap originalBitmap;          // 原始图像
    /**
     * The bitmap the compare button restores on release; pressing the button replaces it with
     * whatever the controller shows at that moment.
     */
    private Bitmap backupBitmap;            // 备份图像
    private Button doneButton = null;       // 完成按钮
    private CursorOverlayView cursorView = null;  // 光标覆盖视图
    /**
     * Subclasses may fetch this lazily; while it is null, hitTest returns false and notifyPoint
     * does nothing.
     */
    public CloneTargetView brushView = null;     // 笔刷目标视图
    /**
     * Set by every touch and cleared in initialize; finish tears the views down only when it is
     * true, and returns it.
     */
    public boolean isDirty;                 // 是否已修改
    public boolean active;                  // 是否激活
    public int introTextRes = 0;           // 介绍文本资源ID
    public boolean visible = true;          // 是否可见
    private PathOverlayView pathView;      // 路径覆盖视图
    private SoundPlayer introHint;         // 介绍提示
    private boolean showIntro = true;       // 是否显示介绍
    /**
     * Snap points that onProgressChanged rounds the seek bar to.
     */
    private final int PROGRESS_MIN = 0;     // 最小进度值
    private final int PROGRESS_LOW = 25;    // 低进度值
    private final int PROGRESS_MID = 50;    // 中进度值
    private final int PROGRESS_HIGH = 75;   // 高进度值
    private final int PROGRESS_MAX = 100;   // 最大进度值
    private TouchEventWrapper touchTracker = new TouchEventTracker();  // 触摸事件追踪器
    private boolean touchEnabled = true;    // 是否启用触摸
    /**
     * Chooses how single-pointer moves and ups are handled in onTouch: 0 gives freehand strokes, 1
     * gives strokes that commit on up, and 2 gives a straight line from the down point.
     */
    private int touchState = 0;             // 触摸状态
    /**
     * Screen position of the last down, reused across gestures; state 2 draws its line from here.
     */
    private PointVector downPoint = null;   // 按下点
    private boolean isDrawing = false;      // 是否正在绘制
    private int pointCount = 0;            // 点计数
    /**
     * Set after any two-pointer event and cleared on the next down, so the up that ends a pinch is
     * not taken as the end of a freehand stroke.
     */
    private boolean multiTouch = false;     // 是否多点触控
    private int pointerCount = 0;           // 指针数量
    private GestureDetector gestureDetector = null;  // 手势检测器
    /**
     * When true, moves do not stroke and commitLayer adds no checkpoint; an up in state 0 draws
     * the cursor view's path instead.
     */
    public boolean lockMode = false;        // 是否锁定模式
    private SharedPreferences prefs2;       // 共享偏好设置
    /**
     * Snapped to 0, 25, 50, 75 or 100 whenever it changes through onProgressChanged.
     */
    public int progress = 50;               // 进度值
    private int radius = 10;                // 半径
    /**
     * Multiplies the mapped radius to give the screen size passed to the cursor, the zoom view and
     * setBrushSize.
     */
    public float scale = 1.0f;              // 缩放比例
    /**
     * Radius returned by mapProgressToRadius at progress 50, 100 and 0; subclasses replace these
     * defaults.
     */
    public int midRadius = 10;              // 中等半径
    public int maxRadius = 20;              // 最大半径
    public int minRadius = 5;               // 最小半径
    private ZoomViewHolder overlay = null;   // 放大镜覆盖视图
    /**
     * Touches reach the cursor, the zoom view and the stroke hooks only while this is true.
     */
    private boolean drawEnabled = false;    // 是否启用绘制
    /**
     * Rebuilt on each isOutsideImage call.
     */
    private RectF imageRect = null;         // 图像矩形区域
    private boolean ready = false;          // 是否准备就绪
    
    public PartialEffect(EditLayoutController editLayout) {
        super(editLayout);
    }

    /**
     * 检查触摸点是否在图像范围外
     * @param x 触摸点X坐标
     * @param y 触摸点Y坐标
     * @return 如果在图像范围外返回true，否则返回false
     */
    private boolean isOutsideImage(float x, float y) {
        // Builds the on-screen image rectangle from the matrix translation and X scale applied to
        // the drawable bounds, using the X scale for both axes. For example, translation (10, 20),
        // scale 2 and 100 x 50 bounds span 10 to 210 by 20 to 120.
        this.imageRect = new RectF();
        Matrix matrix = this.getImageHost().getImageView().getImageMatrix();
        Rect bounds = this.getImageHost().getImageView().getDrawable().getBounds();
        float[] values = new float[9];
        matrix.getValues(values);
        this.imageRect.left = (int) values[Matrix.MTRANS_X];
        this.imageRect.top = (int) values[Matrix.MTRANS_Y];
        this.imageRect.right = (int) (this.imageRect.left + values[Matrix.MSCALE_X] * bounds.width());
        this.imageRect.bottom = (int) (this.imageRect.top + values[Matrix.MSCALE_X] * bounds.height());
        return !this.imageRect.contains(x, y);
    }

    /**
     * 隐藏面板
     */
    private void hidePanel() {
        setPanelVisible(false);
    }

    /**
     * 处理源视图的触摸事件
     * @param view 触摸的视图
     * @param event 触摸事件
     * @return 是否消费该事件
     */
    private boolean onSourceTouch(View view, MotionEvent event) {
        // Only single-pointer down and up are acted on, and every event is consumed so the button
        // keeps receiving the gesture.
        this.touchTracker.setEvent(event);
        int action = this.touchTracker.getAction();
        this.pointerCount = this.touchTracker.getPointerCount();
        if (this.pointerCount == 1) {
            if (action == MotionEvent.ACTION_DOWN) {
                this.touchView.setPressed(true);
                getTouchController().hideControls();
                // The shown bitmap is saved before the source bitmap replaces it, so releasePress
                // can put it back.
                this.backupBitmap = getTouchController().getBitmap();
                getTouchController().setBitmap(getTouchController().getSourceBitmap());
            } else if (action == MotionEvent.ACTION_UP) {
                releasePress();
            }
        }
        return true;
    }

    /**
     * 获取标签
     * @return 标签名称
     */
    public String getTag() {
        return this.tag;
    }

    /**
     * 隐藏路径视图
     */
    public void hidePathView() {
        if (this.pathView != null) {
            this.pathView.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏光标
     */
    public void hideCursor() {
        if (this.cursorView != null) {
            this.cursorView.setVisibility(View.GONE);
            this.cursorView.clear();
        }
    }

    /**
     * 隐藏笔刷
     */
    public void hideBrush() {
        if (this.brushView != null) {
            this.brushView.setVisibility(View.GONE);
        }
    }

    /**
     * 停止覆盖视图
     */
    public void stopOverlay() {
        if (this.overlay != null) {
            this.overlay.hideFrames();
        }
    }

    /**
     * 提交图层
     */
    public void commitLayer() {
    	// In lock mode no checkpoint is added here.
    	if(!lockMode){
        getEditLayout().getActionHandler().addCheckPoint(getImageHost().getBitmap(), false);
    	}
    }

    /**
     * 刷新效果
     */
    public void refresh() {
        updateEnabledState();
    }

    /**
     * 绘制路径
     * @param shape 笔刷形状
     * @param path 路径
     */
    public void drawPath2(DefaultPaint shape, Path path) {
        // This helper and the two below do nothing until their view exists and the controller has
        // a main control, so they can be called before setup or after finish clears the views.
        if (this.pathView != null && shape != null && getTouchController() != null && getTouchController().getMainControl() != null) {
            this.pathView.drawPath(shape, path);
            this.pathView.postInvalidate();
            this.pathView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示光标
     * @param point 光标位置
     */
    public void showCursor(PointVector point) {
        if (this.cursorView != null && point != null && getTouchController() != null && getTouchController().getMainControl() != null) {
            this.cursorView.setMidPoint(point);
            this.cursorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 通知触摸点
     * @param point 触摸点
     * @param action 动作类型
     * @param isMove 是否命中目标
     */
    public void notifyPoint(PointVector point, int action, boolean isMove) {
        if (this.brushView != null && point != null && getTouchController() != null && getTouchController().getMainControl() != null) {
            this.brushView.updateTarget(point, action, isMove);
            this.brushView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新放大镜视图
     * @param point 放大镜位置
     */
    public void updateOverlay(PointVector point) {
        if (this.drawEnabled && point != null && getImageHost() != null) {
            // The zoom view gets both the image pixel under the finger and the screen point.
            PointVector imagePoint = point.inverseTransformBy(getImageHost().getImageMatrix());
            if (this.overlay != null) {
                this.overlay.updateZoomView((int) imagePoint.posX, (int) imagePoint.posY, 
                        getImageHost().getImageMatrix(), point);
            }
        }
    }

    /**
     * 设置笔刷大小
     * @param size 笔刷大小
     */
    public void setBrushSize(int size) {
    }

    public void setDrawEnabled(boolean enabled) {
        this.drawEnabled = enabled;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    /**
     * The panel and the compare button are shown alternately. Showing the panel restarts a 2000 ms
     * auto-hide: removeCallbacks first drops any pending hide, so only the latest timer fires.
     * Hiding it refreshes whether the compare button is enabled.
     */
    public void setPanelVisible(boolean visible) {
        if (this.toolPanel != null) {
            this.toolPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (this.touchView != null) {
            this.touchView.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
        if (visible) {
            if (this.toolPanel != null) {
                this.toolPanel.removeCallbacks(this.hideRunnable);
                this.toolPanel.postDelayed(this.hideRunnable, 2000L);
            }
            getEditLayout().setSettingHighlight(true);
        } else {
            getEditLayout().setSettingHighlight(false);
            updateEnabledState();
        }
    }

    /**
     * The seek bar layout comes from the panel, and the SeekBarHelper starts at the current
     * progress. pathView and cursorView are taken from the controller before initialize sizes the
     * cursor. Image-view touches go to onTouch, and compare-button touches go to onSourceTouch.
     */
    public void setupViews() {
        this.toolPanel = new ToolPanel(getEditLayout().getActivityContext(), null);
        addPanel(this.toolPanel);
        this.toolPanel.setBeautifyLabel(this.labelRes);
        this.toolPanel.setSeekbarType(false);
        this.toolPanel.setVisibility(View.INVISIBLE);
        this.seekBarLayout = this.toolPanel.getSeekBarLayout();
        new SeekBarHelper(this.toolPanel, this, this.progress, true);
        this.doneButton = this.toolPanel.getButton();
        this.doneButton.setOnClickListener(this);
        getImageHost().getImageView().setOnTouchListener(this);
        this.pathView = getTouchController().getCropControl();
        this.cursorView = getTouchController().getSizeControl(this.lockMode);
        this.touchView = new TextView(getContext(), null, 0, R.style.button_word);
        this.touchView.setBackground(getContext().getResources().getDrawable(R.drawable.retouch_ratio));
        ((TextView) this.touchView).setText(R.string.edit_compare);
        updateEnabledState();

        this.touchView.setVisibility(View.VISIBLE);
        this.touchView.setClickable(true);
        this.touchView.setFocusable(true);
        this.touchView.setOnTouchListener((view, event) -> {
            return PartialEffect.this.onSourceTouch(view, event);
        });
        getEditLayout().addActionView(this.touchView);
    }

    /**
     * Hook called in lock mode after the cursor view's path has been drawn.
     */
    public void onPathDrawn(Path path, DefaultPaint shape) {
    }

    /**
     * Snaps the bar to the nearest step: below 13 gives 0, 13 to 36 gives 25, 37 to 61 gives 50,
     * 62 to 86 gives 75, and 87 and above give 100. For example, 40 becomes 50, the bar is moved
     * to 50, and the radius becomes midRadius.
     */
    @Override
    public void onProgressChanged(int newProgress, boolean fromUser) {
        if (this.brushView != null) {
            this.brushView.setVisibility(View.VISIBLE);
        }
        this.progress = newProgress;
        if (this.progress < 13) {
            this.progress = PROGRESS_MIN;
        } else if (this.progress >= 13 && this.progress < 37) {
            this.progress = PROGRESS_LOW;
        } else if (this.progress >= 37 & this.progress < 62) {
            this.progress = PROGRESS_MID;
        } else if (this.progress >= 62 && this.progress < 87) {
            this.progress = PROGRESS_HIGH;
        } else {
            this.progress = PROGRESS_MAX;
        }
        if (newProgress != this.progress) {
            // Relies on setupViews having set seekBarLayout; the thumb is moved only when snapping
            // changed the value.
            this.seekBarLayout.getSeekBar().setProgress(this.progress);
        }
        this.radius = mapProgressToRadius(this.progress);
        if (this.cursorView != null) {
            this.cursorView.setRadius((int) (this.radius * this.scale));
        }
        setBrushSize((int) (this.radius * this.scale));
        if (this.overlay != null) {
            this.overlay.setZoomSize((int) (this.radius * this.scale));
        }
        // The centre cursor preview is hidden, and showing the panel restarts its auto-hide.
        hideCursor();
        setPanelVisible(true);
    }

    /**
     * Live radius preview: the value is mapped without snapping, the brush view is hidden and the
     * auto-hide is cancelled. When cursorView exists, the zoom size is updated and the cursor is
     * shown at the screen centre, raised by the title bar height.
     */
    @Override
    public void onRadiusChanged(int newRadiusProgress) {
        if (this.brushView != null) {
            this.brushView.setVisibility(View.INVISIBLE);
        }
        if (this.toolPanel != null) {
            this.toolPanel.removeCallbacks(this.hideRunnable);
        }
        this.radius = mapProgressToRadius(newRadiusProgress);
        if (this.cursorView != null) {
            this.cursorView.setRadius((int) (this.radius * this.scale));
            if (this.overlay != null) {
                this.overlay.setZoomSize((int) (this.radius * this.scale));
            }
            showCursor(new PointVector(ScreenUtil.screenWidth / 2, 
                    ScreenUtil.screenHeight / 2 - getEditLayout().getActivityContext().getResources().getDimension(R.dimen.title_bar_height)));
        }
        setBrushSize((int) (this.radius * this.scale));
    }

    public void updateEnabledState() {
        if (this.touchView != null) {
            // The compare button is enabled only when the history manager reports history
            // available.
            this.touchView.setEnabled(getEditLayout().getHistoryManager().isAvailable());
        }
    }

    /**
     * Without a brush view, no point counts as inside the target.
     */
    public boolean hitTest(PointVector point) {
        if (this.brushView != null) {
            return this.brushView.isInsideTarget(point);
        }
        return false;
    }

    public boolean isReady() {
        return this.ready;
    }

    /** 刷新 */
    public void refresh2() {
    }

    /** 销毁 */
    @Override
    public boolean dispose() {
        // Discards the session: controls are removed, the host gets originalBitmap back, history
        // checkpoints are reset and the zoom frames are hidden; it always returns true.
        if (this.cursorView != null) {
            getTouchController().removeStartControl();
            this.cursorView = null;
        }
        if (this.pathView != null) {
            getTouchController().removeEndControl();
            this.pathView = null;
        }
        if (this.brushView != null) {
            getTouchController().removeScaleControl();
        }
        if (getImageHost() != null) {
            getImageHost().setBitmap(this.originalBitmap);
        }
        getEditLayout().getActionHandler().reset();
        if (this.toolPanel != null) {
            removePanel(this.toolPanel);
        }
        stopOverlay();
        return true;
    }

    /** 完成 */
    @Override
    public boolean finish() {
        // Teardown happens only for a modified effect, and the returned flag tells the caller
        // whether anything changed; unlike dispose, the edited bitmap stays on the host.
        if (this.isDirty) {
            if (this.cursorView != null) {
                getTouchController().removeStartControl();
                this.cursorView = null;
            }
            if (this.pathView != null) {
                getTouchController().removeEndControl();
                this.pathView = null;
            }
            if (this.brushView != null) {
                getTouchController().removeScaleControl();
            }
            getEditLayout().getActionHandler().reset();
            if (this.toolPanel != null) {
                removePanel(this.toolPanel);
            }
        }
        stopOverlay();
        return this.isDirty;
    }

    @Override
    public boolean hasChanges() {
        return this.isDirty;
    }

    @Override
    public void onClick(View v) {
        if (ActionThrottle.isFastClick()) {
        }
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent event) {
        // Every touch marks the effect dirty and dismisses any toast; events the gesture detector
        // consumes go no further.
        ToastUtil.cancel();
        this.isDirty = true;
        if (this.gestureDetector.onTouchEvent(event)) {
            return true;
        }
        this.touchTracker.setEvent(event);
        this.pointerCount = this.touchTracker.getPointerCount();
        int action = this.touchTracker.getAction();
        // A single pointer drives drawing; two or more pointers fall through to the gesture code
        // at the end.
        if (this.pointerCount == 1) {
            if (action == MotionEvent.ACTION_DOWN) {
                // Returning false on a down outside the image stops this listener from receiving
                // the rest of that gesture, so nothing is drawn for it.
                if (isOutsideImage(event.getX(), event.getY())) {
                    return false;
                }
                if (this.downPoint == null) {
                    this.downPoint = new PointVector(this.touchTracker.getXAsDouble(0), this.touchTracker.getYAsDouble(0));
                } else {
                    this.downPoint.setCoords(this.touchTracker.getXAsDouble(0), this.touchTracker.getYAsDouble(0));
                }
                this.isDrawing = true;
                this.multiTouch = false;
                if (this.ignoreMove) {
                    this.isDrawing = false;
                }
                if (this.drawEnabled) {
                    // onStroke receives the down point mapped into image pixels with state 0, even
                    // when ignoreMove has stopped drawing.
                    final PointVector currentPoint = new PointVector(this.downPoint);
                    showCursor(currentPoint);
                    updateOverlay(currentPoint);
                    onStroke(currentPoint.inverseTransformBy(getImageHost().getImageMatrix()), 0);
                    Log.i(this.tag, "==========");
                    Log.i(this.tag, "down point is: " + this.downPoint.posX + ", " + this.downPoint.posY);
                }
            } else {
                int state = this.touchState;
                if (state == 0) {
                    PointVector currentPoint = new PointVector(this.touchTracker.getXAsDouble(0), this.touchTracker.getYAsDouble(0));
                    if (this.drawEnabled && this.isDrawing && action == MotionEvent.ACTION_MOVE) {
                        // Moves off the image are consumed without a stroke, and stroking resumes
                        // at the next point back inside.
                        if (isOutsideImage(event.getX(), event.getY())) {
                            return true;
                        }
                        showCursor(currentPoint);
                        updateOverlay(currentPoint);
                        Log.i(this.tag, "move currentPointer point is: " + currentPoint.posX + ", " + currentPoint.posY);
                        if (!this.lockMode) { // 非锁定模式
                            onStroke(currentPoint.inverseTransformBy(getImageHost().getImageMatrix()), 2);
                        }
                    } else if (action == MotionEvent.ACTION_UP && !this.multiTouch) {
                        hideCursor();
                        stopOverlay();
                        if (!this.lockMode && this.drawEnabled) { // 非锁定模式
                            onStroke(currentPoint.inverseTransformBy(getImageHost().getImageMatrix()), 1);
                        } else if (this.drawEnabled) {
                            if (this.cursorView != null && this.cursorView.path != null && this.cursorView.pathState != null) {
                                drawPath2(this.cursorView.shape, this.cursorView.path);
                                onPathDrawn(this.cursorView.path, this.cursorView.shape);
                            }
                        }
                        this.isDrawing = false;
                    }
                } else if (state == 1) {
                    PointVector currentPoint = new PointVector(this.touchTracker.getXAsDouble(0), this.touchTracker.getYAsDouble(0));
                    if (this.drawEnabled && action == MotionEvent.ACTION_MOVE && !this.multiTouch && this.isDrawing) {
                        showCursor(currentPoint);
                        updateOverlay(currentPoint);
                    }
                    // In state 1 moves only update the cursor. The up sends stroke state 1,
                    // commits a checkpoint and returns early, skipping the shared up handling
                    // below.
                    if (this.drawEnabled && this.isDrawing && action == MotionEvent.ACTION_UP) {
                        showCursor(currentPoint);
                        updateOverlay(currentPoint);
                        onStroke(currentPoint.inverseTransformBy(getImageHost().getImageMatrix()), 1);
                        this.isDrawing = false;
                        commitLayer();
                        hideCursor();
                        stopOverlay();
                        return true;
                    }
                } else if (state == 2) {
                    PointVector currentPoint = new PointVector(this.touchTracker.getXAsDouble(0), this.touchTracker.getYAsDouble(0));
                    if (this.drawEnabled) {
                        showCursor(currentPoint);
                        updateOverlay(currentPoint);
                    }
                    // In state 2 the up draws a line in image pixels from the down point to the up
                    // point; if the finger did not move, false is returned and isDrawing stays
                    // set.
                    if (this.isDrawing && action == MotionEvent.ACTION_UP && this.drawEnabled && getImageHost() != null) {
                        hideCursor();
                        stopOverlay();
                        PointVector inversePoint = this.downPoint.inverseTransformBy(getImageHost().getImageMatrix());
                        PointVector currentPointTransformed = currentPoint.inverseTransformBy(getImageHost().getImageMatrix());
                        onLine(inversePoint, currentPointTransformed);
                        if (this.downPoint.posX == currentPoint.posX && this.downPoint.posY == currentPoint.posY) {
                            return false;
                        }
                        this.isDrawing = false;
                        return true;
                    }
                }
                // Any other up while drawing is enabled hides the cursor and zoom and records a
                // checkpoint, unless in lock mode.
                if (action == MotionEvent.ACTION_UP && this.drawEnabled) {
                    hideCursor();
                    stopOverlay();
                    commitLayer();
                }
            }
            return true;
        }
        // The first two pointers go to the controller as a type 2 touch event, flagged when the
        // action is up; refresh2 then lets subclasses recompute sizes for the new zoom.
        hideCursor();
        stopOverlay();
        PointVector p1 = new PointVector(this.touchTracker.getXAsDouble(0), this.touchTracker.getYAsDouble(0));
        PointVector p2 = new PointVector(this.touchTracker.getXAsDouble(1), this.touchTracker.getYAsDouble(1));
        getTouchController().handleTouchState(new TouchEvent(2, p1, p2, this.touchTracker.getAction() == MotionEvent.ACTION_UP));
        refresh2();
        this.isDrawing = false;
        this.multiTouch = true;
        return true;
    }

    @Override
    public void initialize() {
        // The gesture detector must be set before any touch, since onTouch calls it unchecked, and
        // setupViews must run before cursorView is sized below.
        prepareEffect();
        getImageHost().reset();
        this.gestureDetector = getTouchController().getGestureDetector();
        setupViews();
        try {
            // originalBitmap is what dispose restores, and a mutable ARGB_8888 copy becomes the
            // working bitmap; running out of memory goes to CrashHelper instead of propagating.
            this.originalBitmap = Bitmap.createBitmap(getTouchController().getBitmap());
            this.backupBitmap = getTouchController().getBitmap().copy(Bitmap.Config.ARGB_8888, true);
            getTouchController().setBitmap(this.backupBitmap);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            CrashHelper.handleCrash(getTouchController());
        }
        if (this.introTextRes != 0 && this.showIntro) {
            // Any earlier intro hint is released before a new one is created.
            if (this.introHint != null) {
                this.introHint.release();
                this.introHint = null;
            }
            this.introHint = SoundPlayer.create(getEditLayout().getSnackbarLayout(), this.introTextRes, -1, 1);
            this.introHint.start();
        }
        this.isDirty = false;
        this.ignoreMove = false;
        // Subclasses that load progress before calling this get their saved size here. The zoom
        // overlay starts pending and closed, and the first checkpoint gives undo a base state.
        this.radius = mapProgressToRadius(this.progress);
        this.cursorView.setRadius((int) (this.radius * this.scale));
        setBrushSize((int) (this.radius * this.scale));
        this.overlay = new ZoomViewHolder(getEditLayout().getActivityContext(), getTouchController());
        this.overlay.setPending(true);
        this.overlay.setClosed(true);
        this.overlay.setZoomInfo(this.cursorView);
        this.overlay.setZoomSize((int) (this.radius * this.scale));
        getEditLayout().getActionHandler().addCheckPoint(getImageHost().getBitmap(), false);
    }

    public void togglePanel() {
        if (this.toolPanel.getVisibility() == View.VISIBLE) {
            setPanelVisible(false);
        } else {
            setPanelVisible(true);
        }
    }

    /**
     * Records the shown bitmap with the given value in history, then refreshes undo and redo and
     * the compare button's enabled state.
     */
    public void applyStrength(int strength) {
        getEditLayout().getHistoryManager().record(getImageHost().getBitmap(), strength);
        getEditLayout().refreshUndoRedo();
        updateEnabledState();
    }

    public void releasePress() {
        this.touchView.setPressed(false);
        // With keepOriginal set, the source bitmap stays shown.
        if (!this.keepOriginal) {
            getTouchController().setBitmap(this.backupBitmap);
        }
    }

    /**
     * Hook for subclasses: state is 0 on down, 2 on move and 1 on up, and point is in image
     * pixels.
     */
    public void onStroke(PointVector point, int state) {
    }

    /**
     * Hook for straight-line edits; both points are in image pixels.
     */
    public void onLine(PointVector startPoint, PointVector endPoint) {
    }

    /**
     * Piecewise linear through (0, minRadius), (50, midRadius) and (100, maxRadius), truncated to
     * int. Above 50, a = (max - mid) / 50 and b = 2 * mid - max, so 100 yields max. With min 10,
     * mid 20 and max 30, progress 75 gives 0.2 * 75 + 10 = 25, and progress 25 gives 0.2 * 25 + 10
     * = 15.
     */
    public int mapProgressToRadius(int progress) {
        int radius;
        if (progress == 50) {
        	radius = this.midRadius;
        	return radius;
        }
        float a;
        float b;
        if (progress > 50) {
            a = ((float) this.maxRadius - this.midRadius) / 50.0f;
            // b = max - a * 100
            b = this.midRadius * 2 - this.maxRadius ;
            
        } else {
            a = ((float) this.midRadius - this.minRadius) / 50.0f;
            b = this.minRadius ;
           
        }
        radius = (int)(a * progress + b);
        return radius;
    }

    /**
     * Posted by setPanelVisible to hide the panel 2000 ms after it is shown.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
        	hidePanel();
        }
    };

    // 滑条布局
    private DegreeBarLayout seekBarLayout;

}
