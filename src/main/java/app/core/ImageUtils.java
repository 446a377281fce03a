/*
 * Image file helpers: format detection from leading bytes, mapping to a Bitmap compress format,
 * and file copying. detectImageType reads up to four bytes, hex-encodes them through toHexString
 * and matches known signatures. getCompressFormat builds on detectImageType and falls back to JPEG
 * whenever the type is not PNG or GIF. detectImageType always closes the stream it is given, so
 * callers pass a fresh stream and must not reuse it.
 */
package app.core;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class ImageUtils {
    public static final String JPG = "jpg";
    public static final String GIF = "gif";
    public static final String PNG = "png";
    public static final String BMP = "bmp";
    public static final String UNKNOWN = "unknown";

    /**
     * Produces lowercase hex with two digits per byte, so {0x0A, 0xFF} becomes "0aff". Null or
     * empty input yields null, not an empty string.
     */
    private static String toHexString(byte[] b) {
        StringBuilder sb = new StringBuilder();
        if (b != null && b.length > 0) {
            for (int i = 0; i < b.length; i++) {
                // Masking with 0xFF maps a negative byte into 0..255, so -1 becomes "ff" rather
                // than "ffffffff".
                String temp = Integer.toHexString(b[i] & 0xFF);
                // A single digit gets a leading zero so every byte takes exactly two characters.
                if (temp.length() < 2) {
                    sb.append(0);
                }
                sb.append(temp);
            }
            return sb.toString();
        } else {
            return null;
        }
    }

    /**
     * Creates or truncates desc and copies the whole length of src into it. The method returns
     * true on success, and failures surface only as IOException.
     */
    public static boolean copyFile(File src, File desc) throws IOException {
        FileChannel input = null;
        FileChannel output = null;
        try {
            input = new FileInputStream(src).getChannel();
            output = new FileOutputStream(desc).getChannel();
            output.transferFrom(input, 0, input.size());
            return true;
        } finally {
            // Closing a channel also closes the file stream it was obtained from.
            if (input != null) {
                input.close();
            }
            if (output != null) {
                output.close();
            }
        }
    }

    public static Bitmap.CompressFormat getCompressFormat(File file) {
        try {
            // The stream opened here is closed inside detectImageType.
            String fileFormat = detectImageType(new FileInputStream(file));
            // 默认Bitmap.CompressFormat.JPEG
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
            // The String switch compares with equals. BMP and UNKNOWN match no case and keep the
            // JPEG default.
            switch (fileFormat) {
                case JPG:
                    compressFormat = Bitmap.CompressFormat.JPEG;
                    break;
                case PNG:
                    compressFormat = Bitmap.CompressFormat.PNG;
                    break;
                case GIF:
                    // GIF maps to null rather than a format, so callers must handle a null return.
                    compressFormat = null;
                    break;
            }

            return compressFormat;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 默认Bitmap.CompressFormat.JPEG
        return Bitmap.CompressFormat.JPEG;
    }

    public static String detectImageType(FileInputStream fis) {
        // Four bytes cover the longest signatures compared below.
        byte[] bytes = new byte[4];
        try {
            String strFileTypeCode;
            // The byte count returned by read is not used; for a file shorter than four bytes, the
            // unfilled slots stay zero.
            fis.read(bytes, 0, bytes.length);
            // compare the leading magic bytes of the file
            strFileTypeCode = toHexString(bytes).toUpperCase();
            // Uses contains rather than startsWith, so a signature can match at any offset within
            // the eight hex characters.
            if (strFileTypeCode.contains("FFD8FF")) {
                return JPG;
            } else if (strFileTypeCode.contains("89504E47")) {
                return PNG;
            } else if (strFileTypeCode.contains("47494638")) {
                return GIF;
            } else if (strFileTypeCode.contains("424D")) {
                return BMP;
            } else {
                return UNKNOWN;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != fis) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return UNKNOWN;
    }
}
