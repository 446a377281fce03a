/*
 * Process-wide singleton that keeps rating-prompt state in a private SharedPreferences file:
 * whether the user has rated, per-type prompt times, a tab-entry counter and a set of named prompt
 * strategies. The constructor loads all of this, registers a local receiver that marks the user as
 * rated on ACTION_GO_RATE, and builds the strategy map from defaults overridden by saved values.
 * StrategyConfig keeps class-wide settings in static fields and per-strategy settings in
 * instances. parseServerConfig can overwrite both from JSON and persists them. Static helpers
 * build intents that open the app's store listing.
 */
package com.pritenia.photo.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;

import java.util.HashMap;

import app.core.Logger;
import app.core.PackageUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RateManager {

    public static int CODE_OPTIMIZE = 100;
    public static int CODE_CHANGE_SKIN = 101;

    /**
     * Seconds; in initStrategies this value and its multiples give strategy thresholds of 600,
     * 1200 and 3600 seconds.
     */
    private static final int INTERVAL_SHORT_SECONDS = 10 * 60; // 10 Min
    private static final int INTERVAL_MEDIUM_SECONDS = 15 * 60; // 15 Min
    private static final int INTERVAL_LONG_SECONDS = 30 * 60; // 30 Min

    /**
     * Sentinel returned for a prompt-time key that has never been stored.
     */
    private static final long NO_TIME_VALUE = -1;

    /**
     * Created on the first getInstance call; later calls return it whatever Context they pass.
     */
    private static RateManager INSTANCE;

    public static final String RATE_ENTRANCE = "rate_entrance"; // 拉起评分的入口代码
    public static final String RATE_TYPE = "rate_type"; // 弹出的场景
    public static final String RATE_EXTEND_TIME = "rate_extend_time"; // 如果是弹出原因是因为计时那么就会有
    public static final String RATE_SUMMARY = "rate_summary"; // 评论增加的内容
    public static final String RATE_MESSAGE = "rate_message"; // 用户评论的内容

    private Context context;
    private SharedPreferences preferences;
    /**
     * Mirrors PREF_HAD_RATED; loaded in the constructor and updated by GoRateReceiver.
     */
    private boolean hadRated = false;

    /**
     * Read from preferences under the matching DetailRateType name, or NO_TIME_VALUE when absent.
     */
    private long firstOptimizeTime;
    private long secondOptimizeTime;
    private long moreOptimizeTime;
    private long changeSkinTime;

    private DetailRateType currentRateType;

    private HashMap<String, StrategyConfig> strategies;
    /**
     * Both read in initStrategies under StrategyConfig keys, defaulting to 0.
     */
    private long totalShowTimeToday;
    private long lastShowTimeToday;

    /**
     * Static fields are shared by all strategies and restored in initStrategies. Instance fields
     * describe one named strategy and are persisted under keys of the form name + "." + field key,
     * for example "strategy_a.enable".
     */
    public static class StrategyConfig {

        // Rate Config
        private static boolean rateEnabled = true;
        /**
         * 6 hours in seconds: 6 * 3600 = 21600.
         */
        private static int rateShowInterval = StrategyConfig.DEFAULT_INTERVAL_HOURS * StrategyConfig.ONE_HOUR_SECONDS;
        private static int maxShowTimesPerDay = StrategyConfig.DEFAULT_MAX_SHOW_TIMES;

        // Strategy Config
        private boolean enable;
        private boolean oneshot;
        private int effectThreshold;
        /**
         * Per-strategy daily cap, separate from the static maxShowTimesPerDay. hasShown and
         * showTimesToday are only loaded and saved here, never set from JSON.
         */
        private int maxShowTimesPerDay2;
        private boolean hasShown;
        private int showTimesToday;

        private StrategyConfig(boolean enable, boolean oneshot, int effectThreshold, int maxShowTimesPerDay) {
            this.enable = enable;
            this.oneshot = oneshot;
            this.effectThreshold = effectThreshold;
            this.maxShowTimesPerDay2 = maxShowTimesPerDay;
        }

        /**
         * Each static setter returns the value it just stored.
         */
        public static boolean setRateEnable(boolean rateEnable) {
            rateEnabled = rateEnable;
            return rateEnabled;
        }

        public static int setRateShowInterval(int interval) {
            rateShowInterval = interval;
            return rateShowInterval;
        }

        public static int setMaxShowTimesPerDay(int max) {
            maxShowTimesPerDay = max;
            return maxShowTimesPerDay;
        }

        public static boolean isRateEnable() {
            return rateEnabled;
        }

        public static int getRateShowInterval() {
            return rateShowInterval;
        }

        public static int getMaxShowTimesPerDay() {
            return maxShowTimesPerDay;
        }

        public static void loadStrategy(StrategyConfig strategyConfig, String strategy, SharedPreferences preferences) {
            strategyConfig.loadFromPreferences(strategy, preferences);
        }

        public static void parseStrategy(JSONObject jsonObject, StrategyConfig strategyConfig) {
            applyServerStrategy(jsonObject, strategyConfig);
        }

        public static void saveStrategy(StrategyConfig strategyConfig, String strategy, SharedPreferences preferences) {
            strategyConfig.saveToPreferences(strategy, preferences);
        }

        private void loadFromPreferences(String name, SharedPreferences preferences) {
            // A saved value overrides the field and a missing key keeps the constructor default,
            // so defaults apply only until a strategy is first saved.
            enable = preferences.getBoolean(name + "." + KEY_ENABLE, enable);
            oneshot = preferences.getBoolean(name + "." + KEY_ONESHOT, oneshot);
            effectThreshold = preferences.getInt(name + "." + KEY_EFFECT_THRESHOLD, effectThreshold);
            maxShowTimesPerDay2 = preferences.getInt(name + "." + KEY_MAX_SHOW_TIMES_PER_DAY, maxShowTimesPerDay2);
            hasShown = preferences.getBoolean(name + "." + KEY_HAS_SHOWN, hasShown);
            showTimesToday = preferences.getInt(name + "." + KEY_SHOW_TIMES_TODAY, showTimesToday);
        }

        private static void applyServerStrategy(JSONObject json, StrategyConfig strategyConfig) {
            // A null object leaves the config unchanged; this happens when the server JSON has no
            // entry for the strategy. Missing or mistyped keys keep the current values through the
            // opt defaults.
            if (json == null) {
                // TAG resolves to the enclosing RateManager.TAG.
                Logger.debug(TAG, "Parse Strategy from server ERROR : json object is null.");
                // parse error, give up
                return;
            }
            strategyConfig.enable = json.optBoolean(KEY_ENABLE, strategyConfig.enable);
            strategyConfig.oneshot = json.optBoolean(KEY_ONESHOT, strategyConfig.oneshot);
            strategyConfig.effectThreshold = json.optInt(KEY_EFFECT_THRESHOLD, strategyConfig.effectThreshold);
            strategyConfig.maxShowTimesPerDay2 = json.optInt(KEY_MAX_SHOW_TIMES_PER_DAY, strategyConfig.maxShowTimesPerDay2);
        }

        /**
         * All six fields go into one editor, so apply() writes them together, asynchronously.
         */
        private void saveToPreferences(String name, SharedPreferences preferences) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(name + "." + KEY_ENABLE, enable);
            editor.putBoolean(name + "." + KEY_ONESHOT, oneshot);
            editor.putInt(name + "." + KEY_EFFECT_THRESHOLD, effectThreshold);
            editor.putInt(name + "." + KEY_MAX_SHOW_TIMES_PER_DAY, maxShowTimesPerDay2);
            editor.putBoolean(name + "." + KEY_HAS_SHOWN, hasShown);
            editor.putInt(name + "." + KEY_SHOW_TIMES_TODAY, showTimesToday);
            editor.apply();
        }

        /**
         * The strategy keys double as the names of the nested objects read from server JSON in
         * parseServerConfig.
         */
        private static final String KEY_RATE_ENABLE = "rate_enable";
        private static final String KEY_STRATEGY_A = "strategy_a";
        private static final String KEY_STRATEGY_B_DIAGNOSTIC = "strategy_b_diagnostic";
        private static final String KEY_STRATEGY_B_DEEPSAVE = "strategy_b_deepsave";
        private static final String KEY_STRATEGY_B_NOTIFICATION = "strategy_b_notification";
        private static final String KEY_STRATEGY_B_CHANGESKIN = "strategy_b_changeskin";
        private static final String KEY_STRATEGY_B_CPUGUARD = "strategy_b_cpuguard";
        private static final String KEY_STRATEGY_B_LANDINGPAGE = "strategy_b_landingpage";
        private static final String KEY_RATE_SHOW_INTERVAL = "rate_show_interval";

        private static final String KEY_ENABLE = "enable";
        private static final String KEY_ONESHOT = "oneshot";
        /**
         * Used both for the class-wide cap, stored unprefixed, and for each strategy's cap, stored
         * with the "name." prefix.
         */
        private static final String KEY_MAX_SHOW_TIMES_PER_DAY = "max_show_times_per_day";
        private static final String KEY_EFFECT_THRESHOLD = "effect_threshold";

        private static final String KEY_HAS_SHOWN = "has_shown";
        private static final String KEY_SHOW_TIMES_TODAY = "show_times_today";
        private static final String KEY_LAST_SHOW_TIME_TODAY = "last_show_time_today";
        private static final String KEY_TOTAL_SHOW_TIME_TODAY = "total_show_time_today";

        private static final boolean DEFAULT_RATE_ENABLE = true;
        private static final int DEFAULT_INTERVAL_HOURS = 6;
        private static final int ONE_HOUR_SECONDS = 60 * 60;
        /**
         * Daily cap for the change-skin strategy.
         */
        private static final int DEFAULT_ONE = 1;
        private static final int DEFAULT_MAX_SHOW_TIMES = 2;

    }

    // Rate Constants
    private static final String PREF_RATE_RECORD = "rate_record_new";
    /**
     * Key of the rated flag inside the PREF_RATE_RECORD file.
     */
    private static final String PREF_HAD_RATED = "had_rated_new";

    /**
     * getTabRateEnterNum returns 1 when this key is missing.
     */
    private static final String KEY_TAB_RATE_ENTER_NUM = "tabRateEnterNum";
    private static final String KEY_TAB_RATE_NEW_ENABLE = "isTabRateForNewEnable";
    private static final String TAG_RATE = "Rate";

    /**
     * Package the listing intent is pinned to when it is installed.
     */
    private static final String MARKET_PACKAGE = "com.android.vending";

    public static enum RateType {
        Optimize, ChangeSkin, MainTabNewUser
    }

    /**
     * Enum names double as the preference keys of the stored prompt times read in the constructor.
     */
    public static enum DetailRateType {
        OptimizeNew, OptimizeAgainNew, OptimizeMore, ChangeSkinNew, MainTabNewUserRate
    }

    /**
     * Inner class so it can reach the enclosing manager; an instance is registered in the
     * constructor through LocalBroadcastManager.
     */
    public class GoRateReceiver extends BroadcastReceiver {
        private GoRateReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only writes while not yet rated. The in-memory flag takes the result of commit(), so
            // a failed write leaves hadRated false and a later broadcast tries again.
            if (!isHadRated(RateManager.this) && ACTION_GO_RATE.equals(intent.getAction())) {
                RateManager manager = RateManager.this;
                setHadRated(manager, getPreferences(manager).edit().putBoolean(PREF_HAD_RATED, true).commit());
            }
        }
    }

    private static final boolean DEBUG_MODE = false;

    // Debug logging is disabled.
    private void logDebug(String msg) {
    }

    private RateManager(Context context) {
        // Preferences are opened on the application context, not the caller's context.
        this.context = context.getApplicationContext();
        preferences = this.context.getSharedPreferences(PREF_RATE_RECORD, Context.MODE_PRIVATE);
        hadRated = preferences.getBoolean(PREF_HAD_RATED, false);

        firstOptimizeTime = preferences.getLong(DetailRateType.OptimizeNew.name(), NO_TIME_VALUE);
        secondOptimizeTime = preferences.getLong(DetailRateType.OptimizeAgainNew.name(), NO_TIME_VALUE);
        moreOptimizeTime = preferences.getLong(DetailRateType.OptimizeMore.name(), NO_TIME_VALUE);
        logDebug("init mFirstOptimizeTime = " + firstOptimizeTime);
        logDebug("init mSecondOptimizeTime = " + secondOptimizeTime);
        logDebug("init mMoreOptimizeTime = " + moreOptimizeTime);
        changeSkinTime = preferences.getLong(DetailRateType.ChangeSkinNew.name(), NO_TIME_VALUE);

        // init receiver
        LocalBroadcastManager.getInstance(context).registerReceiver(new GoRateReceiver(),
                new IntentFilter(ACTION_GO_RATE));

        // init strategies
        strategies = new HashMap<String, StrategyConfig>();
        // Must follow the map's creation, since initStrategies fills strategies.
        initStrategies();
    }

    public static RateManager getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new RateManager(context);
        }

        return INSTANCE;
    }

    /**
     * Static accessors used by GoRateReceiver to reach this instance's state.
     */
    public static boolean isHadRated(RateManager manager) {
        return manager.hadRated;
    }

    public static boolean setHadRated(RateManager manager, boolean hadRated) {
        manager.hadRated = hadRated;
        return hadRated;
    }

    public static SharedPreferences getPreferences(RateManager manager) {
        return manager.preferences;
    }

    /**
     * Builds a view intent for this app's store details page. With the store package installed the
     * intent is pinned to it. Otherwise a generic web ACTION_VIEW is probed with resolveActivity:
     * null is returned when nothing can handle it, else the unpinned intent is returned for any
     * handler.
     */
    public static Intent getRateIntent(Context context) {
        Uri uri = Uri.parse("http://market.android.com/details?id=" + context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (PackageUtils.isInstalled(context, MARKET_PACKAGE)) {
            intent.setPackage(MARKET_PACKAGE);
        } else {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com"));
            // Check if there is a default browser in the device
            ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY);
            if (resolveInfo == null) {
                return null;
            }
        }

        // FILE_ACTIVITY_NEW_TASK is required when the intent is started from a non-Activity
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static boolean isMarketAvailable(Context context) {
        return PackageUtils.isInstalled(context, MARKET_PACKAGE);
    }

    /**
     * Unlike getRateIntent, returns null whenever the store package is absent, with no browser
     * fallback.
     */
    public static Intent getMarketIntent(Context context) {
        Uri uri = Uri.parse("http://market.android.com/details?id=" + context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (PackageUtils.isInstalled(context, MARKET_PACKAGE)) {
            intent.setPackage(MARKET_PACKAGE);
        } else {
            return null;
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private int getTabRateEnterNum() {
        return preferences.getInt(KEY_TAB_RATE_ENTER_NUM, 1);
    }

    private void setTabRateEnterNum(int num) {
        preferences.edit().putInt(KEY_TAB_RATE_ENTER_NUM, num).apply();
    }

    public void setTabRateNewEnable(boolean enable) {
        preferences.edit().putBoolean(KEY_TAB_RATE_NEW_ENABLE, enable).apply();
    }

    public static final int MIN_SHOW_COUNT = 1;
    public static final int MAX_REQUEST_CODE = 3999;
    public static final int MAX_SHOW_CODE = 3999;

    public static final String ACTION_GO_RATE = "go_rate";
    private static final String TAG = "RateManager";

    /**
     * Restores the class-wide settings, then creates each strategy with its constructor defaults.
     * Saved values are applied through loadStrategy before each strategy is stored in the map
     * under its preference name.
     */
    private void initStrategies() {

        // read total show time per day
        this.totalShowTimeToday = this.preferences.getLong(StrategyConfig.KEY_TOTAL_SHOW_TIME_TODAY, 0);
        this.lastShowTimeToday = this.preferences.getLong(StrategyConfig.KEY_LAST_SHOW_TIME_TODAY, 0);

        // initialize from last state
        StrategyConfig.setRateEnable(this.preferences.getBoolean(StrategyConfig.KEY_RATE_ENABLE,
                StrategyConfig.DEFAULT_RATE_ENABLE));
        // The stored interval is already in seconds; the default is 6 * 3600 = 21600.
        StrategyConfig.setRateShowInterval(this.preferences.getInt(StrategyConfig.KEY_RATE_SHOW_INTERVAL,
                StrategyConfig.DEFAULT_INTERVAL_HOURS * StrategyConfig.ONE_HOUR_SECONDS));
        StrategyConfig.setMaxShowTimesPerDay(this.preferences.getInt(StrategyConfig.KEY_MAX_SHOW_TIMES_PER_DAY,
                StrategyConfig.DEFAULT_MAX_SHOW_TIMES));

        // Strategy A: enabled, oneshot, threshold 600 s, cap 2; the next three are repeatable with
        // thresholds 1200, 3600 and 3600 s.
        StrategyConfig config = new StrategyConfig(true, true, INTERVAL_SHORT_SECONDS,
                StrategyConfig.DEFAULT_MAX_SHOW_TIMES);
        StrategyConfig.loadStrategy(config, StrategyConfig.KEY_STRATEGY_A, this.preferences);
        this.strategies.put(StrategyConfig.KEY_STRATEGY_A, config);

        config = new StrategyConfig(true, false, 2 * INTERVAL_SHORT_SECONDS,
                StrategyConfig.DEFAULT_MAX_SHOW_TIMES);
        StrategyConfig.loadStrategy(config, StrategyConfig.KEY_STRATEGY_B_DIAGNOSTIC, this.preferences);
        this.strategies.put(StrategyConfig.KEY_STRATEGY_B_DIAGNOSTIC, config);

        config = new StrategyConfig(true, false, 6 * INTERVAL_SHORT_SECONDS,
                StrategyConfig.DEFAULT_MAX_SHOW_TIMES);
        StrategyConfig.loadStrategy(config, StrategyConfig.KEY_STRATEGY_B_DEEPSAVE, this.preferences);
        this.strategies.put(StrategyConfig.KEY_STRATEGY_B_DEEPSAVE, config);

        config = new StrategyConfig(true, false, 6 * INTERVAL_SHORT_SECONDS,
                StrategyConfig.DEFAULT_MAX_SHOW_TIMES);
        StrategyConfig.loadStrategy(config, StrategyConfig.KEY_STRATEGY_B_NOTIFICATION, this.preferences);
        this.strategies.put(StrategyConfig.KEY_STRATEGY_B_NOTIFICATION, config);

        // Change-skin strategy: threshold 0 and a daily cap of 1.
        config = new StrategyConfig(true, false, 0, StrategyConfig.DEFAULT_ONE);
        StrategyConfig.loadStrategy(config, StrategyConfig.KEY_STRATEGY_B_CHANGESKIN, this.preferences);
        this.strategies.put(StrategyConfig.KEY_STRATEGY_B_CHANGESKIN, config);

        // The last two strategies start disabled and stay so unless saved preferences or server
        // JSON enable them.
        config = new StrategyConfig(false, false, 0, StrategyConfig.DEFAULT_MAX_SHOW_TIMES);
        StrategyConfig.loadStrategy(config, StrategyConfig.KEY_STRATEGY_B_CPUGUARD, this.preferences);
        this.strategies.put(StrategyConfig.KEY_STRATEGY_B_CPUGUARD, config);

        config = new StrategyConfig(false, false, 0, StrategyConfig.DEFAULT_MAX_SHOW_TIMES);
        StrategyConfig.loadStrategy(config, StrategyConfig.KEY_STRATEGY_B_LANDINGPAGE, this.preferences);
        this.strategies.put(StrategyConfig.KEY_STRATEGY_B_LANDINGPAGE, config);
    }

    /**
     * Applies a rate configuration in JSON form and stores it in the preferences.
     */
    private void parseServerConfig(String jsonString) {
        // Null or empty input changes nothing.
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(jsonString);

            // general configurations
            StrategyConfig.setRateEnable(json.optBoolean("rate_enable", StrategyConfig.DEFAULT_RATE_ENABLE));
            // The server interval is in hours and converted here: 4 becomes 14400 seconds, and the
            // default 6 gives 21600, matching initStrategies.
            StrategyConfig.setRateShowInterval(json.optInt("rate_show_interval", StrategyConfig.DEFAULT_INTERVAL_HOURS)
                    * StrategyConfig.ONE_HOUR_SECONDS);
            StrategyConfig.setMaxShowTimesPerDay(json.optInt("max_show_times_per_day",
                    StrategyConfig.DEFAULT_MAX_SHOW_TIMES));
            // The converted values are saved under the keys initStrategies reads, so the next
            // construction restores them.
            SharedPreferences.Editor editor = this.preferences.edit();
            editor.putBoolean(StrategyConfig.KEY_RATE_ENABLE, StrategyConfig.isRateEnable());
            editor.putInt(StrategyConfig.KEY_RATE_SHOW_INTERVAL, StrategyConfig.getRateShowInterval());
            editor.putInt(StrategyConfig.KEY_MAX_SHOW_TIMES_PER_DAY, StrategyConfig.getMaxShowTimesPerDay());
            editor.apply();

            // Every known strategy is visited. One missing from the JSON keeps its values but is
            // still saved, which also persists hasShown and showTimesToday. JSON entries naming no
            // known strategy are ignored.
            for (String s : this.strategies.keySet()) {
                StrategyConfig config = this.strategies.get(s);
                StrategyConfig.parseStrategy(json.optJSONObject(s), config);
                StrategyConfig.saveStrategy(config, s, this.preferences);
            }
        } catch (JSONException e) {
            logDebug("[Rate Strategy] parse error.");
            e.printStackTrace();
        }
    }

}
