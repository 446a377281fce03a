package app.core;

import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

/**
 * A loader that hands back the model object itself as the loaded data.
 */
public class ObjectModelLoader < Model > implements ModelLoader < Model, Model >

{

	/**
	 * The loader holds no state, so one instance is cast to every model type in getInstance.
	 */
	private static final ObjectModelLoader < ? > EMPTY_INSTANCE = new ObjectModelLoader <>();

	@Override
	public LoadData < Model > buildLoadData(@NonNull Model model, int width, int height, @NonNull Options options)
	{
		return new LoadData<>(new ObjectKey(model), new ObjectDataFetcher<Model>(model));
	}

	@Override
	public boolean handles(@NonNull Model model)
	{
		// Accepts every model without checking it.
		return true;
	}

	public static class ObjectDataFetcher < Model > implements DataFetcher < Model >
	{

		private final Model model;

		public ObjectDataFetcher(Model model)
		{
			this.model = model;
		}

		@Override
		public void cleanup() {}

		@Override
		public void cancel() {}

		@Override
		@NonNull
		@SuppressWarnings("unchecked")

		public Class < Model > getDataClass()
		{
			// This is the model's runtime class, which may be a subclass of Model.
			return (Class <Model>) model.getClass();
		}

		@Override
		@NonNull
		public DataSource getDataSource()
		{
			return DataSource.LOCAL;
		}

		@Override
		public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super Model> callback)
		{
			// Data is delivered at once on the calling thread, so cancel and cleanup have nothing
			// to do.
			callback.onDataReady(model);
		}
	}

	/**
	 * Factory for loading {@link ObjectModelLoader ObjectModelLoaders} for a specific type of model.
	 *
	 * @param <Model> The type of model that is wrapped.
	 */
	public static class ObjectLoaderFactory < Model > implements ModelLoaderFactory < Model, Model >
	{

		/**
		 * One stateless factory is shared across model types through the unchecked cast in
		 * getInstance.
		 */
		private static final ObjectLoaderFactory < ? > EMPTY_INSTANCE = new ObjectLoaderFactory <>();

		@Deprecated

		public ObjectLoaderFactory() {}
		/**
		 * Returns the shared instance of the factory.
		 */
		@SuppressWarnings("unchecked")

		public static <T> ObjectLoaderFactory < T > getInstance()
		{
			return (ObjectLoaderFactory <T>) EMPTY_INSTANCE;
		}

		@Override
		@NonNull
		public ModelLoader < Model, Model > buildLoader(ModelLoaderRegistry2 multiFactory)
		{
			return ObjectModelLoader.getInstance();
		}

		@Override
		public void teardown() {}

	}

	@Deprecated

	public ObjectModelLoader() {}
	/**
	 * Returns the shared instance of ObjectModelLoader.
	 */
	@SuppressWarnings("unchecked")

	public static <T> ObjectModelLoader < T > getInstance()
	{
		return (ObjectModelLoader <T>) EMPTY_INSTANCE;
	}

}
