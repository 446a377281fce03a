/*
 * A plain mutable holder: the constructor copies its four arguments into public fields that
 * callers read or change directly.
 */
package app.core;

/**
 * One touch step for PhotoTouchController: the finger count, the first two pointers (one finger
 * passes the same point twice) and whether this step released a finger.
 */
public class TouchEvent {
    public int pointerCount;
    public PointVector first;
    public PointVector second;
    public boolean released;

    public TouchEvent(int pointerCount, PointVector first, PointVector second, boolean released) {
        this.pointerCount = pointerCount;
        this.first = first;
        this.second = second;
        this.released = released;
    }
}
