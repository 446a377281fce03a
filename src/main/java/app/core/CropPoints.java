/*
 * Shared static state: callers write the four corners in place, and the helpers read them to find
 * the top-left start and the winding direction.
 */
package app.core;

/**
 * The four corners of the crop selection in view coordinates, kept as a ring.
 */
public class CropPoints {
    public static PointVector[] points = {
            new PointVector(), new PointVector(), new PointVector(), new PointVector()};

    /** Index of the top-left corner: the one with the smallest x + y. */
    public static int getStartIndex() {
        int start = 0;
        for (int i = 1; i < 4; i++) {
            // Strict less-than keeps the lower index on a tie. For corners (0,0), (10,0), (10,10)
            // and (0,10) the sums are 0, 10, 20 and 10, so index 0 is chosen.
            if (points[i].posX + points[i].posY < points[start].posX + points[start].posY) {
                start = i;
            }
        }
        return start;
    }

    /** True when the ring runs counter-clockwise on screen (y pointing down). */
    public static boolean isReversed() {
        return PointVector.cross(points[0], points[1], points[2]) < 0;
    }
}
