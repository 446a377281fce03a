/*
 * Separates touch reading from MotionEvent: setEvent supplies the event and the getters answer for
 * it, as TouchEventTracker does.
 */
package app.core;

import android.view.MotionEvent;

/**
 * Read access to the current MotionEvent: the masked action, the pointer count and the pointer
 * coordinates.
 */
public interface TouchEventWrapper {
    void setEvent(MotionEvent event);

    int getAction();

    int getPointerCount();

    float getX(int index);

    float getY(int index);

    double getXAsDouble(int index);

    double getYAsDouble(int index);
}
