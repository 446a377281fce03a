/*
 * Wraps an animated GIF drawable as a resource whose size and lifecycle come from the drawable;
 * initialize prepares the first frame for drawing.
 */
package app.core;

import android.support.annotation.NonNull;

/** A resource wrapping an animated GIF drawable. */
public class GifDrawableResource

	extends ResourceWrapper < AnimatedGifDrawable >

	implements Initializable

{

	public GifDrawableResource(AnimatedGifDrawable drawable)
	{
		super(drawable);
	}

	@Override
	public int getSize()
	{
		return drawable.getSize();
	}

	@Override
	public void recycle()
	{
		// Playback stops before the frames are released.
		drawable.stop();
		drawable.recycle();
	}

	@NonNull

	@Override
	public Class < AnimatedGifDrawable > getResourceClass()
	{
		return AnimatedGifDrawable.class;
	}

	@Override
	public void initialize()
	{

		drawable.getFirstFrame().prepareToDraw();

	}

}
