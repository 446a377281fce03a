/*
 * Keeps a reference to the last event, not a copy, so every getter reads that event's current
 * state; setEvent must run before any getter, since the field starts null.
 */
package app.core;

import android.view.MotionEvent;

/**
 * Holds the last MotionEvent handed to setEvent and answers for it.
 */
public class TouchEventTracker implements TouchEventWrapper {
    private MotionEvent event;

    @Override
    public void setEvent(MotionEvent event) {
        this.event = event;
    }

    /** The action without the pointer index bits, e.g. ACTION_POINTER_UP for any finger. */
    @Override
    public int getAction() {
        return event.getAction() & MotionEvent.ACTION_MASK;
    }

    @Override
    public int getPointerCount() {
        return event.getPointerCount();
    }

    @Override
    public float getX(int index) {
        // index is a pointer index from 0 to getPointerCount() - 1, not a pointer id.
        return event.getX(index);
    }

    @Override
    public float getY(int index) {
        return event.getY(index);
    }

    @Override
    public double getXAsDouble(int index) {
        // The float value widened to double without rounding.
        return event.getX(index);
    }

    @Override
    public double getYAsDouble(int index) {
        return event.getY(index);
    }
}
