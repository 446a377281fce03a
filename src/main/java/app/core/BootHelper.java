/*
 * Both methods act on the application instance, not a passed-in context, so they can run before
 * any activity exists.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import com.pritenia.photo.DaemonService;
import com.pritenia.photo.photowonder.MainApplication;

/**
 * Boot work: a reboot drops every alarm and stops every service, so they are set up again.
 */
public class BootHelper {

    public static void handle() {
        Context context = MainApplication.getInstance();
        PeriodAlarm.schedule(context);
        DaemonService.startDaemon(context);
    }

    /**
     * From KitKat repeating alarms are inexact and may first fire late, so the period work is
     * asked for once now.
     */
    public static void handleKitKat() {
        Context context = MainApplication.getInstance();
        // The broadcast is limited to this package, so only the app's own receiver for the period
        // action gets it.
        context.sendBroadcast(new Intent(PeriodAlarm.ACTION_PERIOD).setPackage(context.getPackageName()));
    }
}
