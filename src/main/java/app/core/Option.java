package app.core;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class Option<T> {
    /**
     * One instance shared by every memory option. The unchecked cast in getNoOpUpdater is harmless
     * because update never reads its arguments.
     */
    private static final CacheKeyUpdater<Object> NO_OP_UPDATER = new CacheKeyUpdater<Object>() {
        @Override
        public void update(@NonNull byte[] data, @NonNull Object value, @NonNull MessageDigest messageDigest) {
        }
    };
    private final T value;
    private final String key;
    private final CacheKeyUpdater<T> updater;
    /**
     * Built lazily from key. Concurrent callers may each build it, but they produce equal bytes,
     * and volatile publishes the array.
     */
    private volatile byte[] keyBytes;

    @NonNull
    public static <T> Option<T> disk(@NonNull String key, @NonNull CacheKeyUpdater<T> updater) {
        // Disk option with no default value; its updater adds the key and value to disk cache
        // digests.
        return new Option<>(key, null, updater);
    }

    @NonNull
    public static <T> Option<T> disk(@NonNull String key, @Nullable T value,
                                     @NonNull CacheKeyUpdater<T> updater) {
        return new Option<>(key, value, updater);
    }

    private Option(@NonNull String key, @Nullable T value, @NonNull CacheKeyUpdater<T> updater) {
        // The key must be non-empty and the updater non-null.
        this.key = Preconditions.checkNotEmpty(key);
        this.value = value;
        this.updater = Preconditions.checkNotNull(updater);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    private static <T> CacheKeyUpdater<T> getNoOpUpdater() {
        return (CacheKeyUpdater<T>) NO_OP_UPDATER;
    }

    @NonNull
    private byte[] getKeyBytes() {
        if (keyBytes == null) {
            keyBytes = key.getBytes(Key.CHARSET);
        }
        return keyBytes;
    }

    /**
     * Returns a new {@link Option} for the given key with a null default value and a
     * no-op {@link CacheKeyUpdater}.
     *
     * @param key The key that uniquely identifies this {@link Option}
     *            in all cases.
     *
     * @param <T> The type of the value of this {@link Option}.
     */
    @NonNull
    public static <T> Option<T> memory(@NonNull String key) {
        // The no-op updater means this option never changes a disk cache digest.
        return new Option<>(key, null, Option.<T>getNoOpUpdater());
    }

    /**
     * Returns a new {@link Option} with the given default value and a
     * no-op {@link CacheKeyUpdater}.
     *
     */
    @NonNull
    public static <T> Option<T> memory(@NonNull String key, @NonNull T defaultValue) {
        return new Option<>(key, defaultValue, Option.<T>getNoOpUpdater());
    }

    @Nullable
    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        // Identity is the key alone, so options that differ only in value or updater are equal.
        // hashCode follows the same rule.
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    public void update(@NonNull T value, @NonNull MessageDigest md) {
        updater.update(getKeyBytes(), value, md);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{"
                + "key='"
                + key
                + '\''
                + '}';
    }

    /**
     * An interface for adding an option's key and value to a {@link MessageDigest}.
     *
     * @param <T> The type of the value of the {@link Option}.
     */
    public interface CacheKeyUpdater<T> {
        /**
         * Updates the given digest.
         *
         * @param keyBytes The bytes of the key of the {@link Option}.
         * @param value The value to add for the current {@link Option}.
         * @param messageDigest The digest to update.
         */
        void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }
}
