/*
 * An image view clipped to a circle, with a magnified path and a crosshair drawn over the image.
 * onLayout rebuilds the circular clip path. onDraw clips, draws the image, then reads the
 * ZoomViewHolder state. When the holder is closed, it draws the holder's path enlarged 1.5 times
 * around pivot and centered in the view. When it is pending, it draws a four-arm cross from the
 * center. The view renders through a software layer.
 */
package com.pritenia.photo.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import app.core.DefaultPaint;
import app.core.DensityUtil;
import app.core.PhotoTouchController;
import app.core.PointVector;
import app.core.ZoomViewHolder;

public class ShapeImageView extends ImageView {

	/**
	 * The point, in path coordinates, that is drawn at the view's center. It must be non-null
	 * whenever the holder reports closed.
	 */
	public PointVector pivot;
	public float scale;
	public int radius;
	public int offsetX;
	public int offsetY;
	private ZoomViewHolder zoomViewHolder = null;
	private PhotoTouchController screenControl;
	private DefaultPaint strokePaint = new DefaultPaint();
	public Path clipPath = new Path();
	public static final int STROKE_WIDTH = 2;

	public ShapeImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setARGB(0xff, 0xff, 0xff, 0xff);
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	@Override
	public void onDraw(Canvas canvas) {
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
		int count = canvas.save();
		int width = getWidth();
		int height = getHeight();
		// Integer division: a width of 201 gives cx = 100.
		int cx = width / 2;
		int cy = height / 2;
		if (zoomViewHolder != null && zoomViewHolder.isClosed()) {
			Path path = zoomViewHolder.getZoomPath();
			DefaultPaint paint = zoomViewHolder.getPaint();
			int layer = canvas.save();
			// Transforms apply right to left, so a path point p lands at center + 1.5 × (p −
			// pivot). With pivot (300,400), the point (310,400) lands 15 px right of center.
			canvas.translate(cx, cy);
			canvas.scale(1.5f, 1.5f);
			canvas.translate(-pivot.posX, -pivot.posY);
			if (path != null) {
				canvas.drawPath(path, paint);
			}

			canvas.restoreToCount(layer);
		}

		if (zoomViewHolder != null && zoomViewHolder.isPending()) {
			int l = zoomViewHolder.getZoomSize();
			canvas.save();
			strokePaint.setStrokeWidth(DensityUtil.dipToPx(STROKE_WIDTH));
			canvas.translate(cx, cy);
			// The rotations add up. i = 0..3 adds 0, 90, 180 and 270 degrees, which gives arms at
			// 0°, 90°, 270° and 540° (that is, 180°). So all four directions are covered, each arm
			// l px long.
			for (int i = 0; i < 4; i++) {
				canvas.rotate(90 * i);
				canvas.drawLine(0, 0, l, 0, strokePaint);
			}
			canvas.restore();
		}
		// Also unwinds the save made for the cross, which restore already popped. The canvas
		// returns to its state from before this method's own saves.
		canvas.restoreToCount(count);
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		clipPath.reset();
		float width = getWidth();
		float height = getHeight();

		// The diameter equals the shorter side. A 200×300 view gets radius 100, centered at
		// (100,150).
		clipPath.addCircle(width / 2.0f, height / 2.0f, Math.min(width, height) / 2.0f, Path.Direction.CCW);
		clipPath.close();
	}

	public void setScreenControl(PhotoTouchController screenControl) {
		this.screenControl = screenControl;
	}

	public void setZoomViewHolder(ZoomViewHolder zoomViewHolder) {
		this.zoomViewHolder = zoomViewHolder;
	}
}
