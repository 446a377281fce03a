/*
 * Pairs an asynchronous decode with an asynchronous save. A load runs on Task.BACKGROUND_EXECUTOR
 * and needs setHandler first, because the worker posts straight to that handler. Whoever owns the
 * handler must route the message into onImageDecoded, which then picks errorCallback or
 * loadCallback. Saving needs no setup: saveBitmap and saveUri both end in answer on the main
 * looper, so SaveCallback runs on the UI thread even though the work does not.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.pritenia.photo.utils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the editor's photo and saves its result. Loading decodes the uri off the UI thread into a
 * mutable ARGB_8888 bitmap no larger than maxWidth x maxHeight and posts what=1 (arg1 result, obj
 * bitmap) to the handler, which hands it back to onImageDecoded. Results: 0 ok, -5 out of memory,
 * -1 unreadable. Saving writes an image under StoragePaths.newUniqueImagePath() and answers
 * SaveCallback on the UI thread: 0 ok, -8 I/O error, -7 out of memory, -1 other failure.
 */
public class FileUtils {
    public interface LoadCallback {
        void onBitmapLoaded(int result, Bitmap bitmap);
    }

    public interface SaveCallback {
        void onResult(int code, Uri uri, Object extra);
    }

    /**
     * Left at 0 by the no-argument constructor, which decode treats as no bound.
     */
    private int maxWidth;
    private int maxHeight;
    private LoadCallback loadCallback;
    /**
     * Receives loads whose result is negative or whose bitmap is null; loadCallback gets the rest.
     */
    private LoadCallback errorCallback;
    private Handler handler;

    public FileUtils() {
    }

    public FileUtils(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public void setLoadCallback(LoadCallback callback) {
        loadCallback = callback;
    }

    public void setErrorCallback(LoadCallback callback) {
        errorCallback = callback;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /** The image is the intent's data, or else its "ImageUri" extra. */
    public static Uri getUriFromIntent(Intent intent) {
        Uri uri = intent.getData();
        // When the intent has neither data nor the extra, the result is null.
        return uri != null ? uri : intent.getParcelableExtra("ImageUri");
    }

    /** type 0 looks for name.png, 1 for name.jpg, in dir (which ends with a separator). */
    public static boolean hasFile(String dir, String name, int type) {
        return FileUtil.fileExistsWithType(dir, name,
                type == 0 ? FileUtil.SaveType.SAVE_TYPE_PNG : FileUtil.SaveType.SAVE_TYPE_JPG);
    }

    public void load(final Context context, final Uri uri) {
        Task.BACKGROUND_EXECUTOR.execute(() -> {
            // Only OutOfMemoryError sets a code here. Any other exception is printed and leaves
            // bitmap null, which the next check turns into -1.
            int result = 0;
            Bitmap bitmap = null;
            try {
                bitmap = decode(context, uri, maxWidth, maxHeight);
            } catch (OutOfMemoryError e) {
                result = -5;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (result == 0 && bitmap == null) {
                result = -1;
            }
            handler.obtainMessage(1, result, 0, bitmap).sendToTarget();
        });
    }

    public void onImageDecoded(int result, Bitmap bitmap) {
        // A missing callback drops the result without notice.
        LoadCallback callback = (result < 0 || bitmap == null) ? errorCallback : loadCallback;
        if (callback != null) {
            callback.onBitmapLoaded(result, bitmap);
        }
    }

    /** Scales down to fit maxWidth x maxHeight (0 = no bound) and turns upright; null when unreadable. */
    private static Bitmap decode(Context context, Uri uri, int maxWidth, int maxHeight) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // The first pass reads only the header, so no pixels are allocated. When the stream isn't
        // an image, the sizes stay non-positive and the method returns null.
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        float fit = 1f;
        if (maxWidth > 0 && maxHeight > 0) {
            // fit never exceeds 1, so small images are never enlarged. For example, a 4000x3000
            // image bounded by 1080x1920 gets min(0.27, 0.64) = 0.27.
            fit = Math.min(1f, Math.min((float) maxWidth / bounds.outWidth, (float) maxHeight / bounds.outHeight));
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inMutable = true;
        int sample = 1;
        // Picks the largest power-of-two sample that still decodes at or above the target size.
        // With fit 0.27: 0.54 ≤ 1 gives 2, and then 1.08 > 1 stops, so the image decodes at
        // 2000x1500.
        while (fit * sample * 2 <= 1f) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            return null;
        }
        // The exact target is 1080x810, and the 2000x1500 decode is larger, so it is scaled down
        // to that.
        int w = Math.round(bounds.outWidth * fit);
        int h = Math.round(bounds.outHeight * fit);
        if (bitmap.getWidth() > w || bitmap.getHeight() > h) {
            bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
        }
        bitmap = AsyncImageLoader.getInstance(context).new BitmapWorkerTask(null, w, h).rotateBitmap(bitmap, uri);
        // The caller always receives a mutable ARGB_8888 bitmap; a copy is made only when the
        // current one isn't already one.
        return bitmap.isMutable() && bitmap.getConfig() == Bitmap.Config.ARGB_8888
                ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    public void saveBitmap(final Activity activity, final Bitmap bitmap, final Object extra, final SaveCallback callback) {
        Task.BACKGROUND_EXECUTOR.execute(() -> write(activity, bitmap, extra, callback));
    }

    /** Saves the image at uri again as a new file; a null uri fails with -1. */
    public void saveUri(final Activity activity, final Uri uri, final Object extra, final SaveCallback callback) {
        Task.BACKGROUND_EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            if (uri != null) {
                try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    // Every failure answers and returns, so write is never reached. A null uri, or
                    // a stream that doesn't decode, falls through to -1.
                    answer(callback, -8, null, extra);
                    return;
                } catch (OutOfMemoryError e) {
                    answer(callback, -7, null, extra);
                    return;
                }
            }
            if (bitmap == null) {
                answer(callback, -1, null, extra);
                return;
            }
            write(activity, bitmap, extra, callback);
        });
    }

    private static void write(Activity activity, Bitmap bitmap, Object extra, SaveCallback callback) {
        int code = 0;
        Uri uri = null;
        try {
            // The unique path is split into its folder, with a trailing slash, and its bare name,
            // because LogUploader.save joins them and appends the extension itself.
            File path = new File(StoragePaths.newUniqueImagePath());
            File file = LogUploader.save(activity, bitmap, path.getParent() + "/", path.getName(),
                    SettingUtil.getSaveType(), 100);
            uri = Uri.fromFile(file);
        } catch (IOException e) {
            code = -8;
        } catch (OutOfMemoryError e) {
            code = -7;
        } catch (Exception e) {
            e.printStackTrace();
            code = -1;
        }
        answer(callback, code, uri, extra);
    }

    private static void answer(final SaveCallback callback, final int code, final Uri uri, final Object extra) {
        // A new main-looper Handler is used for each answer, so the callback runs on the UI thread
        // whichever worker calls this. uri stays null whenever code is not 0.
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(code, uri, extra));
    }
}
