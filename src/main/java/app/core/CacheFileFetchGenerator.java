/*
 * Each startNext call walks the pairs of source id and resource class, resuming where the previous
 * call stopped, and builds a ResourceCacheKey for each pair to look up a File. Once a file is
 * found, the loaders obtained for it are tried in order until one yields accepted load data and
 * starts loading. That load's data or failure is then forwarded to callback.
 */
package app.core;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.util.List;

/**
 * Looks up transformed resource data in the disk cache and, when a cached file is found,
 * starts loading it with the model loaders registered for files.
 */
public class CacheFileFetchGenerator implements DataFetcherGenerator, DataFetcher.DataCallback<Object> {

    private final DecodeHelper<?> helper;
    private final DataFetcherGenerator.FetcherReadyCallback callback;

    private int sourceIndex;
    /**
     * Starts at -1 so the first increment in startNext selects class 0.
     */
    private int decoderIndex = -1;
    private Key currentKey;
    private List<ModelLoader<File, ?>> modelLoaders;
    private int loaderIndex;
    /**
     * Volatile so that cancel, which may run on another thread, sees the load data most recently
     * set by startNext.
     */
    private volatile ModelLoader.LoadData<?> currentFetcher;
    private File cacheFile;
    private ResourceCacheKey cacheKey;

    public CacheFileFetchGenerator(DecodeHelper<?> helper, DataFetcherGenerator.FetcherReadyCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public boolean startNext() {
        List<Key> sourceIds = helper.c();

        if (sourceIds.isEmpty()) {
            return false;
        }

        List<Class<?>> resourceClasses = helper.m();

        if (resourceClasses.isEmpty() && File.class.equals(helper.q())) {
            return false;
        }

        // Order with 2 source ids and 3 resource classes: (0,0), (0,1), (0,2), then the class
        // index wraps and the source moves on to (1,0) through (1,2). The next wrap pushes
        // sourceIndex to 2 and the call returns false.
        while (modelLoaders == null || !hasMoreLoaders()) {
            decoderIndex++;
            if (decoderIndex >= resourceClasses.size()) {
                sourceIndex++;
                if (sourceIndex >= sourceIds.size()) {
                    return false;
                }

                decoderIndex = 0;
            }
            Key sourceId = sourceIds.get(sourceIndex);
            Class<?> resourceClass = resourceClasses.get(decoderIndex);
            Transformation<?> transformation = helper.r(resourceClass);

            cacheKey = new ResourceCacheKey(helper.b(), sourceId, helper.o(), helper.s(), helper.f(),
                    transformation, resourceClass, helper.k());
            cacheFile = helper.d().c(cacheKey);
            if (cacheFile != null) {
                this.currentKey = sourceId;
                modelLoaders = helper.j(cacheFile);
                loaderIndex = 0;
            }
        }

        boolean started = false;
        currentFetcher = null;
        while (!started && hasMoreLoaders()) {
            // loaderIndex advances before the load data is built, so a loader that yields nothing
            // usable is skipped and is not retried by a later call.
            ModelLoader<File, ?> modelLoader = modelLoaders.get(loaderIndex++);
            currentFetcher =
                    modelLoader.buildLoadData(cacheFile, helper.s(), helper.f(), helper.k());
            if (currentFetcher != null && helper.t(currentFetcher.c.a())) {
                started = true;
                currentFetcher.c.loadData(helper.l(), this);
            }
        }

        return started;
    }

    private boolean hasMoreLoaders() {
        return loaderIndex < modelLoaders.size();
    }

    @Override
    public void onDataReady(Object data) {
        callback.onDataFetcherReady(currentKey, data, currentFetcher.c, DataSource.RESOURCE_DISK_CACHE, cacheKey);
    }

    @Override
    public void onLoadFailed(@NonNull Exception e) {
        callback.onDataFetcherFailed(cacheKey, e, currentFetcher.c, DataSource.RESOURCE_DISK_CACHE);
    }

    @Override
    public void cancel() {
        // The volatile field is read once so that the null check and the cancel act on the same
        // object.
        ModelLoader.LoadData<?> local = currentFetcher;
        if (local != null) {
            local.c.cancel();
        }
    }
}
