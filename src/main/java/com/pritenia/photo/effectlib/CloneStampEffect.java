/*
 * Clones circular, soft-edged patches of the photo. Each stamp cuts a brush-sized cell from a
 * working layer around a source point and draws it centred on the finger, with both points in
 * image pixels. initialize copies the shown bitmap into that ARGB_8888 layer and makes it the
 * displayed bitmap, so stamps show at once. setBrushSize turns the screen brush size into an image
 * radius using the view scale, and rebuilds the radial alpha mask that shapes every cell. onStroke
 * is driven by PartialEffect.onTouch: it takes the source from the brush view's target point,
 * fills gaps on fast moves with a stamp every 8 pixels, and records the layer in history when a
 * stroke that moved outside target mode ends.
 */
package com.pritenia.photo.effectlib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

import com.pritenia.erase.photo.clonestamp.R;

import app.core.EditLayoutController;
import app.core.PointVector;
import app.core.SettingUtil;

/**
 * 克隆印章效果控制类
 * 处理手指选择源区域并复制到目标位置的功能
 */
public class CloneStampEffect extends PartialEffect {

    /**
     * Screen-pixel size last passed to setBrushSize; refresh2 reapplies it so the image-space
     * radius follows zoom changes.
     */
    private int brushSize;     // 当前笔刷尺寸

    /**
     * Both are in image pixels and are derived in setBrushSize; diameter is always 2 *
     * brushRadius, so the mask and every stamp cell are square with an even side.
     */
    private int diameter;      // 笔刷直径
    private int brushRadius;   // 笔刷半径

    /**
     * Image-space source and finger points of the previous stamp in the current stroke. The next
     * move interpolates from them, and finger up clears them so a new stroke never interpolates
     * from the old one.
     */
    private PointVector lastTargetPoint;   // 上一个目标点
    private PointVector lastPoint;         // 上一个触摸点
    private PointVector pendingPoint;

    private Paint paint;                    // 画笔
    private Bitmap layerBitmap;             // 图层位图
    private Bitmap maskBitmap;              // 遮罩位图

    private Canvas layerCanvas;            // 图层画布

    public String tag2 = "CloneStampEffect";           // 日志标签

    /**
     * Finger travel in image pixels between interpolated stamps; a move of 8 pixels or less stamps
     * only at the new point.
     */
    private static final int STAMP_STEP = 8;  // 印章步进距离

    /**
     * hasMoved is reset on down and set by any move. hasHit is set when hitTest places the down
     * point inside the brush view target, and it suppresses stamping until finger up.
     */
    private boolean hasMoved;        // 是否已移动
    private boolean hasHit;          // 是否命中目标

    private int imageWidth;           // 图像宽度
    private int imageHeight;          // 图像高度

    /**
     * The radius limits come from dimension resources, and midRadius is their integer mean, which
     * mapProgressToRadius returns at progress 50; a scale of 1 makes the screen brush size equal
     * to the mapped radius.
     */
    public CloneStampEffect(EditLayoutController layout) {
        super(layout);
        introTextRes = R.string.user_intro_stamp_text;
        labelRes = R.string.effect_remover_label;

        // 初始化半径设置
        maxRadius = layout.getActivityContext().getResources().getDimensionPixelOffset(R.dimen.effect_clone_stamp_radius_max);
        minRadius = layout.getActivityContext().getResources().getDimensionPixelOffset(R.dimen.effect_clone_stamp_radius_min);
        midRadius = (maxRadius + minRadius) / 2;

        scale = 1.0f;
    }

    /**
     * 恢复图层
     */
    private void restoreLayer() {
        // Re-sets the layer as the shown bitmap, then records it in history with the value 110,
        // the same number getEffectType returns.
        getImageHost().setBitmap(this.layerBitmap);
        applyStrength(110);
    }

    /**
     * 初始化图层
     */
    private void initLayer() {
        // Copies whatever bitmap the host shows into a new ARGB_8888 layer and displays the layer
        // instead, so stamps drawn on layerCanvas appear directly; the paint must already exist,
        // which initialize ensures by creating it first.
        Bitmap bitmap = getImageHost().getBitmap();
        imageHeight = bitmap.getHeight();
        imageWidth = bitmap.getWidth();
        this.layerBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        this.layerCanvas = new Canvas(this.layerBitmap);
        this.layerCanvas.drawBitmap(bitmap, 0.0f, 0.0f, this.paint);
        getImageHost().setBitmap(this.layerBitmap);
    }

