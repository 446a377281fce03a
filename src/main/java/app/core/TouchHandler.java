/*
 * Declares intercept and handle touch callbacks, each returning a boolean.
 */
package app.core;

import android.view.MotionEvent;

public interface TouchHandler
{
  public abstract boolean onInterceptTouch(MotionEvent event);
  
  public abstract boolean onTouchEvent(MotionEvent event);
}
