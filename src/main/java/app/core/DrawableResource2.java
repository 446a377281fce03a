/*
 * Resource wrapper for an arbitrary Drawable that estimates its memory size from intrinsic
 * dimensions and does nothing on recycle.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class DrawableResource2 extends DrawableResource<Drawable> {

  private DrawableResource2(Drawable drawable) {
    super(drawable);
  }

  @Nullable
  public static Resource2<Drawable> wrap(@Nullable Drawable drawable) {
    if (drawable != null) {
      return new DrawableResource2(drawable);
    }
    return null;
  }

  /**
   * Estimates 4 bytes per pixel: a 100x50 drawable gives 20000. Drawables with no intrinsic size
   * report -1, so products of 4 or negative are possible, and the floor of 1 keeps the result
   * positive.
   */
  @Override
  public int getSize() {
    // 4 bytes per pixel for ARGB_8888 bitmaps.
    return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
  }

  @Override
  @NonNull
  public Class<Drawable> getResourceClass() {

    // Reports the drawable's runtime class, cast to Class<Drawable>.
    return (Class<Drawable>) drawable.getClass();
  }

  @Override public void recycle() {
    // Do nothing.
  }
}
