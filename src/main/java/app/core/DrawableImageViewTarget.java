/*
 * Glide ImageView target that shows a loaded Drawable by setting it directly on the ImageView. A
 * null drawable clears the image.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class DrawableImageViewTarget extends ImageViewTarget<Drawable> {
    /**
     * Passes waitForLayout to the base class, which holds the size lookup until the view has been
     * laid out.
     */
    @Deprecated
    public DrawableImageViewTarget(ImageView imageView, boolean waitForLayout) {
        super(imageView, waitForLayout);
    }

    @Override // app.core.ImageViewTarget
    public void setResource(@Nullable Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    public DrawableImageViewTarget(ImageView imageView) {
        super(imageView);
    }
}
