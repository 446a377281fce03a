package app.core;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

/**
 * A disk cache factory that keeps its cache in a directory inside the app's internal cache
 * directory. Without arguments the directory is "image_manager_disk_cache" and the maximum
 * size is 262144000 bytes.
 */
public final class DiskCacheFactory extends DiskLruCacheFactory {

    /**
     * Creates a factory using the default directory name and size.
     *
     * @param context A context.
     */
    public DiskCacheFactory(final Context context) {
        // 262144000 bytes is 250 * 1024 * 1024, that is 250 MiB.
        this(context, "image_manager_disk_cache", 262144000L);
    }

    /**
     * Creates a factory using the default directory name and the given size.
     *
     * @param context       A context.
     * @param diskCacheSize The size of the disk cache in bytes.
     */
    public DiskCacheFactory(Context context, long diskCacheSize) {
        this(context, "image_manager_disk_cache", diskCacheSize);
    }

    /**
     * Creates a factory whose cache lives in {@code diskCacheName} within the internal cache
     * directory, or in the internal cache directory itself when the name is null.
     *
     * @param context       A context.
     * @param diskCacheName The name of the subdirectory in which to store the cache.
     * @param diskCacheSize The size of the disk cache in bytes.
     */
    public DiskCacheFactory(final Context context,
                            final String diskCacheName,
                            long diskCacheSize) {
        super(new CacheDirectoryGetter() {
            // The directory is resolved only when asked for, not at construction. It is null when
            // the context has no cache directory, and the subdirectory is not created here.
            @Override
            public File getCacheDirectory() {
                File cacheDirectory = context.getCacheDir();
                if (cacheDirectory == null) {
                    return null;
                }
                if (diskCacheName != null) {
                    return new File(cacheDirectory, diskCacheName);
                }
                return cacheDirectory;
            }
        }, diskCacheSize);
    }
}
