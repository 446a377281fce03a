/*
 * The flags are set once in the constructor; callers add style, color and width themselves.
 */
package app.core;

import android.graphics.Paint;

/**
 * The editor's one Paint type: brush strokes, the clone target, the zoom frames and the drawing of
 * one image control onto another. Anti-aliased and bitmap-filtered.
 */
public class DefaultPaint extends Paint {

    public DefaultPaint() {
        super(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }
}
