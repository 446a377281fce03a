/*
 * Holds the work done on each period alarm, which is restarting the daemon service through
 * DaemonService.startDaemon.
 */
package app.core;

import android.content.Context;

import com.pritenia.photo.DaemonService;

/**
 * The work PeriodReceiver runs on each period alarm once init has finished.
 */
public class PeriodTasks {

    public static void run(Context context) {
        // Brings the keep-alive service back if it is gone.
        DaemonService.startDaemon(context);
    }
}
