/*
 * Wraps a BitmapDrawable, kept by kd in field a, as a resource. e calls prepareToDraw on its
 * bitmap, and a reports the bitmap's byte size via BitmapUtils.byteSizeOf. c passes the bitmap to
 * the f method of the w9 given at construction.
 */
package lc;

import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;

import app.core.BitmapUtils;

public class ic extends kd<BitmapDrawable> implements j9 {
    private final w9 pool;
    public ic(BitmapDrawable drawable, w9 pool) {
        super(drawable);
        this.pool = pool;
    }
    @Override
    @NonNull
    public Class<BitmapDrawable> d() {
        return BitmapDrawable.class;
    }
    @Override
    public void e() {
        BitmapDrawable bitmapDrawable = a;
        bitmapDrawable.getBitmap().prepareToDraw();
    }
    @Override
    public void c() {
        BitmapDrawable bitmapDrawable = a;
        pool.f(bitmapDrawable.getBitmap());
    }
    @Override
    public int a() {
        BitmapDrawable bitmapDrawable = a;
        return BitmapUtils.byteSizeOf(bitmapDrawable.getBitmap());
    }
}
