/*
 * Tells callers whether an activity can still take UI work; the null test comes first, so no
 * method is ever called on null.
 */
package app.core;

import android.app.Activity;

/**
 * Activity state checks.
 */
public class ActivityUtils {

    /**
     * False for a null activity or one that is finishing or destroyed.
     */
    public static boolean isAvailable(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
