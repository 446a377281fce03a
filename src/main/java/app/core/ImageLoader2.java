/*
 * Loads bitmaps through a NetworkQueue, keyed by URL plus requested size and scale type, with an
 * ImageCache checked first. getWithScaleType answers cache hits at once. On a miss it reports an
 * empty container immediately, then either joins an in-flight BatchedRequest for the same key or
 * queues a new BitmapRequest. A response moves its batch from inFlightRequests to
 * batchedResponses, and one delayed runnable on the main Handler delivers every pending batch
 * together. ImageContainer.cancelRequest detaches a caller from whichever map holds its batch and
 * removes batches left empty.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.MainThread;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ImageLoader2 {
    /**
     * Keys are the strings built by getCacheKey, so one URL loaded at two sizes or scale types
     * occupies two separate entries.
     */
    public interface ImageCache {
        Bitmap getBitmap(String key);

        void putBitmap(String key, Bitmap bitmap);
    }

    /**
     * On a cache hit onImageResponse fires once, with isImmediate true and the bitmap. On a miss
     * it first fires with true and a null bitmap. When the batch is delivered it fires again with
     * false, or onErrorResponse fires instead.
     */
    public interface ImageListener extends ResponseCallbacks.ErrorListener {
        void onImageResponse(ImageContainer imageContainer, boolean isImmediate);
    }
    private final NetworkQueue requestQueue;
    private final ImageCache imageCache;
    /**
     * Requests still loading, one per cache key. A second caller for a key already present joins
     * the existing batch instead of queuing another request.
     */
    private final HashMap<String, BatchedRequest> inFlightRequests = new HashMap<>();
    /**
     * Finished batches waiting for the delivery runnable; the runnable clears the whole map each
     * time it runs.
     */
    private final HashMap<String, BatchedRequest> batchedResponses = new HashMap<>();
    /**
     * How many milliseconds finished responses wait to be delivered together. With the default
     * 100, a response at 0 ms and another at 40 ms are both delivered at about 100 ms.
     */
    private int batchDelayMs = 100;
    /**
     * Non-null exactly while a delivery pass is scheduled. batchResponse posts a new runnable only
     * when this is null, and the runnable sets it back to null at its end.
     */
    private Runnable postRunnable;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Groups every ImageContainer waiting on one cache key with the single Request that serves
     * them, and later holds that request's bitmap or error for delivery.
     */
    public static class BatchedRequest {
        private Bitmap bitmap;
        private final List<ImageContainer> containers = new ArrayList();
        private VolleyError error;
        private final Request<?> request;

        public BatchedRequest(Request<?> request, ImageContainer imageContainer) {
            this.request = request;
            this.containers.add(imageContainer);
        }

        public static Bitmap getResponseBitmap(BatchedRequest batchedRequest) {
            return batchedRequest.bitmap;
        }

        public static Bitmap setResponseBitmap(BatchedRequest batchedRequest, Bitmap bitmap) {
            batchedRequest.bitmap = bitmap;
            return bitmap;
        }

        /**
         * Returns the live list, not a copy, so removals made through removeContainer are seen by
         * the delivery loop.
         */
        public static List getContainers(BatchedRequest batchedRequest) {
            return batchedRequest.containers;
        }

        public void addContainer(ImageContainer imageContainer) {
            this.containers.add(imageContainer);
        }

        public VolleyError getError() {
            return this.error;
        }

        /**
         * Returns true only when this call left the batch with no containers, which tells callers
         * to drop the batch from its map.
         */
        public boolean removeContainer(ImageContainer imageContainer) {
            this.containers.remove(imageContainer);
            if (this.containers.size() != 0) {
                return false;
            }
            // no containers left: drop the underlying request
            this.request.c();
            return true;
        }

        public void setError(VolleyError volleyError) {
            this.error = volleyError;
        }
    }
    /**
     * Handle returned to one caller. It holds the requested URL, the cache key used to find its
     * batch, and the bitmap once it is delivered.
     */
    public class ImageContainer {
        private Bitmap bitmap;
        private final String cacheKey;
        private final ImageListener listener;
        private final String requestUrl;

        public ImageContainer(Bitmap bitmap, String requestUrl, String cacheKey, ImageListener imageListener) {
            this.bitmap = bitmap;
            this.requestUrl = requestUrl;
            this.cacheKey = cacheKey;
            this.listener = imageListener;
        }

        @MainThread
        public void cancelRequest() {
            // Throws unless called on the main thread, the same thread getWithScaleType checks for
            // and the delivery runnable runs on.
            ThreadChecks.throwIfNotOnMainThread();
            // A null listener marks a container made for a cache hit. Such a container was never
            // added to a batch, so there is nothing to detach.
            if (this.listener == null) {
                return;
            }
            // First look among requests still loading. If this was the last waiting container, the
            // batch is removed so a later call for the same key starts a fresh request.
            BatchedRequest batchedRequest = (BatchedRequest)ImageLoader2.getInFlightRequests(ImageLoader2.this).get(this.cacheKey);
            if (batchedRequest != null) {
                if (batchedRequest.removeContainer(this)) {
                    ImageLoader2.getInFlightRequests(ImageLoader2.this).remove(this.cacheKey);
                }
            } else {
                // Otherwise the response may have arrived but not yet been delivered. Removing the
                // container here stops the pending runnable from calling its listener.
                BatchedRequest batchedRequest2 = (BatchedRequest)ImageLoader2.getBatchedResponses(ImageLoader2.this).get(this.cacheKey);
                if (batchedRequest2 != null) {
                    batchedRequest2.removeContainer(this);
                    if (((List) BatchedRequest.getContainers(batchedRequest2)).size() == 0) {
                        ImageLoader2.getBatchedResponses(ImageLoader2.this).remove(this.cacheKey);
                    }
                }
            }
        }

        public Bitmap getBitmap() {
            return this.bitmap;
        }

        public String getRequestUrl() {
            return this.requestUrl;
        }
    }

    public ImageLoader2(NetworkQueue queue, ImageCache imageCache) {
        this.requestQueue = queue;
        this.imageCache = imageCache;
    }

    /**
     * These static accessors let the inner classes and the delivery runnable reach the private
     * maps and the runnable field.
     */
    public static HashMap getInFlightRequests(ImageLoader2 imageLoader2) {
        return imageLoader2.inFlightRequests;
    }

    public static HashMap getBatchedResponses(ImageLoader2 imageLoader2) {
        return imageLoader2.batchedResponses;
    }

    public static Runnable setPostRunnable(ImageLoader2 imageLoader2, Runnable runnable) {
        imageLoader2.postRunnable = runnable;
        return runnable;
    }

    /**
     * Parks a finished batch. If no pass is pending, it schedules one delivery runnable on the
     * main looper after batchDelayMs; batches that arrive before the runnable runs are delivered
     * in that same pass.
     */
    private void batchResponse(String cacheKey, BatchedRequest batchedRequest) {
        this.batchedResponses.put(cacheKey, batchedRequest);
        if (this.postRunnable == null) {
            this.postRunnable = new Runnable() {
                @Override
                public void run() {
                    Iterator<BatchedRequest> iterator = ImageLoader2.this.batchedResponses.values().iterator();
                    while (iterator.hasNext()) {
                        BatchedRequest batchedRequest = (BatchedRequest) iterator.next();
                        // Containers with a null listener are skipped. For a batch with an error,
                        // each listener gets onErrorResponse. Otherwise the bitmap is copied into
                        // each container before onImageResponse is called with isImmediate false.
                        Iterator<ImageContainer> iterator2 = ((List<ImageContainer>) BatchedRequest.getContainers(batchedRequest)).iterator();
                        while (iterator2.hasNext()) {
                            ImageContainer imageContainer = iterator2.next();
                            if (imageContainer.listener != null) {
                                if (batchedRequest.getError() == null) {
                                    imageContainer.bitmap = BatchedRequest.getResponseBitmap(batchedRequest);
                                    imageContainer.listener.onImageResponse(imageContainer, false);
                                } else {
                                    imageContainer.listener.onErrorResponse(batchedRequest.getError());
                                }
                            }
                        }
                    }
                    // Clearing the map and resetting postRunnable after the loop lets the next
                    // batchResponse schedule a new pass.
                    ImageLoader2.getBatchedResponses(ImageLoader2.this).clear();
                    ImageLoader2.setPostRunnable(ImageLoader2.this, null);
                }
            };
            this.mainHandler.postDelayed(this.postRunnable, (long)this.batchDelayMs);
        }
    }

    /**
     * The key is #W, width, #H, height, #S, the scale type ordinal, then the URL. For example,
     * width 200, height 100 and URL a.png give #W200#H100#S, then the ordinal, then a.png. The
     * capacity url.length() + 12 is only a starting size; the builder grows if the numbers are
     * longer.
     */
    private static String getCacheKey(String url, int maxWidth, int maxHeight, ScaleType scaleType) {
        return new StringBuilder((url.length() + 12)).append("#W").append(maxWidth).append("#H").append(maxHeight).append("#S").append(scaleType.ordinal()).append(url).toString();
    }

    /**
     * The returned listener fills imageView. A delivered bitmap is shown; a null bitmap, as in the
     * immediate callback on a miss, shows defaultImageResId; an error shows errorImageResId. A
     * resource id of 0 leaves the view unchanged in that case.
     */
    public static ImageListener getImageListener(final ImageView imageView, final int defaultImageResId, final int errorImageResId) {
        return new ImageListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (errorImageResId != 0) {
                    imageView.setImageResource(errorImageResId);
                }
            }

            @Override
            public void onImageResponse(ImageContainer imageContainer, boolean isImmediate) {
                if (imageContainer.getBitmap() != null) {
                    imageView.setImageBitmap(imageContainer.getBitmap());
                } else if (defaultImageResId != 0) {
                    imageView.setImageResource(defaultImageResId);
                }
            }
        };
    }

    /**
     * Delegates with width and height 0 and, through getWithSize, CENTER_INSIDE, so it shares
     * cache keys with explicit calls that use the same values.
     */
    public ImageContainer get(String requestUrl, ImageListener imageListener) {
        return getWithSize(requestUrl, imageListener, 0, 0);
    }

    public ImageContainer getWithSize(String requestUrl, ImageListener imageListener, int maxWidth, int maxHeight) {
        return getWithScaleType(requestUrl, imageListener, maxWidth, maxHeight, ScaleType.CENTER_INSIDE);
    }

    @MainThread
    public ImageContainer getWithScaleType(String requestUrl, ImageListener imageListener, int maxWidth, int maxHeight, ScaleType scaleType) {
        ThreadChecks.throwIfNotOnMainThread();
        String cacheKey = getCacheKey(requestUrl, maxWidth, maxHeight, scaleType);
        Bitmap bitmap = this.imageCache.getBitmap(cacheKey);
        if (bitmap != null) {
            ImageContainer imageContainer = new ImageContainer(bitmap, requestUrl, null, null);
            imageListener.onImageResponse(imageContainer, true);
            return imageContainer;
        }
        // On a miss the listener is called right away with an empty container, so a view can show
        // its placeholder before the network result arrives.
        ImageContainer imageContainer = new ImageContainer(null, requestUrl, cacheKey, imageListener);
        imageListener.onImageResponse(imageContainer, true);
        // The same key is already loading, so this caller joins that batch and no duplicate
        // request is queued.
        BatchedRequest batchedRequest = (BatchedRequest) this.inFlightRequests.get(cacheKey);
        if (batchedRequest != null) {
            batchedRequest.addContainer(imageContainer);
            return imageContainer;
        }
        // First caller for this key: queue the request and record the batch as in flight, so later
        // callers join it.
        Request<Bitmap> newRequest = createRequest(requestUrl, maxWidth, maxHeight, scaleType, cacheKey);
        this.requestQueue.add(newRequest);
        this.inFlightRequests.put(cacheKey, new BatchedRequest(newRequest, imageContainer));
        return imageContainer;
    }

    /**
     * Uses the same key rules as getWithScaleType, so a check with a different size or scale type
     * misses even if the URL has been loaded.
     */
    public boolean isCached(String requestUrl, int maxWidth, int maxHeight) {
        return isCachedWithScaleType(requestUrl, maxWidth, maxHeight, ScaleType.CENTER_INSIDE);
    }

    @MainThread
    public boolean isCachedWithScaleType(String requestUrl, int maxWidth, int maxHeight, ScaleType scaleType) {
        ThreadChecks.throwIfNotOnMainThread();
        return this.imageCache.getBitmap(getCacheKey(requestUrl, maxWidth, maxHeight, scaleType)) != null;
    }

    /**
     * Decodes as RGB_565, 2 bytes per pixel with no alpha channel. Both callbacks capture cacheKey
     * so the response can find its batch again.
     */
    public Request<Bitmap> createRequest(String requestUrl, int maxWidth, int maxHeight, ScaleType scaleType, final String cacheKey) {
        return new BitmapRequest(requestUrl, new ResponseCallbacks.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                ImageLoader2.this.onBitmapResponse(cacheKey, bitmap);
            }
        }, maxWidth, maxHeight, scaleType, Config.RGB_565, new ResponseCallbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ImageLoader2.this.onErrorResponse(cacheKey, volleyError);
            }
        });
    }

    /**
     * A null result from remove means no batch is in flight for this key, so nothing is delivered.
     */
    public void onErrorResponse(String cacheKey, VolleyError error) {
        BatchedRequest request = (BatchedRequest) this.inFlightRequests.remove(cacheKey);
        if (request != null) {
            request.setError(error);
            batchResponse(cacheKey, request);
        }
    }

    public void onBitmapResponse(String cacheKey, Bitmap response) {
        // The bitmap is cached before the batch lookup, so it is kept even if every caller
        // canceled, and a later call with the same key becomes a cache hit.
        this.imageCache.putBitmap(cacheKey, response);
        BatchedRequest request = (BatchedRequest) this.inFlightRequests.remove(cacheKey);
        if (request != null) {
            BatchedRequest.setResponseBitmap(request, response);
            batchResponse(cacheKey, request);
        }
    }

    /**
     * Only affects passes scheduled after this call; a runnable already posted keeps its original
     * delay.
     */
    public void setBatchDelay(int batchDelayMs) {
        this.batchDelayMs = batchDelayMs;
    }
}
