package app.core;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

/** A target for displaying an {@link Bitmap} in an {@link ImageView}. */
public class BitmapImageViewTarget extends ImageViewTarget < Bitmap >

{

	public BitmapImageViewTarget(ImageView view)
	{
		super(view);
	}

	@Deprecated

	public BitmapImageViewTarget(ImageView view, boolean waitForLayout)
	{
		// waitForLayout is passed straight on to ImageViewTarget.
		super(view, waitForLayout);
	}


	@Override
	public void setResource(Bitmap resource)
	{
		// The bitmap is set directly on the view, with no transition.
		view.setImageBitmap(resource);
	}

}
