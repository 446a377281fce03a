/*
 * Typed map from Option to value that also serves as a cache key. Equality, hash code and the disk
 * cache digest all come from the stored values. get falls back to the option's own default when no
 * value was set.
 */
package app.core;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
    private final ArrayMap<Option<?>, Object> values = new CachedArrayMap<>();

    private static <T> void updateDigest(@NonNull Option<T> option, @NonNull Object obj, @NonNull MessageDigest messageDigest) {
        // The unchecked cast holds because set only stores a T under an Option<T>.
        option.update((T) obj, messageDigest);
    }

    @Override // app.core.Key
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Each option adds its value to the digest, in the map's iteration order.
        for (int i = 0; i < this.values.size(); i++) {
            updateDigest(this.values.keyAt(i), this.values.valueAt(i), messageDigest);
        }
    }

    @Nullable
    public <T> T get(@NonNull Option<T> option) {
        // Uses containsKey rather than a null check, so any stored value takes precedence over the
        // default.
        return this.values.containsKey(option) ? (T) this.values.get(option) : option.getValue();
    }

    public void applyOptions(@NonNull Options options) {
        // Entries from the other Options overwrite values here for the same option, and entries
        // found only here are kept.
        this.values.putAll(options.values);
    }

    @NonNull
    public <T> Options set(@NonNull Option<T> option, @NonNull T t) {
        this.values.put(option, t);
        // Returns this so that calls can be chained.
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + this.values + '}';
    }
}
