/*
 * Runs a KeepAliveWorker inside a started service that does not accept binding. startDaemon
 * launches it only below API 26. onCreate builds the worker, and onStartCommand asks to be sticky
 * and on API 18 and up also starts GrayService, which stops at once. onDestroy stops the worker
 * and then starts the service again, so a fresh instance builds a new worker.
 */
package com.pritenia.photo;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import androidx.core.app.NotificationCompat;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.photowonder.MainActivity;

import app.core.KeepAliveWorker;

public class DaemonService extends Service {

    private KeepAliveWorker keepAliveWorker;
    private static final int RESTART_DELAY = 2000;

    public DaemonService() {
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service only runs through startService.
        return null;
    }


    private static Notification buildNotification(Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.mipmap.lc_ic_launcher);
        builder.setContentTitle(context.getString(R.string.main_app_name));
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);
        builder.setContentIntent(pendingIntent);
        builder.setPriority(Notification.PRIORITY_MIN);//设置该通知优先级
        return builder.build();
    }


    /**
     * On API 26 and above the method does nothing, so callers there get no running service from
     * this call.
     */
    public static void startDaemon(Context context) {
        if (Build.VERSION.SDK_INT < 26) {
            Intent intent = new Intent(context, DaemonService.class);
            context.startService(intent);
        }
    }

    /**
     * Stops itself as soon as it is started.
     */
    public static class GrayService extends Service {
        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            // stopForeground(true) and then stopSelf end the service during the same start call
            // that began it.
            stopForeground(true);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (keepAliveWorker != null) {
            keepAliveWorker.stop();
            keepAliveWorker = null;
        }
        // Built from the application context so the worker does not hold on to this service
        // instance.
        keepAliveWorker = new KeepAliveWorker(getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // GrayService is only launched on API 18 and up; below that, this method only returns the
        // sticky flag.
        if (Build.VERSION.SDK_INT >= 18) {
            startService(new Intent(getApplicationContext(), GrayService.class));
        }

        // START_STICKY asks the system to recreate the service after it kills the process.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The worker was created in onCreate, so it is stopped and dropped before the restart
        // intent goes out.
        keepAliveWorker.stop();
        keepAliveWorker = null;
        Intent restartService = new Intent(getApplicationContext(), DaemonService.class);
        startService(restartService);
    }

}
