/*
 * Reads try memory and disk separately, while addBitmapToCache fills both. The disk layer stays
 * off until initDiskCache has found or made the folder; before that every disk read misses and
 * writes reach only memory.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;

import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Bitmap cache of AsyncImageLoader: a memory LRU of drawables and a folder of PNG files under the
 * app's cache directory, one file a key (named by the key's MD5 and ending in ".bmc").
 */
public class DiskCache {
    private static final String SUFFIX = ".bmc";

    public static class Params {
        final File dir;
        final int memoryKb;

        public Params(Context context, String uniqueName) {
            dir = new File(context.getCacheDir(), uniqueName);
            // an eighth of the heap, in kilobytes
            memoryKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        }
    }

    private final Params params;
    private final LruCache<String, BitmapDrawable> memory;
    private volatile boolean diskReady;

    private DiskCache(Params params) {
        this.params = params;
        memory = new LruCache<String, BitmapDrawable>(params.memoryKb) {
            @Override
            protected int sizeOf(String key, BitmapDrawable value) {
                // Sizes are counted in kilobytes to match the limit. The +1 keeps a small bitmap
                // from counting as zero: a 1,000-byte bitmap counts as 1.
                return value.getBitmap().getByteCount() / 1024 + 1;
            }
        };
    }

    /** The loader keeps its own instance, so no fragment manager retains the cache. */
    public static DiskCache create(FragmentManager fragmentManager, Params params) {
        return new DiskCache(params);
    }

    public void initDiskCache() {
        // True when the folder already exists or could be created; otherwise disk reads and writes
        // are skipped.
        diskReady = params.dir.isDirectory() || params.dir.mkdirs();
    }

    public void clearCache() {
        memory.evictAll();
        File[] files = params.dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Only files with the cache suffix are removed, so any other files in the folder
                // are kept.
                if (f.getName().endsWith(SUFFIX)) {
                    f.delete();
                }
            }
        }
    }

    /** Each entry is written and closed in addBitmapToCache, so nothing is left to flush. */
    public void flush() {
    }

    public Bitmap getBitmapFromDiskCache(String key) {
        File file = fileOf(key);
        return diskReady && file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    public void addBitmapToCache(String key, BitmapDrawable drawable) {
        addBitmapToMemory(key, drawable);
        if (!diskReady) {
            return;
        }
        // Overwrites any earlier file for the key. PNG is lossless and ignores the quality value
        // of 100.
        try (OutputStream out = new FileOutputStream(fileOf(key))) {
            drawable.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addBitmapToMemory(String key, BitmapDrawable drawable) {
        // An existing entry is kept, not replaced, so the first drawable stored under a key stays
        // in memory.
        if (memory.get(key) == null) {
            memory.put(key, drawable);
        }
    }

    public BitmapDrawable getBitmapFromMemory(String key) {
        return memory.get(key);
    }

    private File fileOf(String key) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            // %032x pads the 128-bit digest to 32 hex digits, so names stay the same length even
            // when the digest starts with zero bits. Passing sign 1 to BigInteger keeps the value
            // positive.
            return new File(params.dir, String.format("%032x", new BigInteger(1, md5)) + SUFFIX);
        } catch (Exception e) {
            // If the digest cannot be made, the file is named by the key's hash code in hex
            // instead.
            return new File(params.dir, Integer.toHexString(key.hashCode()) + SUFFIX);
        }
    }
}
