/*
 * Static helpers around one SharedPreferences file, report_ad_counter, which the first method that
 * needs it opens through the ReportSdk context. They keep a once-per-day heartbeat time, event
 * flags, a set of ignored event keys and two JSON configs. Separately, they resolve and cache this
 * process's name to test which process the code runs in. The prefs and processName fields are
 * shared static state with no locking.
 */
package app.core;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportStore {

    /**
     * Cache for isCurrentProcess, filled on API 28 and later, or below that only when the
     * running-process list contains this pid.
     */
    public static String processName = null;
    /**
     * Opened lazily with mode 0, Context.MODE_PRIVATE; every accessor repeats the null check
     * before use.
     */
    public static SharedPreferences prefs = null;



    /**
     * Reads the stream to its end in 4096-char chunks using the platform default charset; the
     * stream is left open for the caller.
     */
    public static String readStream(InputStream is) throws IOException {
        StringWriter sw = new StringWriter();
        Reader reader = new InputStreamReader(is);
        char[] buffer = new char[4096];
        int n = 0;
        while (-1 != (n = reader.read(buffer))) {
            sw.write(buffer, 0, n);
        }
        return sw.toString();
    }


    /**
     * Reports xh_heartbeat at most once per calendar day: a saved time of 0 (never stored) or a
     * time on a different day starts a report, and the new time is saved before the report call.
     * Example: last time 23:50 yesterday and now 00:10 today are different days, so a report is
     * sent.
     */
    public static void reportHeartbeat() {
        if (ReportStore.prefs == null) {
            ReportStore.prefs = ReportSdk.INSTANCE.getContext().getSharedPreferences("report_ad_counter", 0);
        }
        long lastTime = ReportStore.prefs.getLong("key_heartbeat_trigger_time", 0);
        long time = System.currentTimeMillis();

        if (ReportSdk.INSTANCE.isDebug()) {
            Log.e("FunReportSdk", "check heartbeat");
        }


        if (lastTime == 0 || !ReportStore.isSameDay(lastTime, time)) {
            if (ReportStore.prefs == null) {
                ReportStore.prefs = ReportSdk.INSTANCE.getContext().getSharedPreferences("report_ad_counter", 0);
            }
            ReportStore.prefs.edit().putLong("key_heartbeat_trigger_time", time).apply();
            if (ReportSdk.INSTANCE.isDebug()) {
                Log.e("FunReportSdk", "report heartbeat");
            }
            EventReporter.report("xh_heartbeat", time, null);

        }
    }


    /**
     * Compares era, year and day of year (Calendar fields 0, 1 and 6) in the default time zone.
     * Example: the same date in two different years differs in year, so the result is false.
     */
    public static boolean isSameDay(long time1, long time2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(time1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(time2);

        boolean sameDay;
        if (cal1.get(0) == cal2.get(0) && cal1.get(1) == cal2.get(1) && cal1.get(6) == cal2.get(6)) {
            sameDay = true;
        } else {
            sameDay = false;
        }

        return sameDay;
    }


    /**
     * Resolves this process's name, then checks it against the package name. A name that is empty
     * or does not start with the package name gives true. Otherwise a null suffix matches only the
     * main process, and a suffix s matches only package:s. Example: with package com.a and name
     * com.a:push, suffix push gives true and null gives false.
     */
    public static boolean isCurrentProcess(Context context, String processNameSuffix) {

        String processName = null;

        if (TextUtils.isEmpty(ReportStore.processName)) {
            int pid;
            int sdkInt = Build.VERSION.SDK_INT;
            // Below API 28 the name is looked up by pid in the running-process list. An empty or
            // null list yields the package name, while a missing ActivityManager or an unmatched
            // pid yields unknown; neither of these is cached.
            if (sdkInt < 28) {
                pid = android.os.Process.myPid();
                ActivityManager am = (ActivityManager) context.getSystemService("activity");
                search:
                {
                    ActivityManager.RunningAppProcessInfo process;
                    if (am != null) {
                        List<ActivityManager.RunningAppProcessInfo> allProcess = am.getRunningAppProcesses();
                        if (allProcess != null && !allProcess.isEmpty()) {
                            Iterator<ActivityManager.RunningAppProcessInfo> iterator = allProcess.iterator();

                            while (iterator.hasNext()) {
                                process = iterator.next();
                                if (process.pid == pid) {
                                    processName = process.processName;
                                    // Only a name found in the process list is cached
                                    ReportStore.processName = processName;
                                    break search;
                                }
                            }
                        } else {
                            processName = context.getPackageName();
                            break search;
                        }
                    }

                    processName = "unknown";
                }
            } else {
                // From API 28 the platform returns the name directly, and it is cached.
                ReportStore.processName = Application.getProcessName();

                processName = ReportStore.processName;
            }
        } else {
            processName = ReportStore.processName;
        }

        String pkgName = context.getPackageName();
        return !TextUtils.isEmpty(processName) && processName.startsWith(pkgName) ? (processNameSuffix == null ? pkgName.equals(processName) : (pkgName + ":" + processNameSuffix).equals(processName)) : true;
    }


    public static boolean hasEventHappened(String key) {
        if (ReportStore.prefs == null) {
            ReportStore.prefs = ReportSdk.INSTANCE.getContext().getSharedPreferences("report_ad_counter", 0);
        }
        return ReportStore.prefs.getBoolean("key_event_happened_" + key, false);
    }


    /**
     * Returns null when nothing is stored or the JSON fails to parse; a missing result field gives
     * 0.
     */
    public static IbuConfig getIbuConfig() {
        if (ReportStore.prefs == null) {
            ReportStore.prefs = ReportSdk.INSTANCE.getContext().getSharedPreferences("report_ad_counter", 0);
        }
        String json = ReportStore.prefs.getString("key_ibu_config", null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject jo = new JSONObject(json);
            IbuConfig config = new IbuConfig();
            config.result = jo.optInt("result", 0);
            return config;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }


    public static void addIgnoreUpgradeUserEvent(String userEventKey) {
        if (ReportStore.prefs == null) {
            ReportStore.prefs = ReportSdk.INSTANCE.getContext().getSharedPreferences("report_ad_counter", 0);
        }
        Set<String> keys = ReportStore.getIgnoreUpgradeUserEventKeys();
        if (keys == null) {
            keys = new HashSet<>();
        } else {
            // The set returned by SharedPreferences must not be modified in place
            keys = new HashSet<>(keys);
        }

        // Adding a key already present leaves the set unchanged but still writes it back; apply
        // saves asynchronously.
        keys.add(userEventKey);
        ReportStore.prefs.edit().putStringSet("key_ignore_upgrade_user_event_key_set", keys).apply();
    }


    public static Set<String> getIgnoreUpgradeUserEventKeys() {
        if (ReportStore.prefs == null) {
            ReportStore.prefs = ReportSdk.INSTANCE.getContext().getSharedPreferences("report_ad_counter", 0);
        }
        Set<String> keys = ReportStore.prefs.getStringSet("key_ignore_upgrade_user_event_key_set", null);
        return keys;
    }


    /**
     * Returns null when nothing is stored, or when parsing or InitConfig.fromJson throws
     * JSONException.
     */
    public static InitConfig getInitConfig() {
        if (ReportStore.prefs == null) {
            ReportStore.prefs = ReportSdk.INSTANCE.getContext().getSharedPreferences("report_ad_counter", 0);
        }

        String json = ReportStore.prefs.getString("key_init_config", null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject jo = new JSONObject(json);
            InitConfig config = InitConfig.fromJson(jo);
            return config;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
