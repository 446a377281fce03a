/*
 * Writes a bitmap to a file path, first through the ImageSaver singleton with options that carry
 * the requested quality and ARGB_8888. When that path throws NullPointerException or
 * UnsatisfiedLinkError, it falls back to compressing the bitmap straight to JPEG. An IOException
 * from the first path is not caught here and reaches the caller.
 */
package app.core;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapSaver {
    public static boolean saveBitmap(Bitmap bm, int quality, String filePath) throws
            IOException {
        DecodeOptions options;
        boolean result = false;
        try {
            options = new DecodeOptions.Builder().setQuality(quality)
                    .setConfig(Bitmap.Config.ARGB_8888)
                    .setEnabled(true)
                    .build();
            ImageSaver.getInstance()
                .save(bm, options, filePath);
            return true;
        } catch (NullPointerException e) {
            result = saveBitmapFallback(bm, quality, filePath);
            return result;
        } catch (UnsatisfiedLinkError e2) {
            result = saveBitmapFallback(bm, quality, filePath);
            return result;
        }
    }
    private static boolean saveBitmapFallback(Bitmap bm, int quality, String filePath) {
        boolean result = true;
        try {
            File file = new File(filePath);
            FileOutputStream out = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            out.close();
            return result;
        } catch (IOException e) {
            result = false;
            return result;
        }
    }
}
