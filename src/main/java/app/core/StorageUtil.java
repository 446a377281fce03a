/*
 * Measures free space on the primary external storage with StatFs and calls it full below a fixed
 * floor.
 */
package app.core;

import android.os.Environment;
import android.os.StatFs;

/**
 * External storage checks.
 */
public class StorageUtil {
    /**
     * Below this many free bytes the card counts as full.
     */
    private static final long MIN_FREE_BYTES = 10L * 1024 * 1024;

    public static boolean isSdcardFull() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // 10 × 1024 × 1024 = 10,485,760 bytes; e.g. 10,485,759 available bytes counts as full.
        return stat.getAvailableBytes() < MIN_FREE_BYTES;
    }
}
