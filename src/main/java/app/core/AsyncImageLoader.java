/*
 * Loads image files into ImageViews off the main thread, trying a memory cache, then a disk cache,
 * then decoding a downsampled, rotation-corrected bitmap from the file. One shared instance, built
 * on the application context, owns a DiskCache that serves both cache levels, and runs work on a
 * fixed thread pool on Honeycomb and later or through plain AsyncTask execution before that. load
 * puts an AsyncDrawable placeholder holding its BitmapWorkerTask into the view, so later loads and
 * the finished task can tell which task the view belongs to now. A finished task writes to the
 * view only if it is still that task, then caches the result in memory and fires the LoadListener
 * at most once per setListener or reset.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.ImageView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AsyncImageLoader {

	/**
	 * Set once in the static block; every branch between the executor path and AsyncTask.execute
	 * reads it.
	 */
	private static boolean isHoneycomb;

    private Context context;
    private BlockingQueue<Runnable> taskQueue;
    private Executor executor;
    private final Object threadPoolLock = new Object();

    private final Object engineLock = new Object();

    private static Object instanceLock = new Object();
    private static AsyncImageLoader instance = null;
    
    private DiskCache.Params diskCacheParams;
    private DiskCache diskCache;

    private LoadListener listener;
    /**
     * Becomes true on the first image delivered to a view, so onLoaded fires once; setListener and
     * reset clear it again.
     */
    private boolean listenerNotified;

    static {
    	isHoneycomb = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB);
    }
    
    private AsyncImageLoader(Context context){
    	this.context = context;

    	if(isHoneycomb && executor == null){
            synchronized (threadPoolLock) {
                if (executor == null) {
                    // Pool size is one less than the CPU count but at least one: 4 CPUs give 3
                    // threads, 1 CPU gives 1. Core and max sizes are equal and the queue is
                    // unbounded, so extra tasks wait in taskQueue instead of being rejected.
                    int nCPU = Runtime.getRuntime().availableProcessors();
					int corePoolSize = nCPU>1? (nCPU-1) : 1;
					taskQueue = new LinkedBlockingQueue<Runnable>();
                    executor = new ThreadPoolExecutor(corePoolSize, corePoolSize, 1, TimeUnit.SECONDS, taskQueue);
                }
            }
        }

    	if (diskCache == null) {
            synchronized (engineLock) {
                if (diskCache == null) {
                    diskCacheParams  = new DiskCache.Params(context, "");
                    diskCache = DiskCache.create(null,diskCacheParams);
					// Disk cache setup runs on a worker so that getInstance does no disk work on
					// the calling thread; on the pool it is the first task queued, ahead of any
					// load.
					if(isHoneycomb){
						executor.execute(new Runnable(){
							@Override
							public void run() {
								diskCache.initDiskCache();
							}
						});
					}else{
						new AsyncTask<String, Void, String> (){

							@Override
							public String doInBackground(String... urls) {
								diskCache.initDiskCache();
								return "";
							}

						}.execute("");
					}
                }
            }
        }
    }
   
    /**
     * The singleton keeps the application context, not the caller's, so it holds no Activity;
     * after the first call the context argument is ignored.
     */
    public static AsyncImageLoader getInstance(Context context){
        synchronized (instanceLock){
            if(instance == null){
                instance = new AsyncImageLoader(context.getApplicationContext());
            }
            return instance;
        }
    }
    
    public interface LoadListener{
    	void onLoaded();
    }

    /**
     * Empties the disk cache via clearCache and drops the listener, so no onLoaded fires until
     * setListener is called again.
     */
    public void reset() {
        diskCache.clearCache();
        listenerNotified = false;
        listener = null;
    }

    public void setListener(LoadListener listener){
    	listenerNotified = false;
    	this.listener = listener;
    }
    
    public void load(String filePath, int topic_id, long fileTime, ImageView imageView, int width, int height){
		// Memory and disk entries share this key, path plus modification time: "/a.jpg" with time
		// 1700 gives "/a.jpg1700", so a changed file time misses stale entries. doInBackground
		// rebuilds the same key from its params.
		String thisKey= filePath+String.valueOf(fileTime);
		BitmapDrawable bitmapDrawable = getFromMemory(thisKey);
		if(bitmapDrawable != null){
			imageView.setImageDrawable(bitmapDrawable);
		}else{
            BitmapWorkerTask oldTask = getTaskFromView(imageView);
			// A view already waiting on a task for this path keeps that task instead of starting a
			// duplicate.
			if(isSameTask(filePath, oldTask)){
				return;
			}
            BitmapWorkerTask task = new BitmapWorkerTask(imageView, width, height);
            AsyncDrawable asyncDrawable = new AsyncDrawable(context.getResources(), task);
			// The placeholder must be in the view before the task runs, since onPostExecute
			// delivers only when the view's AsyncDrawable still points at that task.
			imageView.setImageDrawable(asyncDrawable);
            String topic = String.valueOf(topic_id);
            String sFileTime = String.valueOf(fileTime);

            if(isHoneycomb){
                try {
                    task.executeOnExecutor(executor, filePath, topic, sFileTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }else{
                try {
                    task.execute(filePath, topic, sFileTime);
                } catch (RejectedExecutionException e) {

                }
            }
            // The previous task is cancelled only after the new one is started; once its cancelled
            // flag is set, its result never reaches the view.
            cancelTask(oldTask);

		}
	}

	/**
	 * Returns true only when the task has recorded a path and it is the identical String instance
	 * passed in; the path is recorded when doInBackground begins.
	 */
	private static boolean isSameTask(String filePath, BitmapWorkerTask task) {
		if (task != null) {
            if (task.getPath() != null && task.getPath() == filePath) {
				return true;
			}
		}
		return false;
	}
	
	
	private static BitmapWorkerTask getTaskFromView(ImageView imageView){
		if(imageView != null){
			Drawable drawable = imageView.getDrawable();
            if (drawable instanceof AsyncDrawable) {
                AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
                return asyncDrawable.getTask();
            }
		}
		return null;
	}

    /**
     * Bitmap-less placeholder that links a view to the task loading into it; clearTask drops the
     * link once that task is cancelled.
     */
    public static class AsyncDrawable extends BitmapDrawable {
        private BitmapWorkerTask task;

        public AsyncDrawable(Resources res, BitmapWorkerTask task) {
            super(res, (Bitmap)null);

            this.task = task;
        }

        public void clearTask(){
            task = null;
        }

        public BitmapWorkerTask getTask() {
            return this.task;
        }
    }

	
	/**
	 * Takes three string params: file path, topic id and file time. The view is held weakly so a
	 * pending task does not keep it alive.
	 */
	public class BitmapWorkerTask extends AsyncTask<String,Void,BitmapDrawable> {
		private final WeakReference<ImageView> viewRef;
        private String path;
        private String cacheKey;
        private int reqWidth;
        private int reqHeight;
        private int index=-1;
        private BitmapFactory.Options decodeOptions;
        /**
         * Volatile because cancelDecode writes it on the caller's thread while the worker polls it
         * between decode steps.
         */
        private volatile boolean cancelled = false;

        public BitmapWorkerTask(ImageView view, int width, int height) {
            this.viewRef = new WeakReference<>(view);
            this.reqWidth = width;
            this.reqHeight = height;
        }

        public String getPath() {
            return path;
        }

        /**
         * Two passes: a bounds-only decode to read the size, then a real decode with a power-free
         * sample size; cancellation is checked before each costly step, and any exception or
         * OutOfMemoryError yields null.
         */
        private Bitmap decodeSampled(String bitmapFileName, int width, int height){
            decodeOptions = new BitmapFactory.Options();
            decodeOptions.inJustDecodeBounds = true;
            Bitmap tmpBitmap = null;
            try {
                if(cancelled){
                    return null;
                }
                BitmapFactory.decodeFile(bitmapFileName, decodeOptions);
                decodeOptions.inJustDecodeBounds = false;
                // Sample size is the smaller of the two ratios, at least 1: a 4000x3000 file with
                // a 1000x1000 request gives widthRatio 4, heightRatio 3, so 3. A zero width or
                // height throws ArithmeticException, which the catch turns into a null result.
                int heightRatio = decodeOptions.outHeight / height;
                int widthRatio = decodeOptions.outWidth / width;
                int ratio = widthRatio<heightRatio? widthRatio : heightRatio;
                decodeOptions.inSampleSize = ratio>0? ratio : 1;

                if(cancelled){
                    return null;
                }
                tmpBitmap = BitmapFactory.decodeFile(bitmapFileName, decodeOptions);
                // Cleared after the decode so cancelDecode does not ask a finished decode to stop.
                decodeOptions = null;
                if(cancelled){
                    return null;
                }
                tmpBitmap = rotateBitmap(tmpBitmap,Uri.fromFile(new File(bitmapFileName)));
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return tmpBitmap;
        }

        /**
         * Returns the input untouched when there is no bitmap, no Uri or zero rotation; otherwise
         * makes a filtered rotated copy, falls back to the unrotated bitmap on OutOfMemoryError,
         * and returns null if cancelled first.
         */
        Bitmap rotateBitmap(Bitmap bitmap, Uri srcUri) {
			if (bitmap == null || srcUri == null){
				return bitmap;
			}
			int degree = BitmapDecoder.getRotationDegrees(getContext(AsyncImageLoader.this), srcUri);
			if(degree == 0){
				return bitmap;
			}
            Bitmap returnBitmap = bitmap;
            Matrix matrix = new Matrix();
            matrix.setRotate(degree);
            if(cancelled){
                return null;
            }
            try {
                returnBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            return returnBitmap;
        }

        /**
         * Stops work three ways: the flag checked in decodeSampled and rotateBitmap,
         * requestCancelDecode on a decode in progress, and cancel(true), which may interrupt the
         * worker thread.
         */
        public void cancelDecode(){
            this.cancelled = true;
            if(decodeOptions!= null){
                decodeOptions.requestCancelDecode();
            }
            this.cancel(true);
        }

		@Override
        public BitmapDrawable doInBackground(String... params) {
			try {
				path = params[0];
	            index = Integer.parseInt(params[1]);
				String thisKey= path+params[2];
				cacheKey = thisKey;
				// A disk hit skips decoding; a fresh decode is written to disk and flushed right
				// away so it is persisted before the result is returned.
				Bitmap thisBitmap = diskCache.getBitmapFromDiskCache(thisKey);
				if (thisBitmap != null) {
					return new BitmapDrawable(getContext(AsyncImageLoader.this).getResources(), thisBitmap);
				}else{
					Bitmap bitmap = decodeSampled(path, reqWidth, reqHeight);
					if (bitmap != null) {
						BitmapDrawable drawable = new BitmapDrawable(getContext(AsyncImageLoader.this).getResources(), bitmap);
						diskCache.addBitmapToCache(thisKey, drawable);
						diskCache.flush();
						return drawable;
					}
				}
			} catch (Exception error) {
			} catch (OutOfMemoryError error){
			}
			// Failures caught above also end here, and a null result makes onPostExecute leave the
			// placeholder in place.
			return null;
        }
        

		@Override
        public void onPostExecute(BitmapDrawable bitmapDrawable) {
            // A cancelled task only detaches itself from the placeholder, and only if the view
            // still points at it; it never sets an image.
            if(cancelled){
                ImageView imageView = viewRef.get();
                if (null != imageView) {
                    final Drawable drawable = imageView.getDrawable();
                    if (drawable instanceof AsyncDrawable) {
                        final AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
                        final BitmapWorkerTask task = asyncDrawable.getTask();
                        if (this == task) {
                            asyncDrawable.clearTask();
                        }
                    }
                }
                return;
            }

			if (viewRef != null && bitmapDrawable != null) {
				ImageView imageView = viewRef.get();
				BitmapWorkerTask task = getTask(imageView);
				// Delivers only if this task is still the view's current task, so a view recycled
				// for another path keeps the newer request.
				if(this == task && null != imageView){
					imageView.setImageDrawable(bitmapDrawable);
					putToMemory(cacheKey,bitmapDrawable);
					// Notified is set before calling onLoaded, so a listener that triggers further
					// loads is not called again.
					if(!isNotified(AsyncImageLoader.this) && getListener(AsyncImageLoader.this)!=null){ 
						setNotified(AsyncImageLoader.this, true);
						getListener(AsyncImageLoader.this).onLoaded();
					}
				}
			}
		}
	}

	
	/**
	 * An existing memory entry for the key is kept rather than replaced.
	 */
	private void putToMemory(String key, BitmapDrawable bitmapDrawable) {
		if(getFromMemory(key) == null){
			diskCache.addBitmapToMemory(key, bitmapDrawable);
		}
	}

    /**
     * Removes the task from the pool queue if it is still there, then stops it through
     * cancelDecode.
     */
    private void cancelTask(BitmapWorkerTask task){
        if(task != null){
            if(isHoneycomb && taskQueue.contains(task)){
                taskQueue.remove(task);
            }
            task.cancelDecode();
        }
    }
	
	
	private BitmapDrawable getFromMemory(String key) {
		return diskCache.getBitmapFromMemory(key);
	}

    /**
     * Static accessors through which the inner task reads and updates the loader's fields.
     */
    public static boolean isNotified(AsyncImageLoader loader) {
        return loader.listenerNotified;
    }

    public static boolean setNotified(AsyncImageLoader loader, boolean notified) {
        loader.listenerNotified = notified;
        return notified;
    }

    public static LoadListener getListener(AsyncImageLoader loader) {
        return loader.listener;
    }

    public static void cacheBitmap(AsyncImageLoader loader, String path, BitmapDrawable bitmapDrawable) {
        loader.putToMemory(path, bitmapDrawable);
    }

    public static BitmapWorkerTask getTask(ImageView imageView) {
        return getTaskFromView(imageView);
    }

    public static Context getContext(AsyncImageLoader loader) {
        return loader.context;
    }

    public static DiskCache getDiskCache(AsyncImageLoader loader) {
        return loader.diskCache;
    }
}
