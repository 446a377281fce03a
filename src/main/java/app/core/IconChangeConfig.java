/*
 * Stores four icon-change settings (switch, duration, button and red-icon flags) in one private
 * SharedPreferences file, with static getters that fall back to defaults and static setters that
 * write through apply.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.pritenia.photo.photowonder.MainApplication;

public class IconChangeConfig {

    private static final String ICON_CHANGE_CONFIG = "icon_change_config";
    public static final String KEY_SWITCH = "switch";
    public static final String KEY_DURATION = "duration";
    private static final String KEY_BUTTON = "button";
    private static final String KEY_ICON_RED = "icon_isred";

    // region 默认值
    public static final boolean DEFAULT_SWITCH = true;
    public static final long DEFAULT_DURATION = 15L;
    public static final boolean DEFAULT_BUTTON = false;
    // endregion

    public static boolean isButtonOn() {
        return prefs().getBoolean(KEY_BUTTON, DEFAULT_BUTTON);
    }

    public static long getDuration() {
        // default is 15 hours in milliseconds
        return prefs().getLong(KEY_DURATION, 54000000L);
    }

    /**
     * The switch counts as on until false has been stored.
     */
    public static boolean isSwitchOn() {
        return prefs().getBoolean(KEY_SWITCH, DEFAULT_SWITCH);
    }

    /**
     * Reads as false while nothing has been stored.
     */
    public static boolean isIconRed() {
        return prefs().getBoolean(KEY_ICON_RED, false);
    }

    /**
     * Looks the file up through the application instance on every call, so MainApplication must
     * already exist; getSharedPreferences returns the same cached object for the same name.
     */
    private static SharedPreferences prefs() {
        return MainApplication.getInstance()
                .getSharedPreferences(ICON_CHANGE_CONFIG, Context.MODE_PRIVATE);
    }

    public static void setButtonOn(boolean isOn) {
        // apply makes the value visible to later reads at once and writes it to disk in the
        // background, giving no success result.
        prefs().edit().putBoolean(KEY_BUTTON, isOn).apply();
    }

    public static void setDuration(long duration) {
        prefs().edit().putLong(KEY_DURATION, duration).apply();
    }

    public static void setSwitchOn(boolean isOn) {
        prefs().edit().putBoolean(KEY_SWITCH, isOn).apply();
    }

    public static void setIconRed(boolean isRed) {
        prefs().edit().putBoolean(KEY_ICON_RED, isRed).apply();
    }
}
