/*
 * Lazily creates and caches one instance of each configuration object the first time its getter is
 * called. After that first call, each getter returns the same non-null object, so every caller
 * holding this holder shares and mutates that object's state by reference.
 */
package app.core;

import android.support.annotation.NonNull;

public class ComponentHolder
{

	private TimingsConfig timings;

	private StylesConfig styles;

	private SizesConfig sizes;

	private CoordinatesConfig coordinates;

	private RelationsConfig relations;

	private AttributesConfig attributes;

	private CirclePosition pager;

	@NonNull
	public AttributesConfig getAttributes ()
	{
		// The assignment inside the conditional stores the new object, so later calls return it
		// instead of building another one.
		return attributes == null ? attributes = new AttributesConfig() : attributes;
	}

	@NonNull
	public CirclePosition getPager ()
	{
		return pager == null ? pager = new CirclePosition() : pager;
	}

	@NonNull
	public CoordinatesConfig getCoordinates ()
	{
		return coordinates== null ? coordinates = new CoordinatesConfig() : coordinates;
	}

	@NonNull
	public SizesConfig getSizes ()
	{
		return sizes == null ? sizes = new SizesConfig() : sizes;
	}

	@NonNull
	public TimingsConfig getTimings ()
	{
		return timings == null ? timings = new TimingsConfig() : timings;
	}

	@NonNull
	public StylesConfig getStyles ()
	{
		return styles== null ? styles = new StylesConfig() : styles;
	}

	@NonNull
	public RelationsConfig getRelations()
	{
		return relations == null ? relations = new RelationsConfig() : relations;
	}

}
