/*
 * Rotates, scales, translates and skews a Bitmap, and computes a scale ratio between a bitmap and
 * a container. The fluent builder only stores each requested operation; the order in which they
 * compose is fixed by build(), not by the order of calls. build() turns the stored values into one
 * Matrix, passes it to Bitmap.createBitmap and by default recycles the source afterwards.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.support.annotation.Nullable;

public class BitmapHelper {
    public static class TransformBuilder {
        private Bitmap bitmap;
        /**
         * True by default, so build() recycles the source once a different bitmap has been
         * produced; callers must not draw or reuse the source afterwards unless they call
         * setRecycleSource(false).
         */
        private boolean recycleSource;

        /**
         * Each transform field is a nullable Float where null means not requested; build() applies
         * an x/y pair only when both halves are non-null, which the paired setters always ensure.
         */
        private Float scaleX;
        private Float scaleY;

        private Float postScaleX;
        private Float postScaleY;

        private Float preScaleX;
        private Float preScaleY;

        private Float translateX;
        private Float translateY;

        private Float postTranslateX;
        private Float postTranslateY;

        private Float preTranslateX;
        private Float preTranslateY;

        private Float rotation;
        private Float preRotation;
        private Float postRotation;

        /**
         * Pivots choose between the two rotate forms in build(): with both coordinates present the
         * matrix rotates about (px, py), otherwise about the origin.
         */
        private Float rotationPivotX;
        private Float rotationPivotY;

        private Float postRotationPivotX;
        private Float postRotationPivotY;

        private Float preRotationPivotX;
        private Float preRotationPivotY;

        private Float skewX;
        private Float skewY;

        private Float postSkewX;
        private Float postSkewY;

        private Float preSkewX;
        private Float preSkewY;

        public TransformBuilder() {
            recycleSource = true;
        }

        public TransformBuilder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        /**
         * Returns null only when no bitmap was set. Steps run in fixed groups (scale, then
         * rotation, then translation, then skew), each group in the order set, post, pre. Every
         * Matrix set call replaces the whole matrix, so a set request discards what came before
         * it: setScale(2, 2) plus setTranslate(10, 0) ends as a translation only. Post calls apply
         * after the current matrix and pre calls before it.
         */
        @Nullable
        public Bitmap build() {
            if (bitmap == null) {
                return null;
            }

            Matrix matrix = new Matrix();
            if (scaleX != null && scaleY != null) {
                matrix.setScale(scaleX, scaleY);
            }

            if (postScaleX != null && postScaleY != null) {
                matrix.postScale(postScaleX, postScaleY);
            }

            if (preScaleX != null && preScaleY != null) {
                matrix.preScale(preScaleX, preScaleY);
            }

            if (rotation != null) {
                matrix.setRotate(rotation);
            }

            // The pivot-less post and pre forms run only when a pivot coordinate is missing, so
            // each post or pre rotation is applied once, in one form or the other.
            if (postRotation != null && (postRotationPivotX == null || postRotationPivotY == null)) {
                matrix.postRotate(postRotation);
            }

            if (preRotation != null && (preRotationPivotX == null || preRotationPivotY == null)) {
                matrix.preRotate(preRotation);
            }

            if (rotation != null && rotationPivotX != null && rotationPivotY != null) {
                matrix.setRotate(rotation, rotationPivotX, rotationPivotY);
            }

            if (postRotation != null && postRotationPivotX != null && postRotationPivotY != null) {
                matrix.postRotate(postRotation, postRotationPivotX, postRotationPivotY);
            }

            if (preRotation != null && preRotationPivotX != null && preRotationPivotY != null) {
                matrix.preRotate(preRotation, preRotationPivotX, preRotationPivotY);
            }

            if (translateX != null && translateY != null) {
                matrix.setTranslate(translateX, translateY);
            }

            if (postTranslateX != null && postTranslateY != null) {
                matrix.postTranslate(postTranslateX, postTranslateY);
            }

            if (preTranslateX != null && preTranslateY != null) {
                matrix.preTranslate(preTranslateX, preTranslateY);
            }

            if (skewX != null && skewY != null) {
                matrix.setSkew(skewX, skewY);
            }

            if (postSkewX != null && postSkewY != null) {
                matrix.postSkew(postSkewX, postSkewY);
            }

            if (preSkewX != null && preSkewY != null) {
                matrix.preSkew(preSkewX, preSkewY);
            }

            // filter=true asks for bilinear filtering when the matrix scales or rotates.
            Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            // createBitmap can return the source object itself, for example for an identity matrix
            // over the whole bitmap, and recycling it then would recycle the returned bitmap too.
            if (recycleSource && result != bitmap) {
                bitmap.recycle();
            }

            return result;
        }

        /**
         * Sets degrees only; pivots left by an earlier postRotateAround stay, so build() still
         * rotates about them. preRotate and setRotate behave the same way.
         */
        public TransformBuilder postRotate(float degrees) {
            postRotation = degrees;
            return this;
        }

        public TransformBuilder postRotateAround(float degrees, float px, float py) {
            postRotation = degrees;
            postRotationPivotX = px;
            postRotationPivotY = py;
            return this;
        }

        public TransformBuilder postScale(float sx, float sy) {
            postScaleX = sx;
            postScaleY = sy;
            return this;
        }

        public TransformBuilder postSkew(float kx, float ky) {
            postSkewX = kx;
            postSkewY = ky;
            return this;
        }

        public TransformBuilder postTranslate(float dx, float dy) {
            postTranslateX = dx;
            postTranslateY = dy;
            return this;
        }

        public TransformBuilder preRotate(float degrees) {
            preRotation = degrees;
            return this;
        }

        public TransformBuilder preRotateAround(float degrees, float px, float py) {
            preRotation = degrees;
            preRotationPivotX = px;
            preRotationPivotY = py;
            return this;
        }

        public TransformBuilder preScale(float sx, float sy) {
            preScaleX = sx;
            preScaleY = sy;
            return this;
        }

        public TransformBuilder preSkew(float kx, float ky) {
            preSkewX = kx;
            preSkewY = ky;
            return this;
        }

        public TransformBuilder preTranslate(float dx, float dy) {
            preTranslateX = dx;
            preTranslateY = dy;
            return this;
        }

        public TransformBuilder setRecycleSource(boolean recycle) {
            recycleSource = recycle;
            return this;
        }

        public TransformBuilder setRotate(float degrees) {
            rotation = degrees;
            return this;
        }

        public TransformBuilder setRotateAround(float degrees, float px, float py) {
            rotation = degrees;
            rotationPivotX = px;
            rotationPivotY = py;
            return this;
        }

        public TransformBuilder setScale(float sx, float sy) {
            scaleX = sx;
            scaleY = sy;
            return this;
        }

        public TransformBuilder setSkew(float kx, float ky) {
            skewX = kx;
            skewY = ky;
            return this;
        }

        public TransformBuilder setTranslate(float dx, float dy) {
            translateX = dx;
            translateY = dy;
            return this;
        }
    }

    /**
     * Returns 1 unless both bitmap sides are positive and the container is larger on at least one
     * side; then it returns the smaller bitmap/container ratio. Example: bitmap 100x200 in
     * container 400x400 gives 0.25 and 0.5, so 0.25. With positive container sides the result is
     * at most 1.
     */
    public static float computeFitScale(int bitmapWidth, int bitmapHeight, int containerWidth, int containerHeight) {
        float scale = 1;
        if (bitmapWidth > 0 && bitmapHeight > 0 && (containerWidth > bitmapWidth || containerHeight > bitmapHeight)) {
            float widthRatio = (float) bitmapWidth / containerWidth;
            float heightRatio = (float) bitmapHeight / containerHeight;
            scale = Math.min(widthRatio, heightRatio);
        }
        return scale;
    }
}
