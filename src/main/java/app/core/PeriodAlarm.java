/*
 * Schedules the hourly broadcast that wakes PeriodReceiver; calling schedule again replaces the
 * earlier alarm instead of adding a second one.
 */
package app.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * The repeating alarm that sends ACTION_PERIOD to PeriodReceiver.
 */
public class PeriodAlarm {
    public static final String ACTION_PERIOD = "com.pritenia.erase.photo.clonestamp.action.PERIOD";

    /**
     * Sets (or replaces) the alarm: every hour from one hour after now.
     */
    public static void schedule(Context context) {
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent each time, which
        // is why a repeat call replaces the alarm; setPackage limits the broadcast to this app.
        // ELAPSED_REALTIME does not wake a sleeping device, and the inexact repeat lets the system
        // batch the alarm.
        PendingIntent operation = PendingIntent.getBroadcast(context, 0,
                new Intent(ACTION_PERIOD).setPackage(context.getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setInexactRepeating(
                AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HOUR,
                AlarmManager.INTERVAL_HOUR, operation);
    }
}
