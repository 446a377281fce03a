/*
 * Bitmap pool strategy that files bitmaps by byte count alone. bitmapsByKey holds the bitmaps
 * grouped under SizeKey, and sortedSizes counts how many pooled bitmaps have each size, so get can
 * find the smallest size not below a request. Keys come from a small object pool and compare by
 * size only, so a key fetched for a lookup reaches the same group as the key used by put. put
 * increments the count for its size; get and removeLast decrement counts.
 */
package app.core;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.VisibleForTesting;

import com.bumptech.glide.load.engine.bitmap_recycle.PrettyPrintTreeMap;

import java.util.NavigableMap;

/**
 * Groups pooled Bitmaps by byte size. A request may be served by a pooled Bitmap
 * up to MAX_SIZE_MULTIPLE times larger, which is then reconfigured.
 */
@RequiresApi(19)
public final class SizeStrategy implements BitmapPoolStrategy {
    /**
     * For example, a 1,000-byte request may take a pooled bitmap of up to 8,000 bytes, but not one
     * of 9,000 bytes.
     */
    private static final int MAX_SIZE_MULTIPLE = 8;

    private final SizeKeyPool keyPool = new SizeKeyPool();
    private final GroupedLinkedMap<SizeKey, Bitmap> bitmapsByKey = new GroupedLinkedMap<>();
    /**
     * Maps a byte size to the number of pooled bitmaps of that size; ceilingKey gives the smallest
     * size at or above a request.
     */
    private final NavigableMap<Integer, Integer> sortedSizes = new PrettyPrintTreeMap<>();

    @Override
    public String describeSize(int width, int height, Bitmap.Config config) {
        int size = SizeUtil.byteSizeFor(width, height, config);
        return formatSize(size);
    }

    @Override
    public int getSize(Bitmap bitmap) {
        return SizeUtil.byteSizeOf(bitmap);
    }

    @Override
    public void put(Bitmap bitmap) {
        int size = SizeUtil.byteSizeOf(bitmap);
        // A reused key object whose equality depends on size alone, so bitmaps of equal size share
        // one group.
        SizeKey key = keyPool.getKeyOfSize(size);

        bitmapsByKey.put(key, bitmap);

        // Counts up by one per bitmap: after putting two 4,000-byte bitmaps the entry reads 4000
        // -> 2.
        Integer current = sortedSizes.get(key.size);
        sortedSizes.put(key.size, current == null ? 1 : current + 1);
    }

    @Nullable
    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        int size = SizeUtil.byteSizeFor(width, height, config);
        SizeKey key = keyPool.getKeyOfSize(size);

        Integer possibleSize = sortedSizes.ceilingKey(size);
        // A larger size replaces the exact key only when it is within the multiple. Example: a
        // 4,000-byte request with pooled sizes 5,000 and 40,000 gives a ceiling of 5,000, which is
        // at most 32,000, so the 5,000 group is used.
        if (possibleSize != null && possibleSize != size && possibleSize <= size * MAX_SIZE_MULTIPLE) {
            // The unused key goes back to the pool before a key for the larger size is taken.
            keyPool.offer(key);
            key = keyPool.getKeyOfSize(possibleSize);
        }

        Bitmap result = bitmapsByKey.get(key);
        if (result != null) {
            // reconfigure changes the pooled bitmap's dimensions and config in place; it needs the
            // new byte count to fit the existing allocation, which the ceiling choice above
            // provides.
            result.reconfigure(width, height, config);
            decrementSize(possibleSize);
        }
        return result;
    }

    @Nullable
    @Override
    public Bitmap removeLast() {
        // The removed bitmap's current byte size selects the count to decrement.
        Bitmap removed = bitmapsByKey.removeLast();
        if (removed != null) {
            int removedSize = SizeUtil.byteSizeOf(removed);
            decrementSize(removedSize);
        }
        return removed;
    }

    @Override
    public String describeBitmap(Bitmap bitmap) {
        return formatBitmapSize(bitmap);
    }

    private void decrementSize(Integer size) {
        Integer current = sortedSizes.get(size);
        // A count that reaches zero removes the size entirely, so ceilingKey stops offering it.
        if (current == 1) {
            sortedSizes.remove(size);
        } else {
            sortedSizes.put(size, current - 1);
        }
    }

    @Override
    public String toString() {
        return "SizeStrategy:\n  " + bitmapsByKey + "\n  SortedSizes" + sortedSizes;
    }

    private static String formatBitmapSize(Bitmap bitmap) {
        return formatSize(SizeUtil.byteSizeOf(bitmap));
    }

    public static String formatSize(int size) {
        return "[" + size + "]";
    }

    @VisibleForTesting
    public static class SizeKeyPool extends ObjectPool<SizeKey> {
        /**
         * Returns a pooled or new key with its size overwritten; keys handed back through offer
         * are reused here.
         */
        public SizeKey getKeyOfSize(int size) {
            SizeKey result = super.get();

            result.setSize(size);

            return result;
        }

        @Override
        public SizeKey create() {
            return new SizeKey(this);
        }
    }

    /**
     * Equality and hash depend only on size, so different key objects for the same size address
     * the same group.
     */
    @VisibleForTesting
    public static final class SizeKey implements Poolable {
        private final SizeKeyPool pool;
        public int size;

        public SizeKey(SizeKeyPool pool) {
            this.pool = pool;
        }

        @Override
        public void offer() {
            pool.offer(this);
        }

        public void setSize(int size) {
            this.size = size;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof SizeKey) {
                SizeKey other = (SizeKey) o;
                return size == other.size;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return size;
        }

        @Override
        public String toString() {
            return SizeStrategy.formatSize(size);
        }
    }
}
