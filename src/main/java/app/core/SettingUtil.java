/*
 * Static getters and setters over several SharedPreferences files: setting holds most values,
 * show_guide_on_view the guide state, effect_setting and effect_setting_unlock_apps the effect
 * data, and new_material_status and material_use the material data. Every call goes through
 * appContext, taken once from MainApplication.getInstance() when the class loads. Most setters use
 * commit, which writes synchronously; the guide setters use apply, which writes in the background.
 * Reads supply defaults, and some also clamp values, such as the size index and the save type.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;

import com.pritenia.photo.photowonder.MainApplication;

import java.util.Set;

public class SettingUtil {
    private static final String KEY_AD_REMOVE = "ad_remove";

    private static final String KEY_DIRECTORY_IS_DEFAULT = "directory_is_default";
    private static final String KEY_DIRECTORY_DEFAULT_PATH = "directory_default_path";

    private static final String KEY_EFFECT_UNLOCK_APPS = "effect_setting_unlock_apps";

    private static final String KEY_GUIDE_IS_FIRST_SHOW = "show_guide_is_first_show";

    private static final String KEY_GUIDE_SHOW_COUNT = "show_guide_show_count";

    private static final String KEY_IMG_SIZE_IND = "img_size_ind";

    private static final String KEY_PASTA_SIGNATURE = "pasta_key_signature";

    private static final String KEY_SAVE_ORIGINAL = "save_orignal";

    private static final String KEY_SAVE_TYPE = "SAVE_TYPE";

    private static final String KEY_SETTINGS_PREFIX = "settings_";

    private static final String KEY_SIZE_IND = "size_ind";

    private static final String KEY_SORT_JSON = "_sort_json";
    private static final String PREF_EFFECT_SETTING = "effect_setting";
    private static final String PREF_GUIDE_ON_VIEW = "show_guide_on_view";
    private static final String PREF_MATERIAL_USE = "material_use";
    private static final String PREF_NEW_MATERIAL_STATUS = "new_material_status";
    private static final String PREF_SETTING = "setting";
    public static final int SAVE_TYPE_ONE = 1;
    public static final int SAVE_TYPE_ZERO = 0;
    /**
     * Set once in the static block and used by every method, so MainApplication.getInstance() must
     * already return the application when this class is first used.
     */
    private static Context appContext;

    private static final String TAG = "SettingUtil";

    public static final String PREF_SHARE = "share_pref";
    public static final String KEY_SHARE = "share";

    public static final String KEY_MOTU_PICK = "motu_pick321";
    public static final String KEY_MOTU_WATERMARK = "motu_selected_watermark";

    public static final String KEY_EFFECT_REMOVER = "effect_remover";

    public static final String KEY_EFFECT_CLONE = "effect_clone";
    /**
     * Also the fallback when no clone value is stored; getEffectRemover uses the same number, 50,
     * as a literal.
     */
    public static final int DEFAULT_EFFECT_CLONE = 50;

    /**
     * Returned by getGuideShowCount when no count has been stored.
     */
    private static final int MAX_GUIDE_SHOW_COUNT = 3;


    static {
        appContext = MainApplication.getInstance();
    }

    /**
     * Picks one preset from getSizeOptions; if reading the index throws, index 1 is used. For
     * example, a screen width of 1080 falls in the middle tier, and index 1 there gives {1400,
     * 1400}.
     */
    public static int[] getSelectedSize() {
        Point[] points = getSizeOptions();
        int ind;
        try {
            ind = getImgSizeInd();
        } catch (Exception e) {
            e.printStackTrace();
            ind = 1;
        }
        return new int[]{points[ind].x, points[ind].y};
    }

    /**
     * Three square presets per tier, chosen by ScreenUtil.screenWidth: up to 900, up to 1280, and
     * above 1280. Index 1 is the default in each tier.
     */
    public static Point[] getSizeOptions() {
        // size presets depend on the screen width
        int screenWidth = ScreenUtil.screenWidth;
        if (screenWidth <= 900) {
            return new Point[]{new Point(1000, 1000), new Point(840, 840), new Point(1080, 1080)};
        } else if (screenWidth <= 1280) {
            return new Point[]{new Point(1000, 1000), new Point(1400, 1400), new Point(1800, 1800)};
        } else {
            return new Point[]{new Point(1800, 1800), new Point(2400, 2400), new Point(3000, 3000)};
        }
    }

    public static int getDefaultImgSizeInd() {
        return 1;
    }


    /**
     * Uses the key name as a preferences file name and the id as the key; returns null when no set
     * is stored for that id.
     */
    public static Set<String> getUnlockedApps(String id) {
        return appContext.getSharedPreferences(KEY_EFFECT_UNLOCK_APPS, 0)
                .getStringSet(id, null);
    }

    /**
     * If the older size_ind key holds 4, it is removed, and the default index 1 is written to
     * img_size_ind and returned. Otherwise img_size_ind is read with a default of 1, and -1 or any
     * value above 2 is replaced by 1, so a stored 3 reads as 1.
     */
    public static int getImgSizeInd() {
        SharedPreferences prefs = appContext.getSharedPreferences(PREF_SETTING, 0);
        if (prefs.contains(KEY_SIZE_IND) && getSizeInd() == 4) {
            appContext.getSharedPreferences(PREF_SETTING, 0).edit().remove(KEY_SIZE_IND).commit();
            int ind = getDefaultImgSizeInd();
            setImgSizeInd(ind);
            return ind;
        } else {
            int ind = prefs.getInt(KEY_IMG_SIZE_IND, getDefaultImgSizeInd());
            return (ind == -1 || ind > 2) ? getDefaultImgSizeInd() : ind;
        }
    }

    /**
     * Returns -1 when size_ind has never been stored.
     */
    public static int getSizeInd() {
        return appContext.getSharedPreferences(PREF_SETTING, 0)
                .getInt(KEY_SIZE_IND, -1);
    }

    @Deprecated
    public static boolean isLegacyEnabled() {
        return false;
    }

    public static boolean isAdRemoved() {
        return appContext.getSharedPreferences(PREF_SETTING, 0).getBoolean(KEY_AD_REMOVE, false);
    }

    /**
     * Returns true unless false has been stored for this material; the id is used as a key in its
     * decimal string form.
     */
    public static boolean isNewMaterialStatus(int materialId) {
        SharedPreferences sharedPreferences = appContext.getSharedPreferences(PREF_NEW_MATERIAL_STATUS, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(String.valueOf(materialId), true);
    }

    /**
     * Numeric keys are stored as settings_ followed by the number, e.g. key 5 becomes settings_5.
     * The int and boolean variants share this name, and SharedPreferences throws
     * ClassCastException when a key is read as a type other than the one stored.
     */
    public static int getSettingInt(int key, int defaultInt) {
        return appContext.getSharedPreferences(PREF_SETTING, 0)
                .getInt(KEY_SETTINGS_PREFIX + key, defaultInt);
    }

    /**
     * Defaults to true when never set.
     */
    public static Boolean isDirectoryDefault() {
        return appContext.getSharedPreferences(PREF_SETTING, 0)
                .getBoolean(KEY_DIRECTORY_IS_DEFAULT, true);
    }

    public static boolean isSettingEnabled(int key) {
        return appContext.getSharedPreferences(PREF_SETTING, 0)
                .getBoolean(KEY_SETTINGS_PREFIX + key, false);
    }

    public static boolean isSettingEnabledWithDefault(int key, boolean defaultBol) {
        return appContext.getSharedPreferences(PREF_SETTING, 0)
                .getBoolean(KEY_SETTINGS_PREFIX + key, defaultBol);
    }

    public static int getEffectRemover() {
        return appContext.getSharedPreferences(PREF_SETTING, 0)
                .getInt(KEY_EFFECT_REMOVER, 50);
    }

    public static int getEffectClone() {
        return appContext.getSharedPreferences(PREF_SETTING, 0)
                .getInt(KEY_EFFECT_CLONE, DEFAULT_EFFECT_CLONE);
    }

    /**
     * StoragePaths.getRootDir() is evaluated on every call to supply the fallback.
     */
    public static String getDefaultDirectoryPath() {
        return appContext.getSharedPreferences(PREF_SETTING, 0)
                .getString(KEY_DIRECTORY_DEFAULT_PATH, StoragePaths.getRootDir());
    }

    /**
     * Reads the literal SAVE_TYPE, the same text as KEY_SAVE_TYPE. Any value other than 0 or 1
     * reads as 0, e.g. a stored 5 returns 0.
     */
    public static int getSaveType() {
        int type = appContext.getSharedPreferences(PREF_SETTING, 0)
                .getInt("SAVE_TYPE", 0);
        return (type == 0 || type == 1) ? type : 0;
    }

    /**
     * Returns null when never set; after setMotuWatermark(null) it returns an empty string
     * instead.
     */
    public static String getMotuWatermark() {
        return appContext.getSharedPreferences(PREF_SETTING, 0)
                .getString(KEY_MOTU_WATERMARK, null);
    }

    /**
     * Returns 3 when no count is stored.
     */
    public static int getGuideShowCount() {
        return appContext.getSharedPreferences(PREF_GUIDE_ON_VIEW, 0)
                .getInt(KEY_GUIDE_SHOW_COUNT, MAX_GUIDE_SHOW_COUNT);
    }

    /**
     * Stays false until setGuideFirstShow stores true; no method here stores false.
     */
    public static boolean isGuideFirstShow() {
        return appContext.getSharedPreferences(PREF_GUIDE_ON_VIEW, 0)
                .getBoolean(KEY_GUIDE_IS_FIRST_SHOW, false);
    }

    public static String getPastaSignature() {
        return appContext.getSharedPreferences(PREF_SETTING, 0)
                .getString(KEY_PASTA_SIGNATURE, null);
    }

    /**
     * Reads the effect_setting file, using the effect string itself as the key.
     */
    public static boolean getEffectSettingFlag(String effect, boolean defaultValue) {
        return appContext.getSharedPreferences(PREF_EFFECT_SETTING, 0)
                .getBoolean(effect, defaultValue);
    }


    /**
     * A null path is stored as an empty string, so a cleared watermark reads differently from one
     * never set.
     */
    public static void setMotuWatermark(String path) {
        if (path == null) {
            path = "";
        }
        appContext.getSharedPreferences(PREF_SETTING, 0)
                .edit()
                .putString(KEY_MOTU_WATERMARK, path)
                .commit();
    }

    public static void setPastaSignature(String url) {
        appContext.getSharedPreferences(PREF_SETTING, 0)
                .edit()
                .putString(KEY_PASTA_SIGNATURE, url)
                .commit();
    }

    /**
     * apply returns before the disk write completes; reads made afterwards through
     * SharedPreferences see the new value at once.
     */
    public static void setGuideShowCount(int showCount) {
        appContext.getSharedPreferences(PREF_GUIDE_ON_VIEW, 0)
                .edit()
                .putInt(KEY_GUIDE_SHOW_COUNT, showCount)
                .apply();
    }

    public static void setGuideFirstShow() {
        appContext.getSharedPreferences(PREF_GUIDE_ON_VIEW, 0)
                .edit()
                .putBoolean(KEY_GUIDE_IS_FIRST_SHOW, true)
                .apply();
    }

    /**
     * No range check here; getImgSizeInd maps -1 and values above 2 back to 1 when reading.
     */
    public static void setImgSizeInd(int ind) {
        SharedPreferences.Editor editor =
                appContext.getSharedPreferences(PREF_SETTING, 0).edit();
        editor.putInt(KEY_IMG_SIZE_IND, ind);
        editor.commit();
    }

    @Deprecated
    public static void setSaveOriginal(boolean v) {
        SharedPreferences.Editor editor =
                appContext.getSharedPreferences(PREF_SETTING, 0).edit();
        editor.putBoolean(KEY_SAVE_ORIGINAL, v);
        editor.commit();
    }

    public static void setDirectoryIsDefault(boolean v) {
        appContext.getSharedPreferences(PREF_SETTING, 0)
                .edit()
                .putBoolean(KEY_DIRECTORY_IS_DEFAULT, v)
                .commit();
    }

    public static void setDefaultDirectoryPath(String path) {
        appContext.getSharedPreferences(PREF_SETTING, 0)
                .edit()
                .putString(KEY_DIRECTORY_DEFAULT_PATH, path)
                .commit();
    }

    public static void setEffectRemover(int value) {
        appContext.getSharedPreferences(PREF_SETTING, 0)
                .edit()
                .putInt(KEY_EFFECT_REMOVER, value)
                .commit();
    }

    public static void setEffectClone(int value) {
        appContext.getSharedPreferences(PREF_SETTING, 0)
                .edit()
                .putInt(KEY_EFFECT_CLONE, value)
                .commit();
    }

    public static void setSettingInt(int key, int value) {
        appContext.getSharedPreferences(PREF_SETTING, 0)
                .edit()
                .putInt(KEY_SETTINGS_PREFIX + key, value)
                .commit();
    }

    /**
     * Uses the same settings_ key name as setSettingInt for the same number.
     */
    public static void setSettingBool(int key, boolean value) {
        appContext.getSharedPreferences(PREF_SETTING, 0)
                .edit()
                .putBoolean(KEY_SETTINGS_PREFIX + key, value)
                .commit();
    }


    /**
     * Stored in the setting file under KEY_MOTU_PICK.
     */
    public static void setMotuPick(boolean selected) {
        appContext.getSharedPreferences(PREF_SETTING, 0)
                .edit()
                .putBoolean(KEY_MOTU_PICK, selected)
                .commit();
    }


    /**
     * Written to the material_use file, with the material id as the key.
     */
    public static void setMaterialUse(String id, boolean status) {
        appContext.getSharedPreferences(PREF_MATERIAL_USE, 0)
                .edit()
                .putBoolean(id, status)
                .commit();
    }

}
