/*
 * ImageView that darkens while pressed. A change in pressed state forces a redraw, and each draw
 * pass paints a translucent black layer over the image whenever the view is pressed.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PressedImageView extends ImageView {

  public PressedImageView(Context context) {
    super(context);
  }

  public PressedImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PressedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }


  @Override
  public void dispatchSetPressed(boolean pressed) {
    super.dispatchSetPressed(pressed);
    // Without this redraw, the overlay would not appear or clear until some unrelated
    // invalidation.
    invalidate();
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (isPressed()) {
      canvas.drawColor(0x33000000);
    }
  }
}
