/*
 * A singleton that funnels every event through send(), which adds the current mode and hands the
 * event to the analytics SDK as an id plus a map. A string event becomes a single "value" entry; a
 * JSON event has its top-level keys copied one to one. Every other public method is an alias that
 * only chooses one of these two forms.
 */
package app.core;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The app's own event reporting. Every event goes to the analytics SDK as an id with its parameters;
 * the many names below are the forms the callers use.
 */
public class Analytics {
    private static Analytics instance;
    private final Context context;
    /**
     * Zero means no mode, and send() then leaves the "mode" key out.
     */
    private int mode;

    private Analytics(Context context) {
        // Holding the application context keeps the singleton from pinning the activity that first
        // asked for it.
        this.context = context.getApplicationContext();
    }

    public static synchronized Analytics getInstance(Context context) {
        if (instance == null) {
            instance = new Analytics(context);
        }
        return instance;
    }

    public static Analytics get(Context context) {
        return getInstance(context);
    }

    public static void reportReferrer(Context context, String referrer) {
        getInstance(context).logEvent("referrer", referrer);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void logEvent(String key, String value) {
        Map<String, Object> params = new HashMap<>();
        params.put("value", value);
        send(key, params);
    }

    public void logEvent(String key, JSONObject json) {
        Map<String, Object> params = new HashMap<>();
        // A null object still sends the event, with no parameters besides a possible mode.
        if (json != null) {
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String name = keys.next();
                // Only top-level keys are copied; nested objects and arrays go in as they are, not
                // flattened.
                params.put(name, json.opt(name));
            }
        }
        send(key, params);
    }

    public void logEventWithJson(String key, JSONObject json) {
        logEvent(key, json);
    }

    public void logJsonEvent(String key, JSONObject json) {
        logEvent(key, json);
    }

    public void reportJson(String key, JSONObject json) {
        logEvent(key, json);
    }

    public void track(String key, JSONObject json) {
        logEvent(key, json);
    }

    public void onEvent(String key, JSONObject json) {
        logEvent(key, json);
    }

    public void reportEvent(String key, String value) {
        logEvent(key, value);
    }

    public void logAction(String key, String action) {
        logEvent(key, action);
    }

    public void trackAction(String key, String action) {
        logEvent(key, action);
    }

    public void reportEventWithAction(String key, String action) {
        logEvent(key, action);
    }

    public void logPageAction(String page, String action) {
        logEvent(page, action);
    }

    public void logPageClick(String page, String action) {
        logEvent(page, action);
    }

    /**
     * The value is the current epoch time in milliseconds, as a string.
     */
    public void reportAlive() {
        logEvent("alive", String.valueOf(System.currentTimeMillis()));
    }

    public void reportPeriod() {
        logEvent("period", String.valueOf(System.currentTimeMillis()));
    }

    private void send(String key, Map<String, Object> params) {
        // The mode is put into the map after the caller's parameters, so a "mode" key that came
        // from JSON is overwritten.
        if (mode != 0) {
            params.put("mode", mode);
        }
        MobclickAgent.onEventObject(context, key, params);
    }
}
