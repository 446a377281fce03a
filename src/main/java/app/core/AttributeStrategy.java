/*
 * A bitmap pool strategy that groups reusable Bitmaps by exact width, height and config. get and
 * put turn those attributes into a pooled Key and use it in a GroupedLinkedMap, so a request is
 * answered only by a bitmap with the same dimensions and config. removeLast evicts through the
 * same map. Strings from describe look like "[100x50], ARGB_8888".
 */
package app.core;

import android.graphics.Bitmap;
import android.support.annotation.VisibleForTesting;

public class AttributeStrategy implements BitmapPoolStrategy {
    private final KeyPool keyPool = new KeyPool();
    private final GroupedLinkedMap<Key, Bitmap> bitmaps = new GroupedLinkedMap<>();

    @VisibleForTesting
    public static class KeyPool extends ObjectPool<Key> {
        @Override
        public Key create() {
            return new Key(this);
        }

        public Key get(int width, int height, Bitmap.Config config) {
            Key result = acquire();
            result.set(width, height, config);
            return result;
        }
    }

    @VisibleForTesting
    public static class Key implements Poolable {
        private Bitmap.Config config;
        private int height;
        private final KeyPool pool;
        private int width;

        public Key(KeyPool pool) {
            this.pool = pool;
        }

        public void set(int width, int height, Bitmap.Config config) {
            this.width = width;
            this.height = height;
            this.config = config;
        }

        /**
         * Once offered, the Key can be handed out again by get and overwritten by set, so it must
         * not be used afterwards.
         */
        @Override
        public void offer() {
            this.pool.release(this);
        }

        @Override
        public String toString() {
            return AttributeStrategy.describe(this.width, this.height, this.config);
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Key)) {
                return false;
            }
            Key other = (Key) o;
            if (this.width == other.width && this.height == other.height && this.config == other.config) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // For a 100x50 key the prefix is ((100*31)+50)*31 = 97650, and the config's hash is
            // added to it. A null config adds 0.
            int result = ((this.width * 31) + this.height) * 31;
            return result + (this.config != null ? this.config.hashCode() : 0);
        }
    }

    @Override
    public String getKeyString(int width, int height, Bitmap.Config config) {
        return describe(width, height, config);
    }

    @Override
    public int getSize(Bitmap bitmap) {
        return BitmapUtils.getSizeInBytes(bitmap);
    }

    @Override
    public String getBitmapKey(Bitmap bitmap) {
        return describeBitmap(bitmap);
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        // A lookup matches only when width, height and config are all equal, because Key.equals
        // compares exactly those three fields.
        return this.bitmaps.get(this.keyPool.get(width, height, config));
    }

    @Override
    public void put(Bitmap bitmap) {
        // The key is read from the bitmap itself, so bitmap must not be null.
        this.bitmaps.put(this.keyPool.get(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig()), bitmap);
    }

    @Override
    public Bitmap removeLast() {
        return this.bitmaps.removeLast();
    }

    @Override
    public String toString() {
        return "AttributeStrategy:\n  " + this.bitmaps;
    }

    private static String describeBitmap(Bitmap bitmap) {
        return describe(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    public static String describe(int width, int height, Bitmap.Config config) {
        return "[" + width + "x" + height + "], " + config;
    }
}
