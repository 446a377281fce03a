/*
 * Keeps one checkpoint image per instance as a file in the temp directory, written by a background
 * task and read back into the photo controller on request. saveCheckPoint copies the bitmap and
 * starts a SaveTask, or keeps the copy in pendingBitmap while a save is running; when a save
 * finishes, onPostExecute first starts a new task for any kept bitmap. restoreCheckPoint decodes
 * the file at once, or, while a save runs, sets waitingForSave and shows a loading dialog so that
 * onPostExecute performs the load and dismisses the dialog later. Each instance writes its own
 * random file name, and deleteCheckPoints removes every ".dat" file in the directory.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;

public class CheckPointManager {

	private static final String TAG = "CheckPoint";
	/**
	 * Resolved once, when the class is loaded; every instance and the static cleanup use this
	 * directory.
	 */
	private static final String CHECKPOINT_DIR = StoragePaths.getTempDir();

	/**
	 * Fixed for the life of the instance, so every save rewrites the same file and every restore
	 * reads that file back.
	 */
	private final String fileName;

	private BitmapCallback callback;
	
	/**
	 * Set by restoreCheckPoint when a save is running; onPostExecute checks it to run the deferred
	 * load.
	 */
	private boolean waitingForSave = false;

	/**
	 * Current save task; a new instance replaces it whenever a save must start, because an
	 * AsyncTask instance can be executed only once.
	 */
	private SaveTask saveTask;

	/**
	 * Newest copy handed in while a save was running; later calls overwrite it, so only the latest
	 * waiting bitmap gets written.
	 */
	private Bitmap pendingBitmap;

	/**
	 * Loading dialog shown while a restore waits for a running save.
	 */
	private ProgressDialog progressDialog;

	private PhotoTouchController imageHolder;
	private int pageIndex;
	private int initialIndex;

	/**
	 * Also records the starting index; the other constructor leaves initialIndex at 0.
	 */
	public CheckPointManager(int initialIndex, PhotoTouchController imageView) {
        this.fileName = randomFileName() + ".dat";
        this.saveTask = new SaveTask();
		this.imageHolder = imageView;
		this.initialIndex = initialIndex;
	}

	public CheckPointManager(PhotoTouchController imageView) {
		this.fileName = randomFileName() + ".dat";
        this.saveTask = new SaveTask();
		this.imageHolder = imageView;
	}

	// Ten random lowercase letters.
	private String randomFileName() {
		String result = new String();

		for (int i = 0; i < 10; i++) {
			// Math.random() * 26 lies in [0, 26); adding 97 and truncating gives 97 to 122, the
			// codes of 'a' to 'z'. For example 0.5 gives 13 + 97 = 110, which is 'n'.
			result += (char) ((int) ((Math.random() * 26) + 97));
		}

		return result;
	}

	/**
	 * Writes one bitmap on a background thread; its completion step runs on the main thread and
	 * chains queued saves and deferred restores.
	 */
	public class SaveTask extends AsyncTask<Bitmap, Void, Void> {

		@Override
		public Void doInBackground(Bitmap... bitmap) {

			Logger.trace(TAG, "Save Run");
			// Only the first argument is written; saveCheckPoint and onPostExecute each pass
			// exactly one bitmap.
			CheckPointManager.this.writeBitmapFile(bitmap[0]);
			return null;
		}

		@Override
		public void onPostExecute(Void param) {
			Logger.trace(TAG, "CheckPoint Save finished.");

			try {

				// A bitmap queued during this save comes first: a new task writes it, and the
				// restore check waits until that task finishes, so a waiting restore reads the
				// newest image.
				if (pendingBitmap != null) {
					Bitmap next = pendingBitmap;
					pendingBitmap = null;
					// The finished task cannot run again, so a fresh one is created and stored
					// before it starts.
					saveTask = new SaveTask();
					saveTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, next);
					return;
				}

				// Clears the flag, runs the deferred restore and dismisses the dialog.
				if (waitingForSave) {
					waitingForSave = false;

					Bitmap bitmap = loadCheckPoint();
					if (bitmap != null) {
						imageHolder.setBitmap(bitmap);
					}

					Logger.trace(TAG, "after processing");
				}

				// Reached when no save is queued; the dialog shown by restoreCheckPoint is
				// dismissed whether or not a restore was waiting.
				if (progressDialog != null) {
					Logger.trace(TAG, "CheckPoint dismiss()");
					progressDialog.dismiss();
				}
			} catch (Exception e) {
				
				// Exceptions from the restore path are printed and otherwise swallowed.
				e.printStackTrace();

			}
		}
	}

	/**
	 * True for PENDING as well as FINISHED, so a task that was never started counts as finished.
	 */
	private boolean isTaskFinished() {

		return (saveTask.getStatus() != AsyncTask.Status.RUNNING);
	}

	/**
	 * Static, so it removes the checkpoint files of every instance, not only this one's.
	 * Directories are skipped. When the directory is missing or cannot be listed, listFiles
	 * returns null and the method returns early.
	 */
	public static void deleteCheckPoints() {
		File[] checkpoints = (new File(CHECKPOINT_DIR)).listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return (!pathname.isDirectory() && pathname.getName().matches("^.*\\.dat$"));
            }
        });

		if (checkpoints == null) {
			return;
		}

		for (int i = 0; i < checkpoints.length; i++) {
			checkpoints[i].delete();
		}
	}

	/**
	 * Decodes the checkpoint file and returns a mutable copy of it. It returns null when the file
	 * does not exist, when memory runs out or when an exception is thrown. When the file exists
	 * but cannot be decoded, the controller's current bitmap is returned instead, and when no
	 * mutable copy can be made, the immutable decoded bitmap is returned.
	 */
	private Bitmap loadCheckPoint() {

		Bitmap result = null;
		File checkpoint = new File(CHECKPOINT_DIR, fileName);
		try {
			if (checkpoint.exists()) {
				result = BitmapFactory
						.decodeFile(checkpoint.toString());

				if (result == null) {
					return imageHolder.getBitmap();
				}
				// The decoded original is recycled only after the copy succeeds, so one of the two
				// bitmaps is always returned.
				Bitmap tmp = result.copy(result.getConfig(), true);
				if (tmp == null) {
					return result;
				} else {
					result.recycle();
				}
				result = tmp;

				return result;
			}
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			CrashHelper.handleCrash(imageHolder);
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		// Only reached when the file does not exist, with result still null.
		return result;
	}

	/**
	 * Loads the file through the image loader and reports the result through the callback: null
	 * when loading fails, the controller's bitmap when the resource is null. When the file does
	 * not exist, or the request throws before it is submitted, the callback is not called.
	 */
	private void loadCheckPointAsync(final BitmapCallback callback) {

	    File checkpoint = new File(CHECKPOINT_DIR, fileName);
	    if (checkpoint.exists()) {
	        try {
	            ImageLoader.with(imageHolder.screenLayout.getContext().getApplicationContext())
	                    .asBitmap()
	                    .load(checkpoint)
	                    .listener(new RequestListener2<Bitmap>() {
	                        @Override
	                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target2<Bitmap> target, boolean isFirstResource) {
	                            callback.onBitmapLoaded(null);
	                            return false;
	                        }

	                        @Override
	                        public boolean onResourceReady(Bitmap resource, Object model, Target2<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
	                            if (resource == null) {
	                                callback.onBitmapLoaded(imageHolder.getBitmap());
	                            } else {
	                                callback.onBitmapLoaded(resource);
	                            }
	                            return false;
	                        }
	                    })
	                    .submit();

	        } catch (OutOfMemoryError e) {
	            CrashHelper.handleCrash(imageHolder);
	        } catch (Exception ex) {
	            // ignore
	        }
	    }
	}

	/**
	 * Runs on the SaveTask thread. It creates the directory if needed and saves the bitmap to this
	 * instance's file at quality 100. IO and out-of-memory failures are printed and not rethrown.
	 */
	private void writeBitmapFile(Bitmap bitmap) {

		File bitmapFileToUnlink = null;
		try {
			(new File(CHECKPOINT_DIR)).mkdirs();
			File resultFile = new File(CHECKPOINT_DIR, fileName);
			// Assigned before createNewFile, so the path is still registered with deleteOnExit
			// when creating or saving then fails.
			bitmapFileToUnlink = resultFile;
			resultFile.createNewFile();
			BitmapSaver.saveBitmap(bitmap, 100,
					resultFile.getAbsolutePath());
		} catch (IOException e) {

			e.printStackTrace();

		} catch (OutOfMemoryError e) {

			e.printStackTrace();
			CrashHelper.handleCrash(imageHolder);
		}

		if (bitmapFileToUnlink != null) {
			bitmapFileToUnlink.deleteOnExit();
		}
	}

	/**
	 * Puts the saved image back into the controller. While a save runs, the load is deferred to
	 * SaveTask.onPostExecute behind a loading dialog; otherwise the file is decoded on the calling
	 * thread.
	 */
	public void restoreCheckPoint() {

		if (saveTask.getStatus() == AsyncTask.Status.RUNNING) {
			waitingForSave = true;
			Logger.trace(TAG, "Waiting");

			Context context = imageHolder.getImageView().getContext();
			// An older dialog is dismissed first, so repeated calls during one save leave a single
			// dialog.
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			progressDialog = ProgressDialog.showLoading(context);
		} else {

			waitingForSave = false;
			Logger.trace(TAG, "Donot wait");

			Bitmap bitmap = loadCheckPoint();
			if (bitmap != null) {
				imageHolder.setBitmap(bitmap);
			}

		}

	}

	/**
	 * Returns null only while a save is running; otherwise it returns the file's URI even if
	 * nothing has been saved yet and the file does not exist.
	 */
	public Uri getCheckPointUri() {
		if (isTaskFinished()) {
			return Uri.fromFile(new File(CHECKPOINT_DIR, fileName));
		} else {
			return null;
		}
	}

	public void setPageIndex(int index) {
		pageIndex = index;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	/**
	 * Copies the bitmap and writes it in the background; null, recycled or config-less bitmaps are
	 * ignored.
	 */
	public void saveCheckPoint(Bitmap bitmap) {
		
		// An AsyncTask runs once, so a finished task is replaced. While a task is still running,
		// the newest bitmap is kept and saved when that task finishes.
		if (saveTask.getStatus() == AsyncTask.Status.FINISHED) {
			saveTask = new SaveTask();
		}
		
		if (bitmap == null) {
			return;
		}

		try {
			if (bitmap.getConfig() == null) {
				return;
			}

			if (bitmap.isRecycled()) {
				return;
			}

			// The caller's bitmap is copied as immutable, so later changes to it, or recycling it,
			// do not affect what is written. copy returns null on failure, which is checked next.
			bitmap = bitmap.copy(bitmap.getConfig(), false);

			if (bitmap == null) {
				return;
			}
			// Only the newest copy waits; an earlier pending copy is dropped.
			if (saveTask.getStatus() == AsyncTask.Status.RUNNING) {
				pendingBitmap = bitmap;
				return;
			}
			// THREAD_POOL_EXECUTOR runs the save alongside other AsyncTasks instead of queuing it
			// on the serial default executor.
			saveTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
					bitmap);
		}
		catch (OutOfMemoryError e) {
			e.printStackTrace();
			CrashHelper.handleCrash(imageHolder);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Receives the loaded bitmap from loadCheckPointAsync, or null when loading failed.
	 */
	public interface BitmapCallback {
		void onBitmapLoaded(Bitmap bitmap);
	}

}
