/*
 * Size-bounded LRU cache keyed by a model plus a width and height, with key objects pooled in a
 * shared queue to avoid allocating one per lookup. get borrows a key for the lookup and returns it
 * to the pool at once, while put hands its key to the cache, which returns it to the pool when the
 * entry is evicted.
 */
package app.core;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import java.util.Queue;

public class SizedLruCache<A, B> {
  /**
   * Used as the cache's maxSize when no size is given.
   */
  private static final int DEFAULT_SIZE = 250;
  private final MemoryLruCache<CacheKey<A>, B> cache;

  public SizedLruCache() {
    this(DEFAULT_SIZE);
  }

  public SizedLruCache(long maxSize) {
    cache = new MemoryLruCache<CacheKey<A>, B>(maxSize) {
      @Override
      public void onItemEvicted(@NonNull CacheKey<A> key, @Nullable B oldValue) {
        key.recycle();
      }
    };
  }

  public void clear() {
    cache.clearMemory();
  }

  @Nullable
  public B get(A model, int width, int height) {
    // The lookup key is a distinct object from the one stored at put, so recycling it right after
    // the lookup leaves the stored entry intact.
    CacheKey<A> key = CacheKey.obtain(model, width, height);
    B result = cache.get(key);
    key.recycle();
    return result;
  }

  public void put(A model, int width, int height, B value) {
    // Not recycled here: the cache now owns this key, and onItemEvicted recycles it later.
    CacheKey<A> key = CacheKey.obtain(model, width, height);
    cache.put(key, value);
  }

  @VisibleForTesting public static final class CacheKey<A> {
    private static final Queue<CacheKey<?>> KEY_QUEUE = BitmapUtils.createQueue(0);

    private int width;
    private int height;
    private A key;

    private CacheKey() {
    }

    @SuppressWarnings("unchecked")
    public static <A> CacheKey<A> obtain(A key, int width, int height) {
      CacheKey<A> result;
      synchronized (KEY_QUEUE) {
        result = (CacheKey<A>) KEY_QUEUE.poll();
      }
      if (result == null) {
        result = new CacheKey<>();
      }
      result.init(key, width, height);
      return result;
    }

    private void init(A key, int width, int height) {
      this.key = key;
      this.width = width;
      this.height = height;
    }

    /**
     * After recycle the caller must drop the key, since the next obtain may reinitialise it for
     * another model.
     */
    public void recycle() {
      synchronized (KEY_QUEUE) {
        KEY_QUEUE.offer(this);
      }
    }

    /**
     * Keys are equal when width, height and model all match; the model must be non-null because
     * equals and hashCode call into it.
     */
    @Override
    public boolean equals(Object o) {
      boolean result = false;
      if (o instanceof CacheKey) {
        CacheKey<?> other = (CacheKey<?>) o;
        result = width == other.width && height == other.height && key.equals(other.key);
      }
      return result;
    }

    @Override
    public int hashCode() {
      // Combines height, width and the model's hash: height 2, width 3 and model hash 5 give 31 *
      // (31 * 2 + 3) + 5 = 2020.
      int result = height;
      result = 31 * result + width;
      result = 31 * result + key.hashCode();
      return result;
    }
  }
}
