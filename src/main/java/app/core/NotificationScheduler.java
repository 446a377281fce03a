/*
 * Posts a Runnable on the main looper with the given delay. When it runs, it builds the
 * PendingIntent and the notification from MainApplication's context, so callers need no context.
 * The delay lives only in this process's message queue, so it is gone if the process ends first.
 */
package app.core;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.photowonder.MainApplication;

/**
 * Timed deep-link notification that brings the user back: after the delay it posts a notification
 * whose tap opens one of the app's deep links through DeepLinkMiddleActivity.
 */
public class NotificationScheduler {
    public static final int NOTIFICATION_ID = 12345647;

    /** type 0: photo picker, 1: makeup camera, 2: sticker store. */
    private static final String[] LINKS = {
            DeepLinkHandler.PHOTO_PICKER, DeepLinkHandler.MAKEUP_CAMERA, DeepLinkHandler.STICKER_STORE};

    /**
     * type must be 0, 1 or 2. It indexes both LINKS and deeplink_notification_content, so those
     * two must stay in the same order, and any other value throws when the runnable runs.
     */
    public static void schedule(long delayMillis, final int type, final boolean autoCancel) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Context context = MainApplication.getInstance();
                // Using type as the request code gives each link its own PendingIntent.
                // FLAG_UPDATE_CURRENT refreshes the extras of one that already exists.
                PendingIntent open = PendingIntent.getActivity(context, type,
                        DeepLinkHandler.intentFor(context, LINKS[type]), PendingIntent.FLAG_UPDATE_CURRENT);
                Notification notification = new Notification.Builder(context)
                        .setSmallIcon(R.mipmap.lc_ic_launcher)
                        .setContentTitle(context.getString(R.string.main_app_name))
                        .setContentText(context.getResources().getStringArray(R.array.deeplink_notification_content)[type])
                        .setContentIntent(open)
                        .setAutoCancel(autoCancel)
                        .build();
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // The fixed id means a later notification replaces an earlier one still showing
                // rather than stacking beside it.
                manager.notify(NOTIFICATION_ID, notification);
            }
        }, delayMillis);
    }
}
