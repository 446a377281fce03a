/*
 * Memory cache of resources that sizes each entry by the resource's own getSize, shrinks itself on
 * memory-trim signals, and reports each evicted resource to one registered listener.
 */
package app.core;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * A size constrained cache of resources that notifies a listener when a resource is evicted.
 */
public class ResourceLruCache extends MemoryLruCache<Key, Resource2<?>> implements MemoryCache {
  private ResourceRemovedListener listener;

  public ResourceLruCache(long size) {
    super(size);
  }

  // 40: background, 20: UI hidden, 15: running critical
  @SuppressLint("InlinedApi")
  @Override
  public void trimMemory(int level) {
    // Levels 40 and above empty the cache; levels 20 to 39, and exactly 15, trim it to half the
    // maximum size; any other level, such as 10, leaves it unchanged.
    if (level >= 40) {
      clearMemory();
    } else if (level >= 20 || level == 15) {
      trimToSize(getMaxSize() / 2);
    }
  }

  @Override
  public void setResourceRemovedListener(@NonNull ResourceRemovedListener listener) {
    this.listener = listener;
  }

  @Override
  public int getSize(@Nullable Resource2<?> item) {
    if (item == null) {
      // A null item falls back to the base class size.
      return super.getSize(null);
    } else {
      return item.getSize();
    }
  }

  @Override
  public void onItemEvicted(@NonNull Key key, @Nullable Resource2<?> item) {
    // With no listener set, evictions pass without notice.
    if (listener != null && item != null) {
      listener.onResourceRemoved(item);
    }
  }
}
