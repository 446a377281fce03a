/*
 * Keeps one checkpoint of an image on disk. saveAsync copies the bitmap and writes it as a PNG on
 * a background task, and retrieveOrWait or retrieve read it back into the host controller or a
 * callback. A read that arrives while a save runs only sets waiting and shows a loading dialog,
 * and SaveTask's onPostExecute then does the read. Each instance writes its own randomly named
 * .singledat file in the temp directory, and the static deleteCacheFiles removes all such files.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;

public class SingleCheckpointSaver {
    private static final FileFilter CACHE_FILTER = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            // Matches any plain file whose name ends in .singledat, so files from every instance
            // are deleted, not only this one's.
            return !pathname.isDirectory() && pathname.getName().matches("^.*\\.singledat$");
        }
    };
    private static final String CACHE_DIR = StoragePaths.getTempDir();
    private static final String LOG_TAG = "CheckPoint";
    /**
     * Built once per instance from ten random letters, which keeps different savers on different
     * files.
     */
    private final String fileName = generateFileName() + ".singledat";

    private PhotoTouchController host;
    private boolean waiting = false;
    private ProgressDialog waitDialog;
    private SaveTask saveTask = new SaveTask();
    private BitmapCallback resultCallback;
    private FinishListener finishListener;

    public SingleCheckpointSaver(PhotoTouchController host, FinishListener listener) {
        this.finishListener = listener;
        this.host = host;
    }

    public static void deleteCacheFiles() {
        File dir = new File(CACHE_DIR);
        File[] cacheFiles = dir.listFiles(CACHE_FILTER);
        if (cacheFiles == null) {
            return;
        }
        for (int i = 0; i < cacheFiles.length; i++) {
            cacheFiles[i].delete();
        }
    }

    private String generateFileName() {
        int len = 10;
        String key = new String();
        for (int i = 0; i < len; i++) {
            // Math.random() lies in [0, 1), so 97 + r * 26 lies in [97, 123), and the cast
            // truncates it to 97..122, a lowercase letter from 'a' to 'z'.
            char v = (char) (97.0D + Math.random() * 26.0D);
            key = key + String.valueOf(v);
        }
        return key;
    }

    /**
     * Returns null when no checkpoint file exists yet or an error occurs, and returns the host's
     * current bitmap when the file cannot be decoded.
     */
    private Bitmap loadBitmap() {
        File file = new File(CACHE_DIR, this.fileName);

        Bitmap bitmap = null;
        try {
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(file.toString());
                if (bitmap == null) {
                    return host.getBitmap();
                }

                // The decoded bitmap is copied as mutable and the original is recycled. If the
                // copy fails, the immutable decoded bitmap is returned instead.
                Bitmap copy = bitmap.copy(bitmap.getConfig(), true);
                if (copy == null) {
                    return bitmap;
                }

                bitmap.recycle();
                bitmap = copy;
            }
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
            CrashHelper.handleCrash(host);
            bitmap = null;
        } catch (Exception ex) {
            ex.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    private void writeBitmapToFile(Bitmap b) {
        File file = new File(CACHE_DIR, this.fileName);
        try {
            File f = new File(CACHE_DIR);
            f.mkdirs();
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            Logger.trace(LOG_TAG, "prepare to compress");
            // PNG is lossless, so the quality value of 100 does not change the output.
            b.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            CrashHelper.handleCrash(host);
        }
        // The file is also scheduled for deletion when the VM exits. The bitmap is the private
        // copy made by saveAsync, so it is recycled here.
        file.deleteOnExit();
        b.recycle();
    }

    /**
     * Only the current saveTask's status is checked: a pending or finished task counts as not
     * running, and the file is read at once.
     */
    public void retrieveOrWait() {
        if (this.saveTask.getStatus() == AsyncTask.Status.RUNNING) {
            this.waiting = true;
            Logger.trace(LOG_TAG, "Waiting");
            this.waitDialog = ProgressDialog.showLoading(host.getImageView().getContext());
        } else {
            this.waiting = false;
            Logger.trace(LOG_TAG, "Donot wait");
            Bitmap bitmap = loadBitmap();
            if (bitmap != null) {
                host.setBitmap(bitmap);
            }
            host.getMainControl().getCanvasView().invalidate();
        }
    }

    /**
     * Works like retrieveOrWait, but hands the result, which may be null, to callback instead of
     * the host. While a save runs, the callback is parked in resultCallback for onPostExecute.
     */
    public void retrieve(BitmapCallback callback) {
        if (this.saveTask.getStatus() == AsyncTask.Status.RUNNING) {
            this.waiting = true;
            this.resultCallback = callback;
            Logger.trace(LOG_TAG, "Waiting");
            this.waitDialog = ProgressDialog.showLoading(host.getImageView().getContext());
        } else {
            this.waiting = false;
            Logger.trace(LOG_TAG, "Donot wait");
            callback.onBitmapLoaded(loadBitmap());
            this.resultCallback = null;
        }
    }

    public void saveAsync(Bitmap bitmap) {
        // An AsyncTask runs only once, so a task that has started is replaced. Saves run one
        // after another on the serial executor, so writes to the file do not overlap.
        if (this.saveTask.getStatus() != AsyncTask.Status.PENDING) {
            this.saveTask = new SaveTask();
        }

        if (bitmap == null) {
            return;
        }

        try {
            // copy needs a known config and a live bitmap, so bitmaps with no config or already
            // recycled are not saved.
            if (bitmap.getConfig() == null) {
                return;
            }

            if (bitmap.isRecycled()) {
                return;
            }

            // An immutable copy is written, so the caller can keep changing the original during
            // the background write.
            bitmap = bitmap.copy(bitmap.getConfig(), false);

            if (bitmap == null) {
                return;
            }

            this.saveTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, bitmap);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            CrashHelper.handleCrash(host);
        }
    }

    /**
     * Called after every completed save, whether or not a read was waiting.
     */
    public static interface FinishListener {
        public void onFinish();
    }

    public class SaveTask extends AsyncTask<Bitmap, Void, Void> {
        @Override
        public Void doInBackground(Bitmap... params) {
            Logger.trace(LOG_TAG, "Save Run");
            writeBitmapToFile(params[0]);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            Logger.trace(LOG_TAG, "SingleCheckPoint Save finished.");
            if (finishListener != null) {
                finishListener.onFinish();
            }

            // waiting is only set when a retrieve call arrived during a save; the latest save
            // serves it. resultCallback decides between the callback and setting the host bitmap.
            if (waiting && this == saveTask) {
                waiting = false;
                Logger.trace(LOG_TAG, "after processing");
                BitmapCallback callback = resultCallback;
                resultCallback = null;
                if (callback != null) {
                    callback.onBitmapLoaded(loadBitmap());
                } else {
                    Bitmap bitmap = loadBitmap();
                    if (bitmap != null) {
                        host.setBitmap(bitmap);
                    }
                    host.getMainControl().getCanvasView().invalidate();
                }
                if (waitDialog != null) {
                    waitDialog.dismiss();
                }
            }
        }
    }
}
