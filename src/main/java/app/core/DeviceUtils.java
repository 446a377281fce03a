/*
 * Masks screenLayout down to its size bits and compares them as numbers, since the size constants
 * rise from small to extra large.
 */
package app.core;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Device facts read from the configuration.
 */
public class DeviceUtils {
    /** True for a large or extra-large screen. */
    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
