/*
 * Writes synchronously on the calling thread, so callers run it off the UI thread, as
 * FileUtils.write does.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;

import com.pritenia.lib.exception.OtherException;
import com.pritenia.lib.exception.SDCardFullException;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a bitmap into a folder as name.png (type 0) or name.jpg (type 1) and returns the file.
 */
public class LogUploader {

    public static File save(Context context, Bitmap bitmap, String dir, String name, int type,
            int quality) throws IOException, OtherException, SDCardFullException {
        File folder = new File(dir);
        folder.mkdirs();
        // getUsableSpace also reports 0 for a path that doesn't exist, so a folder that couldn't
        // be created ends here as SDCardFullException before anything is written.
        if (folder.getUsableSpace() == 0) {
            throw new SDCardFullException(dir);
        }
        // Type 0 gives ".png" and any other value gives ".jpg", matching the compress format
        // chosen below.
        File file = new File(folder, name + (type == 0 ? ".png" : ".jpg"));
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            // quality only affects JPEG output; PNG is lossless and ignores it.
            if (!bitmap.compress(type == 0 ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG,
                    quality, out)) {
                throw new OtherException("compress failed: " + file);
            }
        }
        return file;
    }
}
