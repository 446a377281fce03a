/*
 * Static helpers for the angle and distance between two points, with variants that take the first
 * two pointers of a touch event wrapper.
 */
package app.core;

public class GeometryUtils {
    public static double angleDegrees(double x1, double y1, double x2, double y2) {
        // Coordinates are truncated to int before computing, so 10.9 counts as 10 and -0.5 counts
        // as 0.
        return angleDegreesInt((int) x1, (int) y1, (int) x2, (int) y2);
    }

    /**
     * Returns the angle of the vector from point 1 to point 2 in degrees, in the range -180 to
     * 180. For example, (0,0) to (0,10) gives atan2(10,0), which is 90.
     */
    public static double angleDegreesInt(int x1, int y1, int x2, int y2) {
        // radians to degrees
        return Math.atan2(y2 - y1, x2 - x1) * 57.29577951308232;
    }

    /**
     * Reads pointer indices 0 and 1, so the wrapped event must hold at least two pointers.
     */
    public static double angleOfPoints(TouchEventWrapper touchEventWrapper) {
        return angleDegrees(touchEventWrapper.getX(0), touchEventWrapper.getY(0), touchEventWrapper.getX(1), touchEventWrapper.getY(1));
    }

    public static double distance(double x1, double y1, double x2, double y2) {
        return distanceInt((int) x1, (int) y1, (int) x2, (int) y2);
    }

    public static double distanceInt(int x1, int y1, int x2, int y2) {
        // Uses int arithmetic before the square root. For example, (0,0) to (3,4) gives
        // sqrt(9+16), which is 5.
        return Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
    }

    public static double distanceOfPoints(TouchEventWrapper touchEventWrapper) {
        return distance(touchEventWrapper.getX(0), touchEventWrapper.getY(0), touchEventWrapper.getX(1), touchEventWrapper.getY(1));
    }
}
