/*
 * Schedules and cancels one wakeup alarm that broadcasts to IconChangeReceiver after the delay set
 * in IconChangeConfig. The PendingIntent is kept in a static field and reused for every schedule
 * and cancel in the process.
 */
package app.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.pritenia.photo.iconchange.IconChangeReceiver;
import com.pritenia.photo.photowonder.MainApplication;

public class IconChangedHelper {
    public static final String TAG = "IconChangedHelper";
    /**
     * Null until scheduleAlarm runs in this process, and cancelAlarm does nothing while it is
     * null.
     */
    private static PendingIntent alarmIntent;

    public static void scheduleAlarm() {
        if (alarmIntent == null) {
            Intent intent = new Intent();
            intent.setClass(MainApplication.getInstance(), IconChangeReceiver.class);
            MainApplication instance = MainApplication.getInstance();
            // An alarm set by an earlier process still holds its PendingIntent; it keeps its time.
            alarmIntent = PendingIntent.getBroadcast(instance, 0, intent, PendingIntent.FLAG_NO_CREATE);
            if (alarmIntent != null) {
                return;
            }
            // Flags of 0 create the broadcast PendingIntent, since the FLAG_NO_CREATE lookup found
            // none.
            alarmIntent = PendingIntent.getBroadcast(instance, 0, intent, 0);
        }
        // Once the intent is cached, each call sets the alarm again with the same PendingIntent,
        // which replaces the earlier time. For example, a duration of 3600000 ms fires one hour
        // from now.
        long duration = IconChangeConfig.getDuration();
        ((AlarmManager) MainApplication.getInstance().getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + duration, alarmIntent);
    }

    public static void cancelAlarm() {
        if (alarmIntent != null) {
            ((AlarmManager) MainApplication.getInstance().getSystemService(Context.ALARM_SERVICE)).cancel(alarmIntent);
        }
    }
}
