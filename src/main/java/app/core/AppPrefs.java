/*
 * Wraps two private SharedPreferences files behind one lazily created, process-wide instance. The
 * file named by CLOUD_PREFS_NAME is only handed out raw through getCloudPrefs. Every typed getter
 * and setter here uses the other file. Each getter supplies its own default when a key is absent.
 * Each setter writes through apply, so the new value is visible in memory at once and reaches disk
 * asynchronously.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.pritenia.photo.photowonder.MainApplication;

import java.util.UUID;

public class AppPrefs {
    private static final String CLOUD_PREFS_NAME = "pref_cloud";
    private static final String PE_PREFS_NAME = "PePref";

    private static final String KEY_GRP = "grp";
    private static final String KEY_ERP = "erp";
    private static final String KEY_MBRP = "mbrp";

    private static final String KEY_BIG_PIC_GUIDE_SWITCH = "big_pic_guide_switch";
    private static final String KEY_DECORATION_NEW = "DECORATION_NEW";
    private static final String KEY_DECORATION_STORE_TAB_CLICKED = "DECORATION_STORE_TAB_CLICKED";

    private static final String KEY_AUTO_SCROLL_COUNT = "AUTO_SCROLL_COUNT";
    private static final String KEY_BIG_PIC_GUIDE_HAS_SHOW = "big_pic_guide_has_show";

    private static final String KEY_WATER_MARK_GUIDE_SWITCH = "water_mark_guide_switch";
    private static final String KEY_WATER_MARK_GUIDE_HAS_SHOW = "water_mark_guide_has_show";

    private static final String KEY_RECENT_DECORATION_LIST = "RECENT_DECORATION_LIST";
    private static final String KEY_DECORATION_LAST_FETCH_TIME = "DECORATION_LAST_FETCH_TIME";
    private static final String KEY_SAVED_CAMERA_FILTER = "saved_camera_filter";
    private static final String KEY_EASY_RETOUCH_OAID = "easy_retouch_oaid";
    private static final String KEY_EASY_RETOUCH_UUID = "easy_retouch_uuid";
    private static final String KEY_CHECK_VIP_TIME = "check_vip_time";

    /**
     * Built on the first getInstance call and reused by every later call, including the static
     * getCloudPrefs and getPrefs shortcuts.
     */
    private static AppPrefs instance;
    private SharedPreferences cloudPrefs;
    private SharedPreferences prefs;

    /**
     * Private, so getInstance is the only way to get an instance, and both preference files are
     * opened exactly once.
     */
    private AppPrefs(Context context) {
        cloudPrefs = context.getSharedPreferences(CLOUD_PREFS_NAME, Context.MODE_PRIVATE);
        prefs = context.getSharedPreferences(PE_PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The outer null check skips locking once the instance exists. The inner check stops two
     * threads that both passed the outer check from each building one.
     */
    public static AppPrefs getInstance() {
        if (instance == null) {
            synchronized (AppPrefs.class) {
                if (instance == null) {

                    // Both files are opened from whatever MainApplication.getInstance() returns,
                    // so that must already be a usable Context when this first runs.
                    instance = new AppPrefs(MainApplication.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Only ever writes true, and no method here writes false to this key, so once marked, isGrp
     * stays true.
     */
    public void markGrpShown() {
        prefs.edit().putBoolean(KEY_GRP, true).apply();
    }

    public void setDecorationNew(boolean value) {
        prefs.edit().putBoolean(KEY_DECORATION_NEW, value).apply();
    }

    public void markMbrpShown() {
        prefs.edit().putBoolean(KEY_MBRP, true).apply();
    }

    /**
     * The key is the index as decimal text, for example index 3 uses key "3", in the same file as
     * the named keys. getItemFlag reads it back with a default of true.
     */
    public void setItemFlag(int index, boolean value) {
        prefs.edit().putBoolean(String.valueOf(index), value).apply();
    }

    public void setOaid(String value) {
        prefs.edit().putString(KEY_EASY_RETOUCH_OAID, value).apply();
    }

    public void setRecentDecorationList(String value) {
        prefs.edit().putString(KEY_RECENT_DECORATION_LIST, value).apply();
    }

    public void setSavedCameraFilter(int value) {
        prefs.edit().putInt(KEY_SAVED_CAMERA_FILTER, value).apply();
    }

    /**
     * Stores the current wall-clock time in milliseconds. isVipValid measures against this value.
     */
    public void updateVipCheckTime() {
        prefs.edit().putLong(KEY_CHECK_VIP_TIME, System.currentTimeMillis()).apply();
    }

    public void setWaterMarkGuideSwitch(boolean value) {
        prefs.edit().putBoolean(KEY_WATER_MARK_GUIDE_SWITCH, value).apply();
    }

    public void setWaterMarkGuideHasShow(boolean value) {
        prefs.edit().putBoolean(KEY_WATER_MARK_GUIDE_HAS_SHOW, value).apply();
    }

    public int getAutoScrollCount() {
        return prefs.getInt(KEY_AUTO_SCROLL_COUNT, 0);
    }

    public boolean isBigPicGuideHasShow() {
        return prefs.getBoolean(KEY_BIG_PIC_GUIDE_HAS_SHOW, false);
    }

    public boolean isBigPicGuideSwitch() {
        return prefs.getBoolean(KEY_BIG_PIC_GUIDE_SWITCH, false);
    }

    /**
     * Stored as a string, and it returns the text "0" when nothing has been saved, so callers
     * parse it themselves.
     */
    public String getDecorationLastFetchTime() {
        return prefs.getString(KEY_DECORATION_LAST_FETCH_TIME, "0");
    }

    public boolean isDecorationStoreTabClicked() {
        return prefs.getBoolean(KEY_DECORATION_STORE_TAB_CLICKED, false);
    }

    public boolean isErp() {
        return prefs.getBoolean(KEY_ERP, false);
    }

    public boolean isGrp() {
        return prefs.getBoolean(KEY_GRP, false);
    }

    public boolean isMbrp() {
        return prefs.getBoolean(KEY_MBRP, false);
    }

    /**
     * Unlike the other boolean getters, the default is true, so an index that was never written
     * reads as set.
     */
    public boolean getItemFlag(int index) {
        return prefs.getBoolean(String.valueOf(index), true);
    }

    public String getOaid() {
        return prefs.getString(KEY_EASY_RETOUCH_OAID, "");
    }

    /**
     * Returns null until a list has been saved, so callers must handle null.
     */
    public String getRecentDecorationList() {
        return prefs.getString(KEY_RECENT_DECORATION_LIST, null);
    }

    public int getSavedCameraFilter(int defaultValue) {
        return prefs.getInt(KEY_SAVED_CAMERA_FILTER, defaultValue);
    }

    /**
     * On the first call, or whenever the stored value is null or empty, this generates a random
     * UUID and persists it. Later calls return that same string.
     */
    public String getOrCreateUuid() {
        String uuid = prefs.getString(KEY_EASY_RETOUCH_UUID, null);
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_EASY_RETOUCH_UUID, uuid).apply();
        }
        return uuid;
    }

    /**
     * Defaults to true, so the watermark guide counts as switched on until someone explicitly
     * stores false.
     */
    public boolean isWaterMarkGuideSwitch() {
        return prefs.getBoolean(KEY_WATER_MARK_GUIDE_SWITCH, true);
    }

    public boolean isWaterMarkGuideHasShow() {
        return prefs.getBoolean(KEY_WATER_MARK_GUIDE_HAS_SHOW, false);
    }

    public boolean isDecorationNew() {
        return prefs.getBoolean(KEY_DECORATION_NEW, false);
    }

    /**
     * A missing timestamp reads as 0. DateUtils.isWithinValidity then decides whether the stored
     * time is still valid at the current moment.
     */
    public boolean isVipValid() {
        long time = prefs.getLong(KEY_CHECK_VIP_TIME, 0);
        return DateUtils.isWithinValidity(time, System.currentTimeMillis());
    }

    public void setAutoScrollCount(int value) {
        prefs.edit().putInt(KEY_AUTO_SCROLL_COUNT, value).apply();
    }

    public void setBigPicGuideHasShow(boolean value) {
        prefs.edit().putBoolean(KEY_BIG_PIC_GUIDE_HAS_SHOW, value).apply();
    }

    public void setBigPicGuideSwitch(boolean value) {
        prefs.edit().putBoolean(KEY_BIG_PIC_GUIDE_SWITCH, value).apply();
    }

    public void setDecorationLastFetchTime(String value) {
        prefs.edit().putString(KEY_DECORATION_LAST_FETCH_TIME, value).apply();
    }

    public void setDecorationStoreTabClicked(boolean value) {
        prefs.edit().putBoolean(KEY_DECORATION_STORE_TAB_CLICKED, value).apply();
    }

    public void markErpShown() {
        prefs.edit().putBoolean(KEY_ERP, true).apply();
    }

    /**
     * Both static shortcuts create the instance if needed and return the underlying preference
     * objects, so callers can use keys this class does not wrap.
     */
    public static SharedPreferences getCloudPrefs() {
        return getInstance().cloudPrefs;
    }

    public static SharedPreferences getPrefs() {
        return getInstance().prefs;
    }
}
