/*
 * Holds four corner points and maps all of them through a matrix into a new Quad, leaving this
 * one's fields as they were.
 */
package app.core;

import android.graphics.Matrix;

/**
 * Four corners of an image, e.g. its bounds mapped into view coordinates.
 */
public class Quad {
    public PointVector topLeft;
    public PointVector topRight;
    public PointVector bottomRight;
    public PointVector bottomLeft;

    /**
     * Every corner must be set; a null corner throws when transformBy is called on it.
     */
    public Quad mapBy(Matrix matrix) {
        Quad q = new Quad();
        q.topLeft = topLeft.transformBy(matrix);
        q.topRight = topRight.transformBy(matrix);
        q.bottomRight = bottomRight.transformBy(matrix);
        q.bottomLeft = bottomLeft.transformBy(matrix);
        return q;
    }
}
