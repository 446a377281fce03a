/*
 * Adds no state to PointVector; only the type differs.
 */
package app.core;

/**
 * The last touch position of the cursor overlay, in view coordinates.
 */
public class TouchPoint extends PointVector {
    public TouchPoint(float x, float y) {
        super(x, y);
    }
}