    /**
     * 在指定位置应用印章效果
     * @param sourcePoint 源点
     * @param targetPoint 目标点
     */
    private void stampAt(PointVector sourcePoint, PointVector targetPoint) {
        // Source coordinates are truncated to whole pixels; the cell is cut from the layer around
        // this point and drawn centred on targetPoint.
        int x = (int) sourcePoint.posX;
        int y = (int) sourcePoint.posY;

        // Skips the stamp when the brush lies wholly left or right of the image.
        if (x + this.brushRadius > 0 && x - this.brushRadius < this.imageWidth) {
            int startY = 0;
            int startX;
            int width;
            int left;

            // 处理X轴方向
            if (x - this.brushRadius < 0) {
                // The brush hangs off the left edge, so the first startX columns of the cell are
                // skipped. For example, x = 5 with brushRadius = 20 gives startX = 15, width = 25
                // and left = 0.
                startX = -(x - this.brushRadius);
                width = this.diameter - startX;
                left = 0;
            } else {
                // Right-edge clip: with x = 95, brushRadius = 20 and imageWidth 100, left = 75 and
                // width = 25, and the cell columns start at startX = 0.
                if (x + this.brushRadius > this.imageWidth) {
                    left = x - this.brushRadius;
                    width = this.imageWidth - left;
                } else {
                    left = x - this.brushRadius;
                    width = this.diameter;
                }
                startX = 0;
            }

            // The vertical bounds mirror the horizontal ones: startY, height and top are chosen as
            // startX, width and left were.
            if (y + this.brushRadius >= 0 && y - this.brushRadius <= imageHeight) {
                int height;
                int top;
                // 处理Y轴方向
                if (y - this.brushRadius < 0) {
                    startY = -(y - this.brushRadius);
                    height = this.diameter - startY;
                    top = 0;
                } else if (y + this.brushRadius > imageHeight) {
                    top = y - this.brushRadius;
                    height = imageHeight - top;
                } else {
                    top = y - this.brushRadius;
                    height = this.diameter;
                }
                // A fresh diameter-sized cell is built for each stamp and recycled once it has
                // been drawn onto the layer.
                Bitmap bitmapCell = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmapCell);
                canvas.save();
                Rect maskRect = new Rect(startX, startY, startX + width, startY + height);
                // The mask alpha for the visible part goes into the cell first; SRC_IN then keeps
                // layer pixels only where that alpha is present, giving a soft circular patch.
                canvas.drawBitmap(this.maskBitmap, maskRect, maskRect, this.paint);
                this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                Rect sourceRect = new Rect(left, top, left + width, top + height);
                Rect cellRect = new Rect(startX, startY, width + startX, height + startY);
                canvas.drawBitmap(this.layerBitmap, sourceRect, cellRect, this.paint);
                // The same paint draws the cell onto the layer and is used by later stamps, so
                // SRC_IN must not stay set on it.
                this.paint.setXfermode(null);
                canvas.restore();
                // Offsetting by brushRadius centres the cell on the target. Clipped source columns
                // keep their cell offset, so the patch stays aligned near the image edges.
                this.layerCanvas.drawBitmap(bitmapCell, targetPoint.posX - this.brushRadius, targetPoint.posY - this.brushRadius, this.paint);
                bitmapCell.recycle();
            }
        }
    }

    /**
     * 创建遮罩位图
     */
    private void createMaskBitmap() {
        // The ALPHA_8 mask is opaque at the centre and fades to transparent at brushRadius. It is
        // rebuilt on every brush size change.
        maskBitmap = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ALPHA_8);
        Canvas canvas = new Canvas(maskBitmap);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        gradientDrawable.setGradientRadius(brushRadius);
        // Opaque black at the centre fades to transparent at the gradient radius; the ALPHA_8
        // bitmap keeps only that alpha.
        gradientDrawable.setColors(new int[] {Color.BLACK, 0});
        gradientDrawable.setBounds(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
        gradientDrawable.draw(canvas);
    }

    @Override
    public void setBrushSize(int size) {
        this.brushSize = size;

        float[] matrixValues = new float[9];
        getImageHost().getImageMatrix().getValues(matrixValues);

        // Converts the on-screen brush size to image pixels using the view's X scale. For example,
        // size 40 at scale 2 gives brushRadius 20 and diameter 40. If the scale is larger than the
        // size, brushRadius is kept at 1 so the mask is never zero-sized.
        brushRadius = Math.max(1, (int) (brushSize / matrixValues[Matrix.MSCALE_X]));
        this.diameter = 2 * brushRadius;

        createMaskBitmap();
        // Fetched lazily because PartialEffect.initialize calls setBrushSize before this class's
        // initialize assigns brushView.
        if (this.brushView == null) {
            this.brushView = getTouchController().getScaleControl();
        }
        // The brush view gets the screen-space size, while stamping uses the image-space radius.
        this.brushView.setRadius(size);
    }

    @Override
    public void onStroke(PointVector point, int state) {
        // States follow PartialEffect.onTouch: 0 is finger down, 2 is a move and 1 is finger up,
        // with point already in image pixels.
        if (state == 2) {
            this.hasMoved = true;

            // 更新画笔视图
            notifyPoint(point, 2, this.hasHit);
            
            // 如果尚未命中目标，则应用印章效果
            if (!this.hasHit) {
                // 将目标点从视图空间变换到图像空间
                PointVector transformedPoint = this.brushView.getTargetPoint().inverseTransformBy(getImageHost().getImageMatrix());
                if (this.lastPoint != null) {
                    int distance = (int) PointVector.distance(point, this.lastPoint);
                    if (distance > STAMP_STEP) {
                        // 计算插值步长
                        int step = distance / STAMP_STEP;
                        // For a 40-pixel horizontal move, step = 5 and deltaX = 8, so the loop
                        // stamps at offsets 8, 16, 24 and 32, and the stamp after the loop covers
                        // 40. The deltas come from the finger path and are added to both the
                        // previous source and the previous finger point, which keeps their offset
                        // fixed.
                        int deltaX = (int) (point.posX - this.lastPoint.posX) / step;
                        int deltaY = (int) (point.posY - this.lastPoint.posY) / step;
                        
                        // 沿着上一个点到当前点的路径应用印章效果
                        for (int i = 1; i < step; i++) {
                            int offsetX = i * deltaX;
                            int offsetY = i * deltaY;
                            PointVector stepSource = new PointVector(this.lastTargetPoint.posX + offsetX,
                                    this.lastTargetPoint.posY + offsetY);
                            PointVector stepTarget = new PointVector(this.lastPoint.posX + offsetX,
                                    this.lastPoint.posY + offsetY);
                            
                            stampAt(stepSource, stepTarget);
                        }
                    }
                    
                    this.lastTargetPoint = null;
                    this.lastPoint = null;
                }

                stampAt(transformedPoint, point);
                
                // 保存当前点作为下一次绘制的参考点
                this.lastTargetPoint = transformedPoint;
                this.lastPoint = point;
            }

        } else if (state == 0) {
            this.hasMoved = false;
            // hasHit is only set here and is cleared on finger up, so a stroke that starts on the
            // target stays in that mode until it ends.
            boolean isOnTarget = hitTest(point);
            
            if (isOnTarget) {
                this.hasHit = true;
            }
            // If the host now shows a different bitmap, the layer is rebuilt from it so stamps
            // land on what is displayed.
            if(getImageHost().getBitmap() != this.layerBitmap) {
                initLayer();
            }
            
            notifyPoint(point, 0, this.hasHit);

        } else if (state == 1) {
            this.lastTargetPoint = null;
            this.lastPoint = null;
            
            // Only a stroke that moved outside target mode is recorded in history; otherwise the
            // brush view gets a final up notification.
            if (this.hasMoved && !this.hasHit) {
                restoreLayer();
            } else {
                notifyPoint(point, 1, true);
            }
            this.hasHit = false;
        }
    }

    @Override
    public boolean finish() {
        // The snapped progress is saved before base teardown, and initialize reads it back.
        SettingUtil.setEffectClone(this.progress);
        return super.finish();
    }

    @Override
    public void initialize() {
        // Progress is loaded before super.initialize because the base computes the radius from it;
        // isDirty is set again afterwards because the base clears it.
        this.progress = SettingUtil.getEffectClone();
        super.initialize();
        this.isDirty = true;
        // Enabling drawing lets the base forward strokes, and the paint is created before
        // initLayer draws with it.
        setDrawEnabled(true);
        this.paint = new Paint();
        if (this.brushView == null) {
            this.brushView = getTouchController().getScaleControl();
        }
        initLayer();
    }

    @Override
    public void refresh2() {
        // The base calls this after two-finger gestures; reapplying the stored screen size
        // recomputes brushRadius and the mask for the new image scale.
        super.refresh2();
        this.brushView.postInvalidate();
        setBrushSize(this.brushSize);
    }

    @Override
    public int getEffectType() {
        // The same value is passed to applyStrength when a stroke is recorded.
        return 110;
    }
}
