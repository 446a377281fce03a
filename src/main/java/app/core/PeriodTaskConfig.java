/*
 * Reads the period-task delay from its own preferences file, reached through the application
 * instance.
 */
package app.core;

import android.content.Context;

import com.pritenia.photo.photowonder.MainApplication;

/**
 * Settings of the period tasks, in the private preferences file "period_task_config".
 */
public class PeriodTaskConfig {
    private static final String PREFS_NAME = "period_task_config";
    private static final String KEY_DELAY = "delay";

    /**
     * How long PeriodReceiver waits before running the period tasks; none unless configured.
     */
    public static long getDelayMillis() {
        // The value is in milliseconds; a missing key gives 0, so there is no wait.
        return MainApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getLong(KEY_DELAY, 0L);
    }
}
