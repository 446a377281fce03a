/*
 * Decodes the shadow drawable once, when the view is built, and stretches it over the view's full
 * size on every draw. onLayout refreshes the target rectangle. Because a view draws its own
 * content before its children, the shadow sits beneath the child views.
 */
package com.pritenia.photo.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pritenia.erase.photo.clonestamp.R;

import app.core.DefaultPaint;

/**
 * 一个绘制阴影外框的FrameLayout
 */
public class ShapeImageFrameView extends FrameLayout {
    private Bitmap shadowBitmap;
    private DefaultPaint paint;
    public Rect bounds;

    public ShapeImageFrameView(@NonNull Context context) {
        this(context, null);
    }

    public ShapeImageFrameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeImageFrameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        shadowBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.zoom_view_shadow);
        bounds = new Rect();
        paint = new DefaultPaint();
        // ViewGroups skip onDraw by default, so without this line the shadow would never be drawn.
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null source rect uses the whole bitmap and scales it into bounds.
        canvas.drawBitmap(shadowBitmap, null, bounds, paint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Uses local coordinates starting at (0,0), since drawing happens inside the view.
        bounds.set(0,0,getWidth(),getHeight());
    }
}
