/*
 * Building the object is what schedules the alarm. The first wake comes fifteen minutes after
 * construction and then roughly every fifteen minutes, because an inexact repeating alarm may be
 * batched by the system.
 */
package app.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.pritenia.photo.receiver.AliveReceiver;

/**
 * While it lives, a repeating alarm wakes AliveReceiver every fifteen minutes, which reports the
 * app alive; stop() cancels the alarm.
 */
public class KeepAliveWorker {
    private final Context context;
    private final PendingIntent aliveIntent;

    public KeepAliveWorker(Context context) {
        this.context = context;
        // stop cancels with this same PendingIntent object. ELAPSED_REALTIME_WAKEUP keeps counting
        // during sleep and wakes the device.
        aliveIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, AliveReceiver.class), 0);
        alarmManager().setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_FIFTEEN_MINUTES,
                AlarmManager.INTERVAL_FIFTEEN_MINUTES, aliveIntent);
    }

    public void stop() {
        alarmManager().cancel(aliveIntent);
    }

    private AlarmManager alarmManager() {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }
}
