/*
 * Divides the memory still free in the cache, plus the pool's capacity, among size requests by
 * weight, converts each share into a count of bitmaps of that request's size, and posts a LoadJob
 * with those counts to the main thread.
 */
package app.core;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.VisibleForTesting;

import com.bumptech.glide.load.DecodeFormat;

import java.util.HashMap;
import java.util.Map;

/**
 * Shares the free cache and pool memory between size requests by weight and
 * posts a job for the resulting sizes to the main thread.
 *
 */
public final class ImageLoadRequester {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MemoryCache cache;
    private final BitmapPool pool;
    private final DecodeFormat format;
    private LoadJob currentJob;

    public ImageLoadRequester(MemoryCache cache, BitmapPool pool, DecodeFormat format) {
        this.cache = cache;
        this.pool = pool;
        this.format = format;
    }

    /**
     * Worked case: a 100 MB cache with 20 MB used and a 20 MB pool leave 100 MB; weights 1 and 3
     * give 25 MB per weight unit, so the weight-3 request gets 75 MB.
     */
    @VisibleForTesting
    public WeightedPicker computeSizes(SizeRequest... requests) {
        long maxSize = cache.getMaxSize() - cache.getCurrentSize() + pool.getMaxSize();

        int totalWeight = 0;
        for (SizeRequest request : requests) {
            totalWeight += request.getWeight();
        }

        float bytesPerWeight = ((float) maxSize) / totalWeight;

        Map<SizeRequest, Integer> result = new HashMap<>();
        for (SizeRequest request : requests) {
            int bytes = Math.round(bytesPerWeight * request.getWeight());
            int size = sizeOf(request);
            // Integer division floors the count: 75,000,000 bytes at 4,000,000 per bitmap gives
            // 18.
            result.put(request, bytes / size);
        }

        return new WeightedPicker(result);
    }

    private static int sizeOf(SizeRequest request) {
        return BitmapUtils.getBitmapByteSize(request.getWidth(), request.getHeight(), request.getConfig());
    }

    /**
     * Asks any earlier job to cancel before the new one is posted.
     */
    public void load(SizeRequest.Builder... builders) {
        if (currentJob != null) {
            currentJob.cancel();
        }
        SizeRequest[] requests = new SizeRequest[builders.length];
        // Fill in any optional parameters that weren't set before computing the request size.
        for (int i = 0; i < builders.length; i++) {
            SizeRequest.Builder builder = builders[i];
            // A missing config must be filled in before sizeOf runs: PREFER_ARGB_8888 maps to
            // ARGB_8888, any other format to RGB_565.
            if (builder.getConfig() == null) {
                Bitmap.Config config =
                        format == DecodeFormat.PREFER_ARGB_8888 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
                builder.setConfig(config);
            }
            requests[i] = builder.build();
        }
        WeightedPicker sizes = computeSizes(requests);
        currentJob = new LoadJob(pool, cache, sizes);
        mainHandler.post(currentJob);
    }
}
