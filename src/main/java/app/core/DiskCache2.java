/*
 * Lazily built singleton over a CacheStore opened in the app's cache directory, storing one
 * byte-array value per key. Each key is hashed through CacheKeys before every lookup or write, so
 * callers may use any string. getBytes reads a whole entry into memory and putBytes writes an
 * entry through an editor. IO failures in either method are printed and swallowed, so getBytes
 * returns null both on a miss and on an error.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DiskCache2 {
    private static volatile DiskCache2 instance;
    private static volatile CacheStore diskCache;

    private DiskCache2() {
        try {
            File cacheDir = AppContextHolder.get().getCacheDir();
            // The store is a static field set by the constructor; if open throws, it keeps its
            // previous value (null at first), and getInstance then builds a new instance on the
            // next call.
            diskCache = CacheStore.open(cacheDir, 1, 1, 6553600L);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public static DiskCache2 getInstance() {
        // The check is on the store and the instance. A failed open leaves the store null and is
        // tried again on the next call.
        if (diskCache == null || instance == null) {
            synchronized (DiskCache2.class) {
                if (diskCache == null || instance == null) {
                    instance = new DiskCache2();
                }
            }
        }

        return instance;
    }

    public byte[] getBytes(String key) {
        try {
            CacheStore.Snapshot snapshot = diskCache.get(CacheKeys.hash(key));
            if (snapshot != null) {
                InputStream is = snapshot.getInputStream(0);
                try {
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                // Copies in 128-byte chunks until read returns -1 or 0; for example a 300-byte
                // entry takes reads of 128, 128 and 44, then -1.
                byte[] tmp = new byte[128];

                while (true) {
                    int len = is.read(tmp, 0, tmp.length);
                    if (len <= 0) {
                        return os.toByteArray();
                    }

                    os.write(tmp, 0, len);
                }
                } finally {
                    // Runs on the return inside the loop as well, so the entry stream is closed on
                    // success and on failure.
                    is.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    public void putBytes(String key, byte[] bytes) {
        try {
            CacheStore.Editor editor = diskCache.edit(CacheKeys.hash(key));
            OutputStream out = editor.newOutputStream(0);
            try {
                out.write(bytes);
            } catch (IOException e) {
                // On a write failure the edit is aborted and the exception rethrown, so commit is
                // skipped and the outer catch only logs it.
                editor.abort();
                throw e;
            } finally {
                out.close();
            }
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
