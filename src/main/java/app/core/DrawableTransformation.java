/*
 * Applies a Bitmap transformation to a Drawable resource. transform converts the drawable into a
 * Bitmap taken from the shared pool, runs the wrapped transformation on it, and wraps the result
 * back as a drawable resource. If conversion fails, isRequired decides between throwing and
 * returning the input unchanged. Equality, hashing and the disk cache key come only from the
 * wrapped transformation.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import java.security.MessageDigest;

/** A transformation intended to be applied to {@link android.graphics.drawable.Drawable}s. */
public class DrawableTransformation implements Transformation < Drawable >
{

	private final Transformation < Bitmap > bitmapTransformation;

	private final boolean isRequired;

	public DrawableTransformation(Transformation < Bitmap > bitmapTransformation, boolean isRequired)
	{
		this.bitmapTransformation = bitmapTransformation;
		this.isRequired = isRequired;
	}

	@SuppressWarnings("unchecked")

	private Resource < Drawable > toDrawableResource(Context context, Resource < Bitmap > resource)
	{
		return (Resource < Drawable >) (Resource) DrawableResourceFactory.obtain(context.getResources(), resource);
	}

	@NonNull

	@Override
	public Resource < Drawable > transform(@NonNull Context context, @NonNull Resource < Drawable > resource, int outWidth, int outHeight)
	{
		BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
		Drawable drawable = resource.get();
		Resource < Bitmap > bitmapResource = DrawableToBitmap.convert(bitmapPool, drawable, outWidth, outHeight);
		// Null means the drawable could not be converted; only a required transformation treats
		// that as an error.
		if(bitmapResource == null)
		{
			if(isRequired)
			{
				throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
			}
			else
			{
				return resource;
			}
		}

		Resource < Bitmap > transformed = bitmapTransformation.transform(context, bitmapResource, outWidth, outHeight);
		// When the wrapped transformation returns its input, the converted bitmap is recycled and
		// the original drawable resource is returned, so no new drawable is built.
		if(transformed.equals(bitmapResource))
		{
			transformed.recycle();
			return resource;
		}
		return toDrawableResource(context, transformed);
	}

	@Override
	public void updateDiskCacheKey(@NonNull MessageDigest messageDigest)
	{
		bitmapTransformation.updateDiskCacheKey(messageDigest);
	}

	@Override
	public boolean equals(Object o)
	{
		if(o instanceof DrawableTransformation)
		{
			DrawableTransformation other = (DrawableTransformation) o;
			// isRequired is not compared, so two instances differing only in that flag are equal,
			// which matches hashCode.
			return bitmapTransformation.equals(other.bitmapTransformation);
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		return bitmapTransformation.hashCode();
	}

	@SuppressWarnings("unchecked")

	public Transformation < BitmapDrawable > asBitmapTransformation()
	{
		// The cast passes through a wildcard type so Java allows the change of generic argument;
		// nothing is converted at runtime.
		return (Transformation <BitmapDrawable>) ((Transformation <?>) this);
	}

}
