/*
 * Reads the display size in pixels from the system resources.
 */
package app.core;

import android.content.res.Resources;

/**
 * The screen size in pixels.
 */
public class ScreenUtil {
    /**
     * Captured once when the class loads; the getters read fresh metrics on each call.
     */
    public static int screenWidth = getScreenWidth();
    public static int screenHeight = getScreenHeight();

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
