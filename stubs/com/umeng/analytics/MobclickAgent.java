/*
 * Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent), which no package registry serves.
 * It keeps the events it is given in memory and writes them to the log; nothing is sent anywhere.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";
    /** Every event received, oldest first, as "id" or "id {params}". */
    public static final List<String> events = new ArrayList<>();

    public static synchronized void onEventObject(Context context, String eventId, Map<String, Object> params) {
        String event = params == null || params.isEmpty() ? eventId : eventId + " " + params;
        events.add(event);
        Log.d(TAG, event);
    }

    /**
     * Only logs; the SDK's onResume and onPause feed its session statistics.
     */
    public static void onResume(Context context) {
        Log.d(TAG, "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + context.getClass().getSimpleName());
    }
}
