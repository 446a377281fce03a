/*
 * Compresses one image file to a destination path, or copies it unchanged when it is small or its
 * format has no compress format in ImageUtils. A Builder fixes the source path and decode options.
 * compressTo chooses between copying and re-encoding, and calls decodeScaledBitmap for a bitmap
 * sized and rotated per the options before the compress strategy writes it. Unset option values
 * fall back to the LightConfig taken from the ImageSaver singleton.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.light.body.LightConfig;

import java.io.File;
import java.io.IOException;

public class FileCompressor implements Compressor {

    private String sourcePath;
    private DecodeOptions options;
    /**
     * Taken from the ImageSaver singleton when the compressor is constructed; supplies the
     * fallback quality, destination, size threshold and maximum dimensions.
     */
    private LightConfig config = ImageSaver.getInstance().getConfig();
    private CompressStrategy compressStrategy = new DefaultCompressStrategy();

    public static class Builder {

        private String path;

        private DecodeOptions options;

        /**
         * A missing path throws RuntimeException, and null options become
         * DecodeOptions.createDefault(), so compressTo and decodeScaledBitmap read options without
         * null checks.
         */
        public FileCompressor build() {
            if (path == null) {
                throw new RuntimeException("This path does not exist.");
            }
            FileCompressor compressor = new FileCompressor();
            compressor.sourcePath = path;
            if (options == null) {
                compressor.options = DecodeOptions.createDefault();
            } else {
                compressor.options = options;
            }
            return compressor;
        }

        public Builder setOptions(DecodeOptions options) {
            this.options = options;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

    }


    @Override
    public boolean compressTo(String saveTo) {
        // A quality outside 1..100, such as 0 or 120, is replaced with config.c().
        int targetQuality = options.getQuality();
        if (targetQuality <= 0 || targetQuality > 100) {
            targetQuality = config.c();
        }
        saveTo = saveTo == null ? config.f() : saveTo;
        // The threshold in KB comes from the options when positive, otherwise from config.b(); 0
        // or less disables the small-file copy below.
        int maxSize = config.b();
        maxSize = options.getIgnoreSize() > 0 ? options.getIgnoreSize() : maxSize;
        if (maxSize > 0) {
            File sourceFile = new File(sourcePath);
            // Integer division rounds down: a 150,000-byte file counts as 146 KB, so with a
            // threshold of 200 it is copied rather than recompressed. A missing file reports
            // length 0 and also takes the copy path.
            long fileLength = sourceFile.length() / 1024;
            if (fileLength < maxSize) {
                try {
                    Stats.record("copyFile");
                    return ImageUtils.copyFile(new File(sourcePath), new File(saveTo));
                } catch (IOException e) {
                    // A failed copy is only logged; execution falls through to the format check
                    // and may compress instead.
                    e.printStackTrace();
                }
            }
        }
        if (ImageUtils.getCompressFormat(new File(sourcePath)) == null) {
            try {
                Stats.record("copyFile");
                return ImageUtils.copyFile(new File(sourcePath), new File(saveTo));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Bitmap target = decodeScaledBitmap();
        try {
            return compressStrategy.compress(target, saveTo, targetQuality);
        } finally {
            // Runs whether compress returns or throws, so the decoded bitmap's pixel memory is
            // released on both paths.
            if (target != null && !target.isRecycled()) {
                target.recycle();
            }
        }
    }

    /**
     * 不能在UI线程调用
     *
     * @param callback 为null时不执行
     */
    public void compressUri(final boolean recycle, final CompressCallback callback) {
        // Comparing the main Looper with the current thread's Looper detects the UI thread; the
        // check runs even when callback is null.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new RuntimeException("network uri can't compressed on UI Thread");
        }
        if (callback != null) {
            DataLoader.loadAndCompress(recycle, sourcePath, callback);
        }
    }

    /**
     * 解码实际使用的Bitmap
     */
    @Override
    public Bitmap decodeScaledBitmap() {
        int targetWidth;
        int targetHeight;
        // Explicit dimensions are used only when both are positive and original size is off;
        // otherwise the file's own dimensions are read.
        if (!options.isOriginalSize() && (options.getWidth() > 0) && (options.getHeight() > 0)) {
            targetWidth = options.getWidth();
            targetHeight = options.getHeight();
        } else {
            BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
            boundsOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(sourcePath, boundsOptions);
            if (options.isOriginalSize()) {
                targetWidth = boundsOptions.outWidth;
                targetHeight = boundsOptions.outHeight;
            } else {
                // Each side is capped by config: with config.e() of 1080, a 4000-pixel-wide image
                // targets 1080 while an 800-pixel-wide one keeps 800.
                targetWidth = Math.min(config.e(), boundsOptions.outWidth);
                targetHeight = Math.min(config.d(), boundsOptions.outHeight);
            }
        }
        Bitmap target = compressStrategy.decodeFile(sourcePath, targetWidth, targetHeight, options.getBitmapConfig());
        // The strategy may return a bitmap larger than the target, so a fit scale below 1 shrinks
        // it further, with any EXIF rotation applied in the same transform.
        float scale = BitmapHelper.computeFitScale(targetWidth, targetHeight, target.getWidth(), target.getHeight());
        if (scale < 1) {
            BitmapHelper.TransformBuilder builder = new BitmapHelper.TransformBuilder().setScale(scale, scale).setBitmap(target);
            if (options.isAutoRotate()) {
                int rotation = ExifUtils.getRotation(sourcePath);
                if (rotation != 0) {
                    builder.preRotate(rotation);
                }
            }
            return builder.build();
        }
        if (options.isAutoRotate()) {
            int rotation = ExifUtils.getRotation(sourcePath);
            if (rotation != 0) {
                return new BitmapHelper.TransformBuilder().preRotate(rotation).setBitmap(target).build();
            }
        }
        return target;
    }

}
