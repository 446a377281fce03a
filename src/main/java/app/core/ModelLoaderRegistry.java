package app.core;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Contains all registered {@link ModelLoader ModelLoaders} and allows building new ones.
 */
public class ModelLoaderRegistry {
  /**
   * Holds each model class's unmodifiable loader list. Every mutating method clears it, so a stale
   * list is never served after a registration change.
   */
  private final ModelLoaderCache cache = new ModelLoaderCache();

  private final ModelLoaderRegistry2 registry;
  public ModelLoaderRegistry(@NonNull Pools.Pool<List<Throwable>> throwableListPool) {
    this(new ModelLoaderRegistry2(throwableListPool));
  }

  private ModelLoaderRegistry(
      @NonNull ModelLoaderRegistry2 modelLoaderRegistry) {
    this.registry = modelLoaderRegistry;
  }

  @NonNull
  private static <A> Class<A> getRawClass(@NonNull A model) {
    // The key is the model's runtime class, not its declared type.
    return (Class<A>) model.getClass();
  }

  @NonNull
  private synchronized <A> List<ModelLoader<A, ?>> getLoaders(@NonNull Class<A> modelClass) {
    // Synchronized so the check-then-put is atomic. ModelLoaderCache.put throws if two threads
    // both miss and then both store.
    List<ModelLoader<A, ?>> loaders = cache.get(modelClass);
    if (loaders == null) {
      // Unmodifiable because the same cached list is shared by every caller.
      loaders = Collections.unmodifiableList(registry.getModelLoaders(modelClass));
      cache.put(modelClass, loaders);
    }
    return loaders;
  }

  /**
   * Tears down factories dropped by remove or replace once they are out of the registry.
   */
  private <Model, Data> void releaseAll(
      @NonNull List<ModelLoaderFactory<? extends Model, ? extends Data>> factories) {
    for (ModelLoaderFactory<? extends Model, ? extends Data> factory : factories) {
      factory.c();
    }
  }

  /**
   * Appends the given factory to the registered factories and clears the cached loaders.
   *
   * @see #prepend(Class, Class, ModelLoaderFactory)
   * @see #replace(Class, Class, ModelLoaderFactory)
   * @see #remove(Class, Class)
   */
  public synchronized <Model, Data> void append(
      @NonNull Class<Model> modelClass,
      @NonNull Class<Data> dataClass,
      @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
    registry.append(modelClass, dataClass, factory);
    // Cleared after the change so the next lookup rebuilds from the new registrations.
    cache.clear();
  }

  public synchronized <Model, Data> ModelLoader<Model, Data> build(
      @NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass) {
    return registry.build(modelClass, dataClass);
  }

  /** Returns all registered data classes for the given model class. */
  @NonNull
  public synchronized List<Class<?>> getDataClasses(@NonNull Class<?> modelClass) {
    return registry.getDataClasses(modelClass);
  }

  /**
   * Returns all registered {@link ModelLoader ModelLoaders} for the model's class that
   * can handle the given model.
   *
   * <p> To be compatible with the input model, the {@link ModelLoader#handles(Object)} method
   * must return {@code true}. </p>
   *
   * @see #getDataClasses(Class)
   *
   * @param model The model to find fetchers for.
   * @param <A> The type of the model.
   */
  @NonNull
  public <A> List<ModelLoader<A, ?>> getFetchers(@NonNull A model) {
    // Not synchronized itself; the lock is taken inside getLoaders, and the cached list it returns
    // cannot change.
    List<ModelLoader<A, ?>> modelLoaders = getLoaders(getRawClass(model));
    int size = modelLoaders.size();
    // Stays the shared immutable empty list when nothing handles the model, so no allocation
    // happens and callers must not add to it.
    List<ModelLoader<A, ?>> filteredLoaders = Collections.emptyList();
    boolean isEmpty = true;
    for (int i = 0; i < size; i++) {
      ModelLoader<A, ?> loader = modelLoaders.get(i);
      if (loader.handles(model)) {
        if (isEmpty) {
          // Capacity is the most matches still possible. For example, 5 loaders with the first
          // match at index 2 gives capacity 3.
          filteredLoaders = new ArrayList<>(size - i);
          isEmpty = false;
        }
        filteredLoaders.add(loader);
      }
    }
    return filteredLoaders;
  }

  /**
   * Prepends the given factory to the registered factories and clears the cached loaders.
   *
   * @see #append(Class, Class, ModelLoaderFactory) 
   * @see #replace(Class, Class, ModelLoaderFactory)
   * @see #remove(Class, Class)
   */
  public synchronized <Model, Data> void prepend(
      @NonNull Class<Model> modelClass,
      @NonNull Class<Data> dataClass,
      @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
    registry.prepend(modelClass, dataClass, factory);
    cache.clear();
  }

  /**
   * Removes all {@link ModelLoaderFactory ModelLoaderFactories} that can convert the given model
   * to the given data class and tears down the removed factories.
   *
   * @see #replace(Class, Class, ModelLoaderFactory)
   * @see #append(Class, Class, ModelLoaderFactory)
   * @see #prepend(Class, Class, ModelLoaderFactory)
   */
  public synchronized <Model, Data> void remove(
      @NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass) {
    List<ModelLoaderFactory<? extends Model, ? extends Data>> removed = registry.remove(modelClass, dataClass);
    releaseAll(removed);
    cache.clear();
  }

  /**
   * Replaces all existing {@link ModelLoaderFactory ModelLoaderFactories} that can handle the
   * given model and data classes with the given factory and tears down the removed factories.
   *
   * @see #append(Class, Class, ModelLoaderFactory)
   * @see #remove(Class, Class)
   */
  public synchronized <Model, Data> void replace(
      @NonNull Class<Model> modelClass,
      @NonNull Class<Data> dataClass,
      @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
    List<ModelLoaderFactory<? extends Model, ? extends Data>> removed = registry.replace(
        modelClass, dataClass, factory);
    releaseAll(removed);
    cache.clear();
  }

  /**
   * Not thread-safe alone; every access goes through the registry's synchronized methods.
   */
  public static class ModelLoaderCache {
    private final Map<Class<?>, CachedLoaders<?>> loaderMap = new HashMap<>();

    public void clear() {
      loaderMap.clear();
    }

    @SuppressWarnings("unchecked") // Casting guarded by map types.
    @Nullable
    public <Model> List<ModelLoader<Model, ?>> get(Class<Model> modelClass) {
      // The cast holds because put only stores CachedLoaders<Model> under Class<Model>.
      CachedLoaders<Model> cachedLoaders = (CachedLoaders<Model>) loaderMap.get(modelClass);
      return cachedLoaders == null ? null : cachedLoaders.loaders;
    }

    public <Model> void put(Class<Model> modelClass, List<ModelLoader<Model, ?>> loaders) {
      CachedLoaders<?> previous = loaderMap.put(modelClass,
          new CachedLoaders<Model>(loaders));
      // Refuses to overwrite. Callers must miss on get, or clear, before putting.
      if (previous != null) {
        throw new IllegalStateException("Already cached loaders for model: " + modelClass);
      }
    }

    public static class CachedLoaders<Model> {
      public final List<ModelLoader<Model, ?>> loaders;

      public CachedLoaders(List<ModelLoader<Model, ?>> loaders) {
        this.loaders = loaders;
      }
    }
  }
}
