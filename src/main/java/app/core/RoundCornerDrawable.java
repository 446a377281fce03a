/*
 * Paints a bitmap through a clamped BitmapShader into a rounded rectangle that fills the bounds.
 * onBoundsChange rescales the shader so the whole bitmap stretches over the new bounds.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Draws a bitmap scaled to the bounds with its corners rounded by the given radius in pixels.
 */
public class RoundCornerDrawable extends Drawable {
    private final Bitmap bitmap;
    private final int radius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final BitmapShader shader;
    private final RectF rect = new RectF();

    public RoundCornerDrawable(Bitmap bitmap, int radius) {
        this.bitmap = bitmap;
        this.radius = radius;
        // CLAMP repeats the edge pixels, which never show, because the matrix fits the bitmap
        // exactly to the bounds.
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        rect.set(bounds);
        Matrix matrix = new Matrix();
        // Example: a 200x100 bitmap in bounds (10,20)-(410,320) is scaled by 2 and 3, then shifted
        // by 10 and 20 so it starts at the bounds' corner.
        matrix.setScale(bounds.width() / (float) bitmap.getWidth(), bounds.height() / (float) bitmap.getHeight());
        matrix.postTranslate(bounds.left, bounds.top);
        shader.setLocalMatrix(matrix);
    }

    @Override
    public void draw(Canvas canvas) {
        // Until bounds are set the rect is empty, so nothing is drawn.
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reports translucent because the rounded corners leave transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
