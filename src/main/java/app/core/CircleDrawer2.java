/*
 * Draws one indicator circle per call, choosing its radius, color and paint from the current
 * indicator settings, which are read fresh on every draw. Scaling follows the isSelectedItem flag,
 * while color follows the position compared with the selected position. Under FILL, circles other
 * than the selected one are drawn as outlines.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.rd.animation.type.AnimationType;

public class CircleDrawer2 extends BaseDrawer
{

	/**
	 * Outline paint for the non-selected circles under FILL; its width is set again from the
	 * current stroke on each use.
	 */
	private Paint strokePaint = new Paint ();

	public CircleDrawer2 (@NonNull Paint paint, @NonNull EditorModel indicator)
	{
		super(paint, indicator);

		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setAntiAlias(true);
		strokePaint.setStrokeWidth(indicator.getStroke());
	}

	public void drawCircle (@NonNull Canvas canvas, int position, boolean isSelectedItem, int coordinateX, int coordinateY)
	{
		float radius = b.getRadius();
		int stroke = b.getStroke();
		float scaleFactor = b.getScaleFactor();
		int selectedColor = b.getSelectedColor();
		int unselectedColor = b.getUnselectedColor();
		int selectedPosition = b.getSelectedPosition();
		AnimationType animationType = b.getAnimationType();

		// SCALE resizes every circle except the selected item and SCALE_DOWN resizes only the
		// selected item. For example, radius 6 with scaleFactor 0.7 becomes 4.2.
		if ((animationType == AnimationType.SCALE && !isSelectedItem) ||
			(animationType == AnimationType.SCALE_DOWN && isSelectedItem))
		{
			radius *= scaleFactor;
		}

		// The color choice compares positions and does not use isSelectedItem, so the two
		// decisions are made independently.
		boolean isSelectedColor = (position == selectedPosition);
		int color = unselectedColor;
		if (isSelectedColor)
		{
			color = selectedColor;
		}

		Paint paint = a;
		if (animationType == AnimationType.FILL && !isSelectedColor)
		{
			paint = strokePaint;
			// The width is reset on every draw because the stroke value is read per call and may
			// differ from the one set in the constructor.
			paint.setStrokeWidth(stroke);
		}

		paint.setColor(color);
		canvas.drawCircle(coordinateX, coordinateY, radius, paint);
	}
}
