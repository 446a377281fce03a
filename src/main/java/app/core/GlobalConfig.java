/*
 * Persists app-wide flags, counters, timestamps and strings through static accessors over one
 * private SharedPreferences file, "global_config", fetched from the MainApplication instance on
 * each call. Most writes use apply(), which returns before the disk write; setIps, setIpsFor and
 * setIjfp use commit(), which writes synchronously. The exit, notify and table daily counters
 * depend on a matching last-show timestamp: their getters zero the stored count whenever the given
 * time is not the same day as that timestamp. A caller must therefore also store the last-show
 * time for counts to add up over a day. updateVersionIfChanged records the install, update and
 * version data that getInstallTime, getUpdateTime and isFirstLaunch later read.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.pritenia.photo.photowonder.MainApplication;

public class GlobalConfig {
	private static final String TAG = "GlobalConfig";
	private static final String KEY_INSTALL_TIME = "key_install_time";
	private static final String KEY_UPDATE_TIME = "key_update_time";
	private static final String KEY_OLD_PKG_VER = "key_old_pkg_ver";
	private static final String KEY_CUR_PKG_VER = "key_cur_pkg_ver";
	private static final String KEY_ADD_WATERMARK = "is_add_watermark";
	private static final String KEY_COLLAGE_ANIM = "is_collage_anim";
	private static final String KEY_CLEAR_SDCARD_GIF_FLAG = "key_clear_sdcard_gif_flag";
	private static final String KEY_COLLAGE_SDCARD_GIF_FLAG = "key_collage_sdcard_gif_flag";
	private static final String KEY_STAG = "stag";
	private static final String KEY_CARD_TYPE = "card_type";
	private static final String KEY_IPS = "ips";
	private static final String KEY_USER_STATE = "user_state";
	/**
	 * Returned by getCardType until setCardType stores something else.
	 */
	public static final int DEFAULT_CARD_TYPE = 1;
	public static final int CARD_TYPE_2 = 2;
	public static final boolean FLAG_F = false;
	public static final boolean FLAG_G = false;
	public static final boolean FLAG_K = false;
	public static final boolean FLAG_L = false;
	private static final String PREFS_NAME = "global_config";
	private static final String KEY_IJFP = "ijfp";

	private static final String KEY_ORGANICS = "isua";
	// toolbox adp_id cache
	private static final String KEY_TOOLBOX_ADPID_HASH = "prefs_toolbox_adpid_hash";
	private static final String KEY_RR = "rr";
	private static final String KEY_REPORT_ONCE = "PREFS_REPORT_ONCE";
	private static final String KEY_UNMARK_WHITE_LIST = "prefs_user_unmark_white_list";

	private static final String KEY_RC_SWITCH = "rc_sw";
	private static final String KEY_RC_SHOW_COUNT = "rc_show_count";
	private static final String KEY_RC_MAX_SHOW_COUNT = "rc_max_show_count";
	private static final String KEY_RC_HAS_CLICK = "rc_has_click";

	/**
	 * trigger 当天显示次数
	 */
	private static final String KEY_TRIGGER_TODAY_SHOW_NUM = "trigger_today_show_num";
	/**
	 * trigger 最后显示时间
	 */
	private static final String KEY_TRIGGER_LAST_SHOW_TIME = "trigger_last_show_time";

	/** 通知栏最后显示时间 */
	private static final String KEY_NOTI_LAST_SHOW_TIME = "ls_noti_last_show_time";
	/** 表格最后显示时间 */
	private static final String KEY_TABLE_LAST_SHOW_TIME = "ls_table_last_show_time";
	/** 表格最后显示时间 */
	private static final String KEY_TABLE_LAST_SHOW_TIME_ALT = "ls_table_last_show_time";
	/** 表格当天显示次数 */
	private static final String KEY_TABLE_TODAY_SHOW_NUM = "ls_table_today_show_num";
	/** 表格累计次数 */
	private static final String KEY_TABLE_TOTAL_NUM = "ls_table_total_num";
	public static final int MINUS_ONE_INT = -1;
	public static final int ZERO_INT = 0;
	public static final int ONE_INT = 1;
	public static final int FIVE_INT = 5;
	/**
	 * 通知栏当天显示次数
	 */
	private static final String KEY_NOTIFY_TODAY_SHOW_NUM = "ls_notify_today_show_num";
	/**
	 * 通知栏累计显示次数
	 */
	private static final String KEY_NOTIFY_TOTAL_SHOW_NUM = "ls_notify_total_show_num";
	/**
	 * 退出最后显示时间
	 */
	private static final String KEY_EXIT_LAST_SHOW_TIME = "ls_exit_last_show_time";
	/**
	 * 退出当天显示次数
	 */
	private static final String KEY_EXIT_TODAY_SHOW_NUM = "ls_exit_today_show_num";
	/**
	 * 退出累计
	 */
	private static final String KEY_EXIT_TOTAL_NUM = "ls_exit_total_num";
	/**
	 * alarm notify 显示次数
	 */
	private static final String KEY_ALARM_NOTIFY_SHOW_NUM = "alarm_notify_show_num";
	/**
	 * alarm notify 最后显示时间
	 */
	private static final String KEY_ALARM_NOTIFY_LAST_SHOW_TIME = "alarm_notify_lastshow_time";

	/**
	 * 未设置过时默认为 true
	 */
	private static final String KEY_ORGAN_USER = "organ_user";
	private static final String KEY_ORGAN_SWITCH = "organ_switch";
	private static final String KEY_NOT_ORGAN_SWITCH = "not_organ_switch";
	private static final String KEY_SWIPE_SWITCH_ORGAN = "swipe_switch_organ";
	private static final String KEY_SWIPE_SWITCH_NOT_ORGAN = "swipe_switch_not_organ";
	/**
	 * 设置过则优先于 KEY_ORGAN_USER
	 */
	private static final String KEY_CL_ORGAN_USER = "cl_organ_user";
	private static final String KEY_CL_CHAN = "cl_chan";
	/**
	 * Prefix of per-channel keys: setMonitorElapsedNumber(3, "x") stores 3 under
	 * "moniter_elipsednumber_x", and getMonitorElapsedNumber("x") reads it back, giving 0 if
	 * unset.
	 */
	private static final String MONITOR_ELAPSED_PREFIX = "moniter_elipsednumber_";
	private static final String KEY_SWIPE_PROTECT_TIME = "swipe_protect_time";

	private static final String KEY_CREATE_SHORT_CUT = "creat_short_cut";

	/**
	 * Used alone as the key by getVersionCode and setVersionCode; nothing is joined to it.
	 */
	private static final String KEY_VERSION_CODE_SUFFIX = "_version_code";

	private static final String KEY_DEEP_LINK_STRING = "key_deep_link_string";
	private static final String KEY_DEEP_LINK_TIME = "key_deep_link_time";
	private static final String KEY_REPORT_DEEP_LINK_COUNT = "key_report_deep_link_count";
	private static final String KEY_STICKER_STORE_CACHE = "STICKER_STORE_CACHE";
	private static final String KEY_ACTIVE_TIME = "active_time";
	private static final String KEY_HGLFS = "hglfs";
	// 限制
	private static final int MAX_HGLFS_COUNT = 3;

	/**
	 * Defaults to true when never written; isOrganUserResolved uses this only when
	 * KEY_CL_ORGAN_USER has not been stored.
	 */
	public static boolean isOrganUser() {
		return getPrefs().getBoolean(KEY_ORGAN_USER, true);
	}

	public static void setExitLastShowTime(long lastShowTime) {
		getPrefs().edit().putLong(KEY_EXIT_LAST_SHOW_TIME, lastShowTime).apply();
	}

	public static long getExitLastShowTime() {
		return getPrefs().getLong(KEY_EXIT_LAST_SHOW_TIME, 0L);
	}

	public static void setNotiLastShowTime(long lastShowTime) {
		getPrefs().edit().putLong(KEY_NOTI_LAST_SHOW_TIME, lastShowTime).apply();
	}

	/**
	 * Reads and may write: when time is not the same day as the stored exit last-show time (0
	 * until set), the stored count is overwritten with 0 and 0 is returned, so a stale count never
	 * carries into a new day.
	 */
	public static int getExitTodayShowNum(long time) {
		SharedPreferences sp = getPrefs();
		if (DateUtils.isSameDay(time, getExitLastShowTime())) {
			return sp.getInt(KEY_EXIT_TODAY_SHOW_NUM, 0);
		} else {
			// Saved with apply(), so the reset persists even when nothing is shown afterwards.
			sp.edit().putInt(KEY_EXIT_TODAY_SHOW_NUM, 0).apply();
			return 0;
		}
	}

	public static void setTableLastShowTime(long time) {
		getPrefs().edit().putLong(KEY_TABLE_LAST_SHOW_TIME, time).apply();
	}

	public static int getExitTotalNum() {
		return getPrefs().getInt(KEY_EXIT_TOTAL_NUM, 0);
	}

	public static void setSwipeSwitchNotOrgan(boolean swipeSwitch) {
		getPrefs().edit().putBoolean(KEY_SWIPE_SWITCH_NOT_ORGAN, swipeSwitch).apply();
	}

	public static long getNotiLastShowTime() {
		return getPrefs().getLong(KEY_NOTI_LAST_SHOW_TIME, 0L);
	}

	public static void setNotOrganSwitch(boolean notOrganSwitch) {
		getPrefs().edit().putBoolean(KEY_NOT_ORGAN_SWITCH, notOrganSwitch).apply();
	}

	public static int getNotifyTotalShowNum() {
		return getPrefs().getInt(KEY_NOTIFY_TOTAL_SHOW_NUM, 0);
	}

	public static void setSwipeSwitchOrgan(boolean swipeSwitch) {
		getPrefs().edit().putBoolean(KEY_SWIPE_SWITCH_ORGAN, swipeSwitch).apply();
	}

	public static int getNotifyTodayShowNum(long time) {
		SharedPreferences sp = getPrefs();
		// Same day check as getExitTodayShowNum, but against the notification last-show time.
		if (DateUtils.isSameDay(time, getNotiLastShowTime())) {
			return sp.getInt(KEY_NOTIFY_TODAY_SHOW_NUM, 0);
		} else {
			sp.edit().putInt(KEY_NOTIFY_TODAY_SHOW_NUM, 0).apply();
			return 0;
		}
	}

	public static void setOrganSwitch(boolean organSwitch) {
		getPrefs().edit().putBoolean(KEY_ORGAN_SWITCH, organSwitch).apply();
	}

	public static long getTableLastShowTime() {
		return getPrefs().getLong(KEY_TABLE_LAST_SHOW_TIME, 0L);
	}

	/**
	 * Writes the fallback value that isOrganUserResolved reads when no KEY_CL_ORGAN_USER is
	 * stored.
	 */
	public static void setOrganUser(boolean isOrganUser) {
		getPrefs().edit().putBoolean(KEY_ORGAN_USER, isOrganUser).apply();
	}

	public static int getTableTodayShowNum(long time) {
		SharedPreferences sp = getPrefs();
		// Same day check, against the table last-show time.
		if (DateUtils.isSameDay(time, getTableLastShowTime())) {
			return sp.getInt(KEY_TABLE_TODAY_SHOW_NUM, 0);
		} else {
			sp.edit().putInt(KEY_TABLE_TODAY_SHOW_NUM, 0).apply();
			return 0;
		}
	}

	public static void setUnmarkWhiteList(String names) {
		getPrefs().edit().putString(KEY_UNMARK_WHITE_LIST, names).apply();
	}

	public static int getTableTotalNum() {
		return getPrefs().getInt(KEY_TABLE_TOTAL_NUM, 0);
	}

	public static void setRcHasClick(boolean rcHasClick) {
		SharedPreferences.Editor edit = getPrefs().edit();
		edit.putBoolean(KEY_RC_HAS_CLICK, rcHasClick);
		edit.apply();
	}

	public static boolean isSwipeSwitchNotOrgan() {
		return getPrefs().getBoolean(KEY_SWIPE_SWITCH_NOT_ORGAN, false);
	}

	public static void setRcShowCount(int count) {
		SharedPreferences.Editor edit = getPrefs().edit();
		edit.putInt(KEY_RC_SHOW_COUNT, count);
		edit.apply();
	}

	public static boolean isNotOrganSwitch() {
		return getPrefs().getBoolean(KEY_NOT_ORGAN_SWITCH, false);
	}

	public static void setReportDeepLinkCount(int count) {
		getPrefs().edit().putInt(KEY_REPORT_DEEP_LINK_COUNT, count).apply();
	}

	public static boolean isSwipeSwitchOrgan() {
		return getPrefs().getBoolean(KEY_SWIPE_SWITCH_ORGAN, false);
	}

	/**
	 * One-way flag: the class has no method that clears it, so isReportOnce stays true once set.
	 */
	public static void setReportOnce() {
		getPrefs().edit().putBoolean(KEY_REPORT_ONCE, true).apply();
	}

	public static boolean isOrganSwitch() {
		return getPrefs().getBoolean(KEY_ORGAN_SWITCH, false);
	}

	public static void setCardType(int cardType) {
		getPrefs().edit().putInt(KEY_CARD_TYPE, cardType).apply();
	}

	public static String getUnmarkWhiteList(String defValue) {
		return getPrefs().getString(KEY_UNMARK_WHITE_LIST, defValue);
	}

	public static void setTriggerLastShowTime(long time) {
		getPrefs().edit().putLong(KEY_TRIGGER_LAST_SHOW_TIME, time).apply();
	}

	public static int getRcShowCount() {
		return getPrefs().getInt(KEY_RC_SHOW_COUNT, 0);
	}

	/**
	 * Stored as given; unlike the exit, notify and table counts, no day reset is applied when it
	 * is read.
	 */
	public static void setTriggerTodayShowNum(int num) {
		getPrefs().edit().putInt(KEY_TRIGGER_TODAY_SHOW_NUM, num).apply();
	}

	/**
	 * A plain stored count; callers read it, change it and write it back themselves.
	 */
	public static int getReportDeepLinkCount() {
		return getPrefs().getInt(KEY_REPORT_DEEP_LINK_COUNT, 0);
	}

	public static void setMonitorElapsedNumber(int num, String chan) {
		getPrefs().edit().putInt(MONITOR_ELAPSED_PREFIX + chan, num).apply();
	}

	public static boolean isReportOnce() {
		return getPrefs().getBoolean(KEY_REPORT_ONCE, false);
	}

	public static void setUserState(int state) {
		getPrefs().edit().putInt(KEY_USER_STATE, state).apply();
	}

	public static String getRr() {
		return getPrefs().getString(KEY_RR, "");
	}

	/**
	 * Returns true only when a stored version exists and differs from 100200. Nothing stored (-1):
	 * writes 100200 and the install time, calls ce0.o and ce0.n, and returns false. Stored 100100:
	 * saves 100100 as the old version, 100200 as current and the update time, and returns true.
	 * Stored 100200: makes no writes and returns false.
	 */
	public static boolean updateVersionIfChanged() {
		SharedPreferences.Editor edit;

		SharedPreferences sp = getPrefs();
		int oldVersion = sp.getInt(KEY_CUR_PKG_VER, -1);
		// -1 is the getInt default, so it stands for a missing key.
		if (oldVersion == -1) { // first launch
			edit = sp.edit();
			edit.putInt(KEY_CUR_PKG_VER, 100200);
			edit.putLong(KEY_INSTALL_TIME, System.currentTimeMillis());
			edit.apply();
			// Runs only on the first-launch branch, after the version and install time have been
			// queued with apply().
			ce0.o(MainApplication.getInstance());
			ce0.n(MainApplication.getInstance());
		} else if (100200 != oldVersion) { // update
			edit = sp.edit();
			edit.putInt(KEY_CUR_PKG_VER, 100200);
			edit.putInt(KEY_OLD_PKG_VER, oldVersion);
			edit.putLong(KEY_UPDATE_TIME, System.currentTimeMillis());
			edit.apply();
			return true;
		}
		return false;
	}

	public static boolean isCollageSdcardGifFlag(Context context) {
		return getPrefs().getBoolean(KEY_COLLAGE_SDCARD_GIF_FLAG, false);
	}

	/**
	 * Fetched on every call from the application instance; MODE_PRIVATE keeps the file private to
	 * this app.
	 */
	private static SharedPreferences getPrefs() {
		return MainApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static String getStag(Context context) {
		// null when never stored, unlike getRr and getDeepLinkString, which default to an empty
		// string.
		return getPrefs().getString(KEY_STAG, null);
	}

	public static int getCardType() {
		return getPrefs().getInt(KEY_CARD_TYPE, DEFAULT_CARD_TYPE);
	}

	public static String getStickerStoreCache() {
		return getPrefs().getString(KEY_STICKER_STORE_CACHE, "");
	}

	public static long getTriggerLastShowTime() {
		return getPrefs().getLong(KEY_TRIGGER_LAST_SHOW_TIME, 0L);
	}

	public static int getTriggerTodayShowNum() {
		return getPrefs().getInt(KEY_TRIGGER_TODAY_SHOW_NUM, 0);
	}

	public static void incrementAlarmNotifyShowNum() {
		// Stores the old value plus ONE_INT in one editor, counting from 0 when unset; no date
		// reset applies to this counter.
		SharedPreferences sp = getPrefs();
		// get, logic, set
		sp.edit().putInt(KEY_ALARM_NOTIFY_SHOW_NUM, sp.getInt(KEY_ALARM_NOTIFY_SHOW_NUM, 0) + ONE_INT)
				.apply();
	}

	public static int getMonitorElapsedNumber(String chan) {
		return getPrefs().getInt(MONITOR_ELAPSED_PREFIX + chan, 0);
	}

	/** 退出显示 */
	public static void incrementExitTodayShowNum(long time) {
		SharedPreferences sp = getPrefs();
		// Going through getExitTodayShowNum applies the day reset first: a count of 4 whose
		// last-show time was yesterday is reset to 0 for today's time, so 1 is stored rather than
		// 5.
		int currentNum = GlobalConfig.getExitTodayShowNum(time);
		sp.edit().putInt(KEY_EXIT_TODAY_SHOW_NUM, ++currentNum).apply();
	}

	public static long getUpdateTime() {
		// -1 until updateVersionIfChanged sees a version change.
		return getPrefs().getLong(KEY_UPDATE_TIME, -1L);
	}

	public static void incrementExitTotalNum() {
		// A lifetime total with no day reset, unlike the today count.
		int currentNum = GlobalConfig.getExitTotalNum();
		GlobalConfig.getPrefs().edit().putInt(KEY_EXIT_TOTAL_NUM, ++currentNum).apply();
	}

	public static int getUserState() {
		// -1 until setUserState is called.
		return getPrefs().getInt(KEY_USER_STATE, -1);
	}

	/** 通知栏显示 */
	public static void incrementNotifyTotalShowNum() {
		int currentNum = GlobalConfig.getNotifyTotalShowNum();
		GlobalConfig.getPrefs().edit().putInt(KEY_NOTIFY_TOTAL_SHOW_NUM, ++currentNum).apply();
	}

	public static void incrementHglfs() {
		// Counts up from 0 with no upper bound here; isHglfsBelowLimit compares the count against
		// MAX_HGLFS_COUNT.
		SharedPreferences sp = getPrefs();
		// get, logic, set
		sp.edit().putInt(KEY_HGLFS, sp.getInt(KEY_HGLFS, 0) + 1).apply();
	}

	/** 通知栏显示 */
	public static void incrementNotifyTodayShowNum(long time) {
		// Applies the same day reset first as incrementExitTodayShowNum, then adds one.
		int currentNum = GlobalConfig.getNotifyTodayShowNum(time);
		GlobalConfig.getPrefs().edit().putInt(KEY_NOTIFY_TODAY_SHOW_NUM, ++currentNum).apply();
	}

	public static boolean isCreateShortCut() {
		return getPrefs().getBoolean(KEY_CREATE_SHORT_CUT, false);
	}

	/** 表格显示 */
	public static void incrementTableTodayShowNum(long time) {
		SharedPreferences sp = getPrefs();
		// Table counterpart of the same reset-then-add step.
		int currentNum = GlobalConfig.getTableTodayShowNum(time);
		sp.edit().putInt(KEY_TABLE_TODAY_SHOW_NUM, ++currentNum).apply();
	}

	public static boolean isFirstLaunch() {
		// True while KEY_OLD_PKG_VER is unset; updateVersionIfChanged writes that key only when it
		// sees a version change, not on first launch.
		return getPrefs().getInt(KEY_OLD_PKG_VER, -1) == -1;
	}

	public static void incrementTableTotalNum() {
		int currentNum = GlobalConfig.getTableTotalNum();
		GlobalConfig.getPrefs().edit().putInt(KEY_TABLE_TOTAL_NUM, ++currentNum).apply();
	}

	public static boolean isOrganUserResolved() {
		// contains() separates a stored false from a missing key, which getBoolean alone cannot
		// do. When the key is missing it falls back to KEY_ORGAN_USER; both default to true.
		if (getPrefs().contains(KEY_CL_ORGAN_USER)) {
			return isClOrganUser();
		} else {
			return isOrganUser();
		}
	}

	public static void setCreateShortCut() {
		getPrefs().edit().putBoolean(KEY_CREATE_SHORT_CUT, true).apply();
	}

	public static boolean isRcHasClick() {
		return getPrefs().getBoolean(KEY_RC_HAS_CLICK, false);
	}

	public static String getToolboxAdpidHash() {
		return getPrefs().getString(KEY_TOOLBOX_ADPID_HASH, "");
	}

	public static void setClearSdcardGifFlag(Context context, boolean flag) {
		getPrefs().edit().putBoolean(KEY_CLEAR_SDCARD_GIF_FLAG, flag).apply();
	}

	public static boolean isAddWatermark() {
		return getPrefs().getBoolean(KEY_ADD_WATERMARK, false);
	}

	public static void setRr(String string) {
		SharedPreferences.Editor edit = getPrefs().edit();
		edit.putString(KEY_RR, string);
		edit.apply();
	}

	public static long getAlarmNotifyLastShowTime() {
		return getPrefs().getLong(KEY_ALARM_NOTIFY_LAST_SHOW_TIME, 0L);
	}

	public static void setCollageSdcardGifFlag(Context context, boolean flag) {
		getPrefs().edit().putBoolean(KEY_COLLAGE_SDCARD_GIF_FLAG, flag).apply();
	}

	public static int getAlarmNotifyShowNum() {
		return getPrefs().getInt(KEY_ALARM_NOTIFY_SHOW_NUM, 0);
	}

	public static void setStag(Context context, String string) {
		getPrefs().edit().putString(KEY_STAG, string).apply();
	}

	public static boolean isIdFlagSet(int stickerId) {
		// The sticker id's decimal text is the whole key, e.g. 12 becomes "12", sharing the file
		// with every named key. It reads false until setIdFlag(12) runs, and setIdFlag only ever
		// writes true.
		return getPrefs().getBoolean(String.valueOf(stickerId), false);
	}

	public static void setStickerStoreCache(String cache) {
		getPrefs().edit().putString(KEY_STICKER_STORE_CACHE, cache).apply();
	}

	@Nullable
	public static String getClChan() {
		// null until setClOrganUserAndChan stores a channel.
		return getPrefs().getString(KEY_CL_CHAN, null);
	}

	public static void setToolboxAdpidHash(String cache) {
		getPrefs().edit().putString(KEY_TOOLBOX_ADPID_HASH, cache).apply();
	}

	public static boolean isClearSdcardGifFlag(Context context) {
		return getPrefs().getBoolean(KEY_CLEAR_SDCARD_GIF_FLAG, false);
	}

	public static void setAddWatermark(boolean addWatermark) {
		getPrefs().edit().putBoolean(KEY_ADD_WATERMARK, addWatermark).apply();
	}

	public static boolean isClOrganUser() {
		// Defaults to true when setClOrganUserAndChan has never run.
		return getPrefs().getBoolean(KEY_CL_ORGAN_USER, true);
	}

	public static void setAlarmNotifyLastShowTime(long time) {
		getPrefs().edit().putLong(KEY_ALARM_NOTIFY_LAST_SHOW_TIME, time).apply();
	}

	public static void setIdFlag(int stickerId) {
		getPrefs().edit().putBoolean(String.valueOf(stickerId), true).apply();
	}

	public static boolean isCollageAnim() {
		return getPrefs().getBoolean(KEY_COLLAGE_ANIM, false);
	}

	public static String getDeepLinkString() {
		return getPrefs().getString(KEY_DEEP_LINK_STRING, "");
	}

	public static void setClOrganUserAndChan(boolean flag, String chan) {
		// Both values share one editor and one apply(), so they are applied together.
		SharedPreferences.Editor edit = getPrefs().edit();
		edit.putBoolean(KEY_CL_ORGAN_USER, flag);
		edit.putString(KEY_CL_CHAN, chan);
		edit.apply();
	}

	public static long getDeepLinkTime() {
		// 0 until setDeepLinkTimeNow has stored a time.
		return getPrefs().getLong(KEY_DEEP_LINK_TIME, 0x00);
	}

	public static void setCollageAnim(boolean yesOrNo) {
		getPrefs().edit().putBoolean(KEY_COLLAGE_ANIM, yesOrNo).apply();
	}

	public static long getActiveTime() {
		// Until initActiveTime stores a value, the current time is returned without being saved,
		// so each call gives a different result.
		return getPrefs().getLong(KEY_ACTIVE_TIME, System.currentTimeMillis());
	}

	public static void setDeepLinkString(String deeplink) {
		getPrefs().edit().putString(KEY_DEEP_LINK_STRING, deeplink).apply();
	}

	public static boolean isHglfsBelowLimit() {
		// With MAX_HGLFS_COUNT at 3, counts 0, 1 and 2 give true; after the third incrementHglfs
		// the count is 3 and this gives false.
		return getPrefs().getInt(KEY_HGLFS, 0) < MAX_HGLFS_COUNT;
	}

	/**
	 * Stamps the current wall-clock time, which getDeepLinkTime reads back.
	 */
	public static void setDeepLinkTimeNow() {
		getPrefs().edit().putLong(KEY_DEEP_LINK_TIME, System.currentTimeMillis()).apply();
	}

	public static String getIps() {
		return getPrefs().getString(KEY_IPS, null);
	}

	public static void initActiveTime(Context context, long time) {
		SharedPreferences sp = getPrefs();
		// Writes only if the key is absent, so the first stored time is kept and later calls
		// change nothing.
		if (!sp.contains(KEY_ACTIVE_TIME)) {
			sp.edit().putLong(KEY_ACTIVE_TIME, time).apply();
		}
	}

	public static String getIpsFor(String name) {
		// The key is "ips" followed by name; setIpsFor(v) stores v under "ips" + v, so
		// getIpsFor(v) then returns v.
		return getPrefs().getString(KEY_IPS + name, null);
	}

	public static void setIps(String ips) {
		// commit() writes synchronously on the calling thread, unlike the apply() used by most
		// setters.
		getPrefs().edit().putString(KEY_IPS, ips).commit();
	}

	public static long getInstallTime() {
		// 0 until the first-launch branch of updateVersionIfChanged has run.
		return getPrefs().getLong(KEY_INSTALL_TIME, 0L);
	}

	public static void setIpsFor(String ips) {
		getPrefs().edit().putString(KEY_IPS + ips, ips).commit();
	}

	public static boolean isIjfp() {
		return getPrefs().getBoolean(KEY_IJFP, false);
	}

	public static void setIjfp(boolean ijfp) {
		// Written with commit(), so the value is on disk when this returns.
		getPrefs().edit().putBoolean(KEY_IJFP, ijfp).commit();
	}

	public static int getVersionCode(int defaultValue) {
		// Returns defaultValue until setVersionCode has stored a value.
		return getPrefs().getInt(KEY_VERSION_CODE_SUFFIX, defaultValue);
	}

	public static void setVersionCode(int versionCode) {
		getPrefs().edit().putInt(KEY_VERSION_CODE_SUFFIX, versionCode).apply();
	}
}
