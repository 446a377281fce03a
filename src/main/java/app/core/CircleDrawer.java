/*
 * Draws one indicator item: a background circle in the unselected color at the given point, then
 * the item's own circle in the selected color on top of it.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.rd.draw.data.Orientation;

public class CircleDrawer extends BaseDrawer {

    public CircleDrawer(@NonNull Paint paint, @NonNull EditorModel indicatorManager) {

        super(paint, indicatorManager);
    }

    /**
     * Values other than CirclePosition are ignored. position is used as x and coordinate as y; the
     * item's main axis maps to x in horizontal orientation and to y otherwise.
     */
    public void drawItem(@NonNull Canvas canvas, @NonNull EditorCallback value, int position, int coordinate) {
        if (!(value instanceof CirclePosition)) {
            return;
        }
        CirclePosition item = (CirclePosition) value;
        int unselectedColor = this.model.getUnselectedColor();
        int selectedColor = this.model.getSelectedColor();
        float radius = this.model.getRadius();

        this.paint.setColor(unselectedColor);
        canvas.drawCircle(position, coordinate, radius, this.paint);

        this.paint.setColor(selectedColor);

        if (this.model.getOrientation() == Orientation.HORIZONTAL) {
            canvas.drawCircle(item.getMainAxisCoordinate(), item.getCrossAxisCoordinate(), item.getRadius(), this.paint);
        } else {
            canvas.drawCircle(item.getCrossAxisCoordinate(), item.getMainAxisCoordinate(), item.getRadius(), this.paint);
        }
    }
}
