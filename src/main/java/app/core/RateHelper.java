/*
 * Answers the result page's rate-prompt questions by delegating to RateManager. Its strategy
 * config gives enablement, the daily cap and the interval; its preferences hold the last show time
 * and the rated flag.
 */
package app.core;

import android.content.SharedPreferences;

import com.pritenia.photo.photowonder.MainApplication;
import com.pritenia.photo.utils.RateManager;

/**
 * Rate prompt checks of the result page, answered from RateManager's strategy and preferences.
 */
public class RateHelper {
    private static final String KEY_LAST_SHOW_TIME = "rate_dialog_last_show_time";
    private static final int LONG_INTERVAL_HOURS = 24;

    /**
     * Each call fetches the RateManager for the application, so callers need no context.
     */
    private static RateManager manager() {
        return RateManager.getInstance(MainApplication.getInstance());
    }

    /**
     * Creates the RateManager, which loads the strategy and registers its go_rate receiver.
     */
    public static void initRate() {
        manager();
    }

    public static boolean isRateEnabled() {
        return RateManager.StrategyConfig.isRateEnable();
    }

    public static int getMaxShowCount() {
        return RateManager.StrategyConfig.getMaxShowTimesPerDay();
    }

    /**
     * True once a go_rate broadcast was received.
     */
    public static boolean isRateDone() {
        return RateManager.isHadRated(manager());
    }

    public static long getLastShowTime() {
        // Gives 0 when no time was ever stored.
        return RateManager.getPreferences(manager()).getLong(KEY_LAST_SHOW_TIME, 0);
    }

    public static void setLastShowTime(long time) {
        SharedPreferences.Editor editor = RateManager.getPreferences(manager()).edit();
        // apply writes in the background, but the new time is readable at once in this process.
        editor.putLong(KEY_LAST_SHOW_TIME, time).apply();
    }

    public static long getLongIntervalHours() {
        return LONG_INTERVAL_HOURS;
    }

    /**
     * The strategy's show interval, stored in seconds.
     */
    public static long getShortIntervalHours() {
        // Integer division drops partial hours: 7200 s gives 2, 5400 s gives 1, and anything under
        // 3600 s gives 0.
        return RateManager.StrategyConfig.getRateShowInterval() / 3600;
    }
}
