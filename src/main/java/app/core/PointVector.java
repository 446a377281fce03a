/*
 * A mutable 2D float point that also serves as a small geometry toolkit. Static helpers compute
 * cross products, distances, angles and segment crossings, and they map points through the affine
 * part of an android.graphics.Matrix. Instance methods either return a new PointVector or change
 * this one in place. sinCosBetween packs a sine into posX and a cosine into posY, and angleDegrees
 * and extractRotation use the same packing.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Point;

import java.util.ArrayList;

public class PointVector {
    public float posX = 0.0f, posY = 0.0f;


    public PointVector() {
    }


    // Z component of (a - r) x (p - r)
    public static float cross(PointVector a, PointVector p, PointVector r) {
        // Example: a = (1, 0), p = (0, 1), r = (0, 0) gives 1 * 1 - 0 * 0 = 1; swapping a and p
        // gives -1, and 0 means the three points are collinear.
        return (a.posX - r.posX) * (p.posY - r.posY) - (p.posX - r.posX) * (a.posY - r.posY);
    }


    public static float pointDistance(Point a, Point b) {
        // The float cast on the first factor makes each square a float product, so large int
        // differences cannot overflow int.
        return (float) Math.sqrt((float) (b.x - a.x) * (b.x - a.x) + (float) (b.y - a.y) * (b.y - a.y));
    }


    public static float distance(PointVector a, PointVector b) {
        return (float) Math.sqrt((b.posX - a.posX) * (b.posX - a.posX) + (b.posY - a.posY) * (b.posY - a.posY));
    }


    public static double angleDegrees(PointVector a, PointVector b, PointVector r) {
        PointVector sinCos = sinCosBetween(a, b, r);
        // Example: a = (1, 0), b = (0, 1), r = (0, 0) gives sine 1, cosine 0 and 90. Otherwise
        // atan2 takes the sine first and yields degrees from -180 to 180. NaN input passes both
        // checks and returns NaN.
        if (sinCos.posY == 0 && sinCos.posX > 0) {
            return 90;
        }
        if (sinCos.posY == 0 && sinCos.posX < 0) {
            return -90;
        }
        return (Math.atan2(sinCos.posX, sinCos.posY) * 180 / Math.PI);
    }


    /**
     * Intersects the line through a0 perpendicular to a0-b1 with the line through a1 perpendicular
     * to a1-b1. Example: a0 = (0, 0), a1 = (2, 0), b1 = (1, 1) gives a_0 = -1, a_1 = 1, y = 2 / -2
     * = -1 and x = 2 + 1 * (-1 - 0) = 1, so the result is (1, -1).
     */
    public static PointVector intersectLines(PointVector a0, PointVector a1, PointVector b1) {
        PointVector ans = new PointVector();
        PointVector diff_a0_b1 = subtract(b1, a0);
        PointVector diff_a1_b1 = subtract(b1, a1);
        // Axis-aligned case: a vertical a0-b1 and a horizontal a1-b1 make the perpendiculars y =
        // a0.posY and x = a1.posX; the next branch is the mirror case.
        if (diff_a0_b1.posX == 0 && diff_a1_b1.posY == 0) {
            ans.posX = a1.posX;
            ans.posY = a0.posY;
        } else if (diff_a0_b1.posY == 0 && diff_a1_b1.posX == 0) {
            ans.posX = a0.posX;
            ans.posY = a1.posY;
        } else {
            // a_0 and a_1 are x steps per unit y along each perpendicular. A vertical a0-b1 or
            // a1-b1 makes that step infinite, so the next two branches fix y on that side instead
            // of using it.
            float a_0 = (a0.posY - b1.posY) / (b1.posX - a0.posX), a_1 = (a1.posY - b1.posY) / (b1.posX - a1.posX), y_01;
            if (b1.posX == a0.posX) {
                ans.posY = y_01 = a0.posY;
                ans.posX = a1.posX + a_1 * (y_01 - a1.posY);
            } else if (b1.posX == a1.posX) {
                ans.posY = y_01 = a1.posY;
                ans.posX = a0.posX + a_0 * (y_01 - a0.posY);
            } else {
                // Solves a0.posX + a_0 * (y - a0.posY) = a1.posX + a_1 * (y - a1.posY) for y;
                // equal steps mean parallel perpendiculars and a zero divisor.
                y_01 = (a1.posX - a0.posX - a_1 * a1.posY + a_0 * a0.posY) / (a_0 - a_1);
                ans.posY = y_01;
                ans.posX = a1.posX + a_1 * (y_01 - a1.posY);
            }
        }
        return ans;
    }


    public static PointVector extractRotation(Matrix matrix) {
        float[] p = new float[9];
        matrix.getValues(p);
        // A rotation by t with scale s stores s cos t in p[0] and -s sin t in p[1], so dividing by
        // len = s gives the unit values. For 90 degrees at scale 2, p[1] = -2 and len = 2, giving
        // sine 1 and cosine 0; zero scale gives NaN.
        float len = (float)Math.sqrt(p[0] * p[0] + p[1] * p[1]);
        float sin = -p[1] / len, cos = p[0] / len;
        return new PointVector(sin, cos);
    }


    // Sine and cosine of the angle at r between the rays to a and b
    public static PointVector sinCosBetween(PointVector a, PointVector b, PointVector r) {
        // cross is the cross product and dot the dot product of r->a and r->b. If a or b equals r, the
        // length product is zero and both results are NaN.
        float cross = (a.posX - r.posX) * (b.posY - r.posY) - (a.posY - r.posY) * (b.posX - r.posX);
        float dot = (a.posX - r.posX) * (b.posX - r.posX) + (a.posY - r.posY) * (b.posY - r.posY);
        float lengthProduct = (float) Math.sqrt((a.posX - r.posX) * (a.posX - r.posX) + (a.posY - r.posY) * (a.posY - r.posY))
                * (float) Math.sqrt((b.posX - r.posX) * (b.posX - r.posX) + (b.posY - r.posY) * (b.posY - r.posY));
        return new PointVector(cross / lengthProduct, dot / lengthProduct);
    }


    public static PointVector subtract(PointVector a, PointVector b) {
        PointVector ans = new PointVector();
        // Returns b minus a: subtract((1, 1), (4, 5)) is (3, 4).
        ans.posX = b.posX - a.posX;
        ans.posY = b.posY - a.posY;
        return ans;
    }


    public static float widthOf(ArrayList<Point> points) {
        // Seeds min and max from the first point, so an empty list throws
        // IndexOutOfBoundsException; x values 5, -3 and 9 give 12.
        int loX = points.get(0).x, hiX = points.get(0).x;
        for (int i = 0; i < points.size(); i++) {
            if (points.get(i).x < loX) {
                loX = points.get(i).x;
            }
            if (points.get(i).x > hiX) {
                hiX = points.get(i).x;
            }
        }
        return pointDistance(new Point(loX, 0), new Point(hiX, 0));
    }


    public static Point mapPoint(Point p, Matrix m) {
        float[] matrixArray = new float[9];
        m.getValues(matrixArray);
        // Uses only the affine part and truncates toward zero: (1, 1) under a scale of 1.5 maps to
        // (1, 1).
        int x = (int) (p.x * matrixArray[0] + p.y * matrixArray[1] + matrixArray[2]);
        int y = (int) (p.x * matrixArray[3] + p.y * matrixArray[4] + matrixArray[5]);
        return new Point(x, y);
    }


    public static Point inverseMapPoint(Point p, Matrix m) {
        Matrix n = new Matrix();
        m.invert(n);
        return mapPoint(p, n);
    }


    // Writes the crossing point of segments p1-p2 and q1-q2 into out
    public static Boolean clipEdgeIntersection(PointVector p1, PointVector p2, PointVector q1, PointVector q2, PointVector out) {
        // isCollinear is true for any parallel pair, even on separate lines, and out then receives
        // q2.
        if (isCollinear(p1, p2, q1, q2)) {
            out.copyFrom(q2);
            return true;
        }
        // Strict test: segments that only touch at an endpoint do not count, and out is left
        // unchanged.
        if (segmentsCross(p1, p2, q1, q2)) {
            out.copyFrom(p1);
            float numerX =
                    (p1.posX - q1.posX) * (q1.posY - q2.posY) - (p1.posY - q1.posY) * (q1.posX - q2.posX);
            float denomX =
                    (p1.posX - p2.posX) * (q1.posY - q2.posY) - (p1.posY - p2.posY) * (q1.posX - q2.posX);
            // Position of the crossing along p1-p2; parallel pairs returned above, so denomX is
            // nonzero. Example: p1 = (0, 0), p2 = (2, 0), q1 = (1, -1), q2 = (1, 1) gives 2 / 4 =
            // 0.5, so out = (1, 0).
            float nonCommonDifX = numerX / denomX;
            out.posX += (p2.posX - p1.posX) * nonCommonDifX;
            out.posY += (p2.posY - p1.posY) * nonCommonDifX;
            return true;
        }
        return false;
    }


    public static Boolean segmentsCross(PointVector p1, PointVector p2, PointVector q1, PointVector q2) {
        return onOppositeSides(p1, p2, q1, q2) && onOppositeSides(q1, q2, p1, p2);
    }


    public static PointVector midpoint(PointVector p1, PointVector p2) {
        PointVector middle = new PointVector();
        middle.setXY((p1.posX + p2.posX) / 2.0f, (p1.posY + p2.posY) / 2.0f);
        return middle;
    }


    public static Boolean onOppositeSides(PointVector p1, PointVector p2, PointVector q1, PointVector q2) {
        // True only when p1 and p2 lie strictly on opposite sides of the line through q1 and q2; a
        // point on that line makes the product 0.
        return cross(q1, p1, q2) * cross(q1, p2, q2) < 0;
    }


    public static Boolean isCollinear(PointVector p1, PointVector p2, PointVector q1, PointVector q2) {
        // Zero cross product of the two directions: true for parallel or collinear segments and
        // whenever a segment has equal endpoints.
        return (p1.posX - p2.posX) * (q1.posY - q2.posY) - (q1.posX - q2.posX) * (p1.posY - p2.posY) == 0;
    }


    public static int[] toCoordinateArray(ArrayList<Point> points) {
        // Null or empty input returns null, not an empty array.
        if (points == null || points.size() == 0) {
            return null;
        }
        int[] output = new int[points.size() * 2];
        // Even slots take x and odd slots take y of point i / 2: [(1, 2), (3, 4)] becomes [1, 2,
        // 3, 4].
        for (int i = 0; i < output.length; i++) {
            if (i % 2 == 0) {
                output[i] = points.get(i / 2).x;
            } else {
                output[i] = points.get((i - 1) / 2).y;
            }
        }
        return output;
    }


    public PointVector plus(PointVector o) {
        float posX = this.posX + o.posX;
        float posY = this.posY + o.posY;
        return new PointVector(posX, posY);
    }


    public void translate(float transX, float transY) {
        this.posX += transX;
        this.posY += transY;
    }


    public PointVector transformBy(Matrix m) {
        float[] matrixArray = new float[9];
        m.getValues(matrixArray);
        // Affine part only; the perspective row is ignored.
        float x = matrixArray[0] * posX + matrixArray[1] * posY + matrixArray[2];
        float y = matrixArray[3] * posX + matrixArray[4] * posY + matrixArray[5];
        return new PointVector(x, y);
    }


    public PointVector inverseTransformBy(Matrix m) {
        Matrix n = new Matrix();
        m.invert(n);
        return transformBy(n);
    }


    @Override
    public String toString() {
        return " " + posX + " " + posY;
    }


    public PointVector rotate(float t) {
        // Rotates about the origin by t radians: (1, 0) rotated by pi / 2 gives about (0, 1).
        float x = this.posX * (float)Math.cos(t) - this.posY * (float)Math.sin(t);
        float y = this.posX * (float)Math.sin(t) + this.posY * (float)Math.cos(t);
        return new PointVector(x, y);
    }


    public void setCoords(double x, double y) {
        this.posX = (float) x;
        this.posY = (float) y;
    }


    public void setXY(float x, float y) {
        this.posX = x;
        this.posY = y;
    }


    public void copyFrom(PointVector v) {
        this.posX = v.posX;
        this.posY = v.posY;
    }


    public void scale(float c) {
        this.posX *= c;
        this.posY *= c;
    }


    public Point toPoint() {
        Point p = new Point();
        // Casts truncate toward zero: (2.7, -2.7) becomes (2, -2).
        p.x = (int) posX;
        p.y = (int) posY;
        return p;
    }


    public PointVector(float x, float y) {
        this.posX = x;
        this.posY = y;
    }


    public PointVector(double x, double y) {
        this.posX = (float) x;
        this.posY = (float) y;
    }


    public PointVector(PointVector v) {
        this.posX = v.posX;
        this.posY = v.posY;
    }


    public PointVector(Point p) {
        this.posX = p.x;
        this.posY = p.y;
    }


}
