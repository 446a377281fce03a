/*
 * Opens the image through the content resolver and lets ExifInterface read its orientation tag,
 * returning 0, 90, 180 or 270 degrees.
 */
package app.core;

import android.content.Context;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.InputStream;

/**
 * Reads how far an image must be turned to stand upright, from its EXIF orientation.
 */
public class BitmapDecoder {

    public static int getRotationDegrees(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return new ExifInterface(in).getRotationDegrees();
        } catch (Exception e) {
            return 0;
        }
    }
}
