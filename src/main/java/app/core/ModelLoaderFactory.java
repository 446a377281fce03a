package app.core;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * A factory interface for creating {@link ModelLoader}s for a particular model type.
 *
 * @param <T> The model type.
 * @param <Y> The data type the loader provides.
 */
public interface ModelLoaderFactory<T, Y> {
    /**
     * Builds a loader, using the given factory to obtain any loaders it depends on.
     */
    @NonNull
    ModelLoader<T, Y> b(@NonNull MultiModelLoaderFactory multiFactory);

    void c();
}
