/*
 * Loads bitmaps into ImageViews with background tasks, backed by a memory and disk cache held in a
 * CacheFragment. Each load method checks the memory cache first. On a miss it cancels any other
 * task bound to the view, binds a new BitmapWorkerTask by setting an AsyncDrawable placeholder
 * that refers to it, and runs the task. The task decodes a file when it can, otherwise calls the
 * subclass's processBitmap, caches the result and applies it on the main thread only if the view
 * is still bound to it and its CropInfo tag names the same key. pauseWork and exitTasksEarly are
 * shared by every task and let callers pause processing or discard results.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.ImageView;

import com.pritenia.photo.image.cache.AsyncTask;

import java.io.File;
import java.lang.ref.WeakReference;

public abstract class ImageWorker {
    private static final String TAG = "ImageWorker";
    private static final int MAX_IMAGE_SIZE = 200;
    /**
     * Command codes dispatched by CommandTask.doInBackground.
     */
    private static final int COMMAND_PAUSE = 2;
    private static final int COMMAND_MEMORY_CLEAR = 3;
    private static final int COMMAND_CLOSE = 4;
    private static final int COMMAND_INIT = 1;
    private static final int COMMAND_CLEAR = 0;

    public Resources resources;
    /**
     * Placeholder shown by each AsyncDrawable while its task runs; null until one of the setters
     * is called.
     */
    private Bitmap loadingBitmap;
    private CacheFragment cacheFragment;

    /**
     * Chooses how results are applied: true sets the drawable directly, false passes the bitmap to
     * RoundedImageView.setRoundedBitmap.
     */
    private boolean imageFadeIn = true;
    /**
     * When true, tasks skip their file stage and processBitmap, and onPostExecute drops any
     * result.
     */
    private boolean exitTasksEarly = false;
    /**
     * Written under pauseWorkLock; a task that needs processBitmap waits while it is true.
     */
    public boolean pauseWork = false;

    private final Object pauseWorkLock = new Object();
    public CacheFragment.CacheParams cacheParams;

    public ImageWorker(Context context) {
        resources = context.getResources();
    }

    public static CacheFragment getCacheFragmentOf(ImageWorker worker) {
        return worker.cacheFragment;
    }

    public static boolean isExitTasksEarly(ImageWorker worker) {
        return worker.exitTasksEarly;
    }

    public static Object getPauseWorkLock(ImageWorker worker) {
        return worker.pauseWorkLock;
    }

    public static boolean isImageFadeIn(ImageWorker worker) {
        return worker.imageFadeIn;
    }

    /**
     * data is assigned only when the task's doInBackground starts, so this returns null for a task
     * that is bound but not yet running.
     */
    public static String getDataOf(BitmapWorkerTask bitmapWorkerTask) {
        return bitmapWorkerTask.data;
    }

    public static BitmapWorkerTask getBitmapWorkerTask(ImageView imageView) {
        return getBitmapWorkerFrom(imageView);
    }

    // Cancels the task bound to the view unless it already loads the same data.
    public static boolean cancelPotentialWork(Object data, ImageView imageView) {

        final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);

        if (bitmapWorkerTask != null) {
            String dataString = getDataOf(bitmapWorkerTask);
            // A task bound but not yet started has null data and is cancelled even for the same
            // path. The check is String.equals against an Object, so data that is not a String
            // never matches and always cancels.
            if (dataString == null || !dataString.equals(data)) {
                bitmapWorkerTask.cancel(true);
            } else {
                // false tells the caller to start nothing, since the bound task already loads this
                // data.
                return false;
            }
        }
        return true;
    }

    public static void cancelWork(ImageView imageView) {
        final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);
        if (bitmapWorkerTask != null) {
            bitmapWorkerTask.cancel(true);
        }
    }

    /**
     * A view is bound to a task only while its drawable is an AsyncDrawable; the reference is
     * weak, so a collected task reads as null and the view counts as unbound.
     */
    private static BitmapWorkerTask getBitmapWorkerFrom(ImageView imageView) {
        if (imageView != null) {
            final Drawable drawable = imageView.getDrawable();
            if (drawable instanceof AsyncDrawable) {
                final AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
                return asyncDrawable.getBitmapWorkerTask();
            }
        }
        return null;
    }

    /**
     * Also clears pauseWork and wakes waiting tasks, so no task stays blocked after an early exit.
     */
    public void setExitTasksEarly(boolean exitTasksEarly) {
        this.exitTasksEarly = exitTasksEarly;
        setPauseWork(false);
    }

    public void setImageFadeIn(boolean fadeIn) {
        this.imageFadeIn = fadeIn;
    }

    public void setLoadingImage(int resId) {
        loadingBitmap = BitmapFactory.decodeResource(resources, resId);
    }

    public void setLoadingBitmap(Bitmap loadingBitmap) {
        this.loadingBitmap = loadingBitmap;
    }

    /**
     * notifyAll only on resume; waiting tasks recheck pauseWork in a loop, so a wakeup while still
     * paused leads to another wait.
     */
    public void setPauseWork(boolean pauseWork) {
        synchronized (pauseWorkLock) {
            this.pauseWork = pauseWork;
            if (!pauseWork) {
                pauseWorkLock.notifyAll();
            }
        }
    }

    public void clearCache() {
        if (cacheFragment != null) {
            cacheFragment.clearCache();
        }
    }

    public void initCacheFragment(FragmentActivity activity, String uniqueName) {

        this.cacheParams = new CacheFragment.CacheParams(activity, uniqueName);
        cacheFragment = CacheFragment.getInstance(activity
                .getSupportFragmentManager(), cacheParams);
        // Disk cache initialisation goes through CommandTask, off the calling thread.
        new CommandTask().execute(COMMAND_INIT);

    }

    /**
     * If getInstance throws IllegalStateException, it is printed, cacheFragment keeps its old
     * value and no disk initialisation is queued.
     */
    public void setupCacheFragment(FragmentManager fm, CacheFragment.CacheParams params) {
        this.cacheParams = params;
        try {
            cacheFragment = CacheFragment.getInstance(fm, params);
            new CommandTask().execute(COMMAND_INIT);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void clearCacheAsync() {
        new CommandTask().execute(COMMAND_CLEAR);
    }

    public void flushCache() {
        if (cacheFragment != null) {
            cacheFragment.flush();
        }
    }

    public void closeCacheAsync() {
        new CommandTask().execute(COMMAND_CLOSE);
    }

    public void clearMemoryAsync() {
        new CommandTask().execute(COMMAND_MEMORY_CLEAR);
    }

    /**
     * After closing, the field is set to null, so every cache call here becomes a no-op and tasks
     * skip their file stage until a fragment is set again.
     */
    public void closeCache() {
        if (cacheFragment != null) {
            cacheFragment.close();
            cacheFragment = null;
        }
    }

    /**
     * Sends COMMAND_PAUSE, which CommandTask maps to flushCache.
     */
    public void flushCacheAsync() {
        new CommandTask().execute(COMMAND_PAUSE);
    }

    public void clearDiskCache() {
        if (cacheFragment != null) {
            cacheFragment.clearDiskCache();
        }
    }

    public CacheFragment getCacheFragment() {
        return cacheFragment;
    }

    public void initDiskCache() {
        if (cacheFragment != null) {
            cacheFragment.initDiskCache();
        }
    }

    // Runs cache commands off the main thread; unhandled commands are ignored.
    public class CommandTask extends AsyncTask<Object, Void, Void> {

        @Override
        public Void doInBackground(Object... params) {
            // params[0] must be an Integer; every execute call in this class passes one of the
            // command constants.
            int command = (Integer) params[0];
            switch (command) {
                case COMMAND_CLEAR:
                    clearCache();
                    break;
                case COMMAND_INIT:
                    initDiskCache();
                    break;
                case COMMAND_PAUSE:
                    flushCache();
                    break;
                case COMMAND_CLOSE:
                    closeCache();
                    break;
            }
            return null;
        }
    }

    /**
     * Looks up the memory cache under String.valueOf(data) and, on a hit, sets the bitmap with no
     * tag check. On a miss the task carries the resize and radius values that applyDrawable passes
     * to RoundedImageView.
     */
    @Deprecated
    public void loadImageInto(Object data, RoundedImageView imageView, int resizeWidth, int resizeHeight, int radius) {
        if (data == null) {
            return;
        }

        BitmapDrawable bit = null;

        if (cacheFragment != null) {
            bit = cacheFragment.getBitmapFromMemCache(String.valueOf(data));
        }
        if (bit != null) {
            imageView.setImageBitmap(bit.getBitmap());
        } else {
            if (cancelPotentialWork(data, imageView)) {
                final BitmapWorkerTask task = new BitmapWorkerTask(imageView, resizeWidth, resizeHeight, radius);
                final AsyncDrawable asyncDrawable = new AsyncDrawable(resources, loadingBitmap, task);
                imageView.setImageDrawable(asyncDrawable);

                task.executeOnExecutor(AsyncTask.DEFAULT_EXECUTOR, data);
            }
        }
    }

    /**
     * Like loadImage, but a cache hit also puts a thumbnail of the cached bitmap into thumbView.
     * On a miss only thumbView's scale type changes here; the task fills a thumbnail view later
     * only through the tag's crop.imageView.
     */
    public void loadImageWithThumb(String path, ImageView imageView, ImageView thumbView, String filePath) {
        if (path == null) {
            return;
        }
        BitmapDrawable bit = null;

        if (cacheFragment != null) {
            bit = cacheFragment.getBitmapFromMemCache(path);
        }
        if (bit != null) {
            CropInfo crop = (CropInfo) imageView.getTag();
            // The cached drawable is shown only while the view's CropInfo tag still names this
            // path; otherwise both views are cleared, so a view tagged for another item is left
            // blank.
            if (crop != null && crop.fileName.equals(path)) {
                imageView.setImageDrawable(bit);
                Logger.debug("imagefetcher", "get cache ");
                thumbView.setImageBitmap(ThumbnailUtils.createThumbnail(bit.getBitmap(),130));
            } else {
                imageView.setImageDrawable(null);
                thumbView.setImageDrawable(null);
            }
        } else {
            if (cancelPotentialWork(path, imageView)) {
                Logger.debug("imagefetcher", "not get cache ");
                // path is the cache and task key, filePath is the file the task decodes, and
                // refresh is false.
                final BitmapWorkerTask task = new BitmapWorkerTask(imageView, filePath, false);
                final AsyncDrawable asyncDrawable = new AsyncDrawable(resources, loadingBitmap, task);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                CropInfo crop = (CropInfo) imageView.getTag();
                imageView.setImageDrawable(asyncDrawable);
                thumbView.setScaleType(ImageView.ScaleType.FIT_XY);
                task.executeOnExecutor(AsyncTask.DEFAULT_EXECUTOR, path);
            }
        }
    }

    /**
     * Shows a cached drawable when the view's tag matches path; otherwise starts a task unless one
     * for the same path is already bound.
     */
    public void loadImage(String path, ImageView imageView, String filePath) {
        if (path == null) {
            return;
        }
        BitmapDrawable bit = null;

        if (cacheFragment != null) {
            bit = cacheFragment.getBitmapFromMemCache(path);
        }
        if (bit != null) {
            CropInfo crop = (CropInfo) imageView.getTag();
            if (crop != null && crop.fileName.equals(path)) {
                imageView.setImageDrawable(bit);
                Logger.debug("imagefetcher", "get cache ");
            } else {
                imageView.setImageDrawable(null);
            }
        } else {
            if (cancelPotentialWork(path, imageView)) {
                Logger.error("imagefetcher", "not get cache ");
                final BitmapWorkerTask task = new BitmapWorkerTask(imageView, filePath, false);
                final AsyncDrawable asyncDrawable = new AsyncDrawable(resources, loadingBitmap, task);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                CropInfo crop = (CropInfo) imageView.getTag();
                imageView.setImageDrawable(asyncDrawable);
                task.executeOnExecutor(AsyncTask.DEFAULT_EXECUTOR, path);
            } else {
                Logger.verbose("imagefetcher", "do nothing ");
            }
        }
    }

    /**
     * Same as loadImage, except that refresh is passed to the task and the scale type is not
     * changed. With refresh true and an http or https key, the task deletes the existing file and
     * the bitmap comes from processBitmap.
     */
    public void loadImageWithFade(String path, ImageView imageView, String filePath, boolean refresh) {
        if (path == null) {
            return;
        }

        BitmapDrawable bit = null;

        if (cacheFragment != null) {
            bit = cacheFragment.getBitmapFromMemCache(path);
        }
        if (bit != null) {
            CropInfo crop = (CropInfo) imageView.getTag();
            if (crop != null && crop.fileName.equals(path)) {
                imageView.setImageDrawable(bit);
            } else {
                imageView.setImageDrawable(null);
            }
        } else {
            if (cancelPotentialWork(path, imageView)) {
                final BitmapWorkerTask task = new BitmapWorkerTask(imageView, filePath, refresh);
                final AsyncDrawable asyncDrawable = new AsyncDrawable(resources, loadingBitmap, task);
                imageView.setImageDrawable(asyncDrawable);

                task.executeOnExecutor(AsyncTask.DEFAULT_EXECUTOR, path);
            }
        }
    }

    public void removeCacheFragment(FragmentManager fm) {
        if (cacheFragment != null) {
            cacheFragment.remove(fm);
        }
    }

    // Placeholder drawable that remembers the task loading the real image.
    public static class AsyncDrawable extends BitmapDrawable {
        /**
         * Weak, so the drawable alone does not keep the task from being collected.
         */
        private final WeakReference<BitmapWorkerTask> bitmapWorkerTaskReference;

        public AsyncDrawable(Resources res, Bitmap bitmap,
                             BitmapWorkerTask bitmapWorkerTask) {
            super(res, bitmap);

            bitmapWorkerTaskReference = new WeakReference<BitmapWorkerTask>(
                    bitmapWorkerTask);
        }

        public BitmapWorkerTask getBitmapWorkerTask() {
            return bitmapWorkerTaskReference.get();
        }
    }

    /**
     * Subclass hook run on the worker thread when no file could be decoded. It receives the key,
     * the task's filePath and the task's refresh flag; returning null leaves the view unchanged.
     */
    public abstract Bitmap processBitmap(Object data, String path, boolean isLocalFile);

    /**
     * One load for one view: doInBackground produces and caches a drawable, and onPostExecute
     * applies it if the view is still bound to this task and tagged with the same key.
     */
    @SuppressWarnings("deprecation")
    public class BitmapWorkerTask extends AsyncTask<Object, Void, BitmapDrawable> {
        /**
         * Task key, set from the execute argument when doInBackground starts.
         */
        private String data;
        private final WeakReference<ImageView> imageViewReference;
        private int resizeWidth;
        private int resizeHeight;
        private int roundRadius;
        private String filePath;
        private boolean forceRefresh;

        /**
         * Used by loadImageInto; filePath stays null and forceRefresh stays false.
         */
        @Deprecated
        public BitmapWorkerTask(ImageView imageView, int resizeWidth, int resizeHeight, int roundRadius) {
            imageViewReference = new WeakReference<ImageView>(imageView);
            this.resizeWidth = resizeWidth;
            this.resizeHeight = resizeHeight;
            this.roundRadius = roundRadius;
        }

        public BitmapWorkerTask(ImageView imageView, String path, boolean refresh) {
            imageViewReference = new WeakReference<ImageView>(imageView);
            this.filePath = path;
            this.forceRefresh = refresh;
        }

        @Override
        public BitmapDrawable doInBackground(Object... params) {
            data = String.valueOf(params[0]);

            Bitmap bitmap = null;
            BitmapDrawable drawable = null;
            String key = null;

            try {
                // The file stage runs only when a cache exists, the task is not cancelled, the
                // view is still bound and no early exit was requested.
                if (ImageWorker.getCacheFragmentOf(ImageWorker.this) != null && !isCancelled() && getAttachedImageView() != null && !isExitTasksEarly(ImageWorker.this)) {
                    key = data;
                    // Keys starting with http: or https: use filePath only if that file exists,
                    // and may delete it; other keys decode filePath whenever it is set.
                    boolean isCloudPath = key.startsWith("http:") || key.startsWith("https:");
                    if (!isCloudPath) {
                        if (filePath != null) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // RGB_565 stores 2 bytes per pixel without alpha, against 4 for
                            // ARGB_8888: a 1000x1000 image takes about 2 MB instead of 4 MB.
                            options.inPreferredConfig = Bitmap.Config.RGB_565;
                            // Both branches decode in the same way, so refresh makes no difference
                            // for non-http keys.
                            if (!forceRefresh) {
                                Bitmap b = BitmapFactory.decodeFile(filePath, options);
                                bitmap = b;
                            } else {
                                {
                                    Bitmap cacheBitmap = BitmapFactory.decodeFile(filePath, options);
                                    bitmap = cacheBitmap;
                                }
                            }
                            // A file that cannot be decoded is deleted before processBitmap is
                            // tried.
                            if (bitmap == null) {
                                File f = new File(filePath);
                                f.delete();
                            }
                        }
                    } else {
                        String file = filePath;
                        File f = new File(file);
                        if (f.exists()) {
                            if (!forceRefresh) {
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inPreferredConfig = Bitmap.Config.RGB_565;
                                Bitmap b = BitmapFactory.decodeFile(file, options);
                                bitmap = b;
                                if (bitmap == null) {
                                    f.delete();
                                }
                            } else {
                                // With refresh, the file is deleted without decoding, which leaves
                                // the bitmap null and hands the work to processBitmap.
                                if (f.exists()) {
                                    f.delete();
                                }
                            }
                        }
                    }
                }
            } catch (OutOfMemoryError e) {
                // Running out of memory while decoding counts as no bitmap and falls through to
                // processBitmap.
                bitmap = null;
            }

            // The view may have been bound to another task during the file stage, so the
            // conditions are checked again.
            if (bitmap == null && !isCancelled() && getAttachedImageView() != null && !isExitTasksEarly(ImageWorker.this)) {
                if (bitmap == null) {
                    synchronized (ImageWorker.getPauseWorkLock(ImageWorker.this)) {
                        // A loop, so a wakeup while still paused leads to another wait; an
                        // InterruptedException is swallowed and the loop rechecks its condition.
                        while (pauseWork && !isCancelled()) {
                            try {
                                ImageWorker.getPauseWorkLock(ImageWorker.this).wait();
                            } catch (InterruptedException e) {
                            }
                        }
                    }
                }

                bitmap = processBitmap(data, filePath, forceRefresh);
            }

            // A recycled bitmap is rejected, so no drawable is built on released pixels.
            if (bitmap == null || bitmap.isRecycled()) {
                return null;
            }

            if (SdkUtils.isNewSdk()) {
                drawable = new BitmapDrawable(resources, bitmap);
            } else {
                drawable = new CompatBitmapDrawable(resources, bitmap);
            }

            if (ImageWorker.getCacheFragmentOf(ImageWorker.this) != null) {
                // Cached under data, the same key the load methods pass to getBitmapFromMemCache,
                // so a later load of this path finds it in the cache.
                ImageWorker.getCacheFragmentOf(ImageWorker.this).addBitmapToCache(data, drawable);
            }

            return drawable;
        }

        // Returns the view only while it is still bound to this task.
        private ImageView getAttachedImageView() {
            // If the view has since received another task's drawable, or any other drawable, this
            // returns null and the result is not applied.
            final ImageView imageView = imageViewReference.get();
            final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);

            if (this == bitmapWorkerTask) {
                return imageView;
            }

            return null;
        }

        /**
         * With fade-in off the view must be a RoundedImageView, or the cast throws. The resize and
         * radius values are 0 for tasks built with the path constructor.
         */
        private void applyDrawable(ImageView imageView, Drawable drawable) {
            if (isImageFadeIn(ImageWorker.this)) {
                imageView.setImageDrawable(drawable);
            } else {
                ((RoundedImageView) imageView).setRoundedBitmap(((BitmapDrawable) drawable)
                        .getBitmap(), resizeWidth, resizeHeight, roundRadius);
            }
        }

        /**
         * Wakes every task waiting on the pause lock; each one rechecks pauseWork and its own
         * cancelled state.
         */
        @Override
        public void onCancelled(BitmapDrawable b) {
            super.onCancelled(b);
            synchronized (ImageWorker.getPauseWorkLock(ImageWorker.this)) {
                ImageWorker.getPauseWorkLock(ImageWorker.this).notifyAll();
            }
        }

        @Override
        public void onPostExecute(BitmapDrawable value) {
            // A cancelled task or an early exit discards the drawable, although doInBackground has
            // already cached it.
            if (isCancelled() || isExitTasksEarly(ImageWorker.this)) {
                value = null;
            }

            final ImageView imageView = getAttachedImageView();
            if (value != null && imageView != null) {
                if (imageView != null) {
                    Object tag = imageView.getTag();
                    if (tag != null) {
                        CropInfo crop = (CropInfo) tag;
                        // Applied only when the tag's fileName equals this task's key; a tag that
                        // is not a CropInfo would fail the cast above. A scale type set on the tag
                        // overrides the one set by the load method, and the tag's imageView
                        // receives a thumbnail.
                        if (!TextUtils.isEmpty(crop.fileName) && crop.fileName.equals(data)) {
                            if (crop.scaleType != null) {
                                imageView.setScaleType(crop.scaleType);
                            }
                            applyDrawable(imageView, value);
                            if (crop.imageView != null) {
                                crop.imageView.setImageBitmap(ThumbnailUtils.createThumbnail(value.getBitmap(), 130));
                            }
                        }
                    }
                }
            }
        }
    }
}
