/*
 * Caches LoadPath lookups keyed by a (data, resource, transcode) class triple, and guards the
 * ArrayMap with its own monitor. Lookups borrow one reusable MultiClassKey instead of allocating a
 * key each time. Stores always build a fresh key, because the map keeps it. A null path is stored
 * as the shared EMPTY_LOAD_PATH, so a null from getLoadPath means the triple was never cached,
 * while isEmptyLoadPath means it was cached as having no path.
 */
package app.core;

import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class DecodePathCache {
  private static final LoadPath<?, ?, ?> EMPTY_LOAD_PATH =
      new LoadPath<Object, Object, Object>(Object.class, Object.class, Object.class,
          Collections.singletonList(new DecodePath<>(Object.class, Object.class, Object.class,
              Collections.emptyList(),
              new IdentityTranscoder<>(), null)), null);
  private final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> loadPathCache = new ArrayMap<>();
  private final AtomicReference<MultiClassKey> reusableKey = new AtomicReference<>();

  private MultiClassKey acquireKey(Class<?> dataClass, Class<?> resourceClass,
      Class<?> transcodeClass) {
    // getAndSet(null) hands the shared key to one caller only; a concurrent caller finds null and
    // allocates its own, so no two threads mutate the same key.
    MultiClassKey key = reusableKey.getAndSet(null);
    if (key == null) {
      key = new MultiClassKey();
    }
    key.set(dataClass, resourceClass, transcodeClass);
    return key;
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> getLoadPath(
      Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
    MultiClassKey key = acquireKey(dataClass, resourceClass, transcodeClass);
    final LoadPath<Data, TResource, Transcode> result;
    synchronized (loadPathCache) {
      result = (LoadPath<Data, TResource, Transcode>) loadPathCache.get(key);
    }
    // The key served only for the lookup and is not held by the map, so it goes back into the slot
    // for the next call.
    reusableKey.set(key);
    return result;
  }

  public boolean isEmptyLoadPath(@Nullable LoadPath<?, ?, ?> path) {
    return EMPTY_LOAD_PATH.equals(path);
  }

  public void putLoadPath(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass,
      @Nullable LoadPath<?, ?, ?> path) {
    synchronized (loadPathCache) {
      loadPathCache.put(
          new MultiClassKey(dataClass, resourceClass, transcodeClass),
          path != null ? path : EMPTY_LOAD_PATH);
    }
  }
}
