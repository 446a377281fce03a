/*
 * On any broadcast, posts a custom camera notification that opens ImagePickerActivity, but only
 * after a chain of gates. The network must be connected, the feature must be enabled in
 * CameraBroadcastSettings, the configured interval since the last show must have passed, and
 * today's show count must be below the daily cap. Passing every gate saves the new show time and
 * count, logs an analytics event, then builds and posts the notification. The fields hold the
 * settings read most recently and are read again on each onReceive.
 */
package com.pritenia.photo.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Html;
import android.widget.RemoteViews;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.imagepicker.ImagePickerActivity;

import java.text.SimpleDateFormat;

import app.core.Analytics;
import app.core.CameraBroadcastSettings;

public class CameraBroadCastReceiver extends BroadcastReceiver {
    /**
     * Fixed id, so each new notification replaces the previous one instead of stacking.
     */
    public final static int NOTIFICATION_ID = 12345646;
    private int intervalHours;
    private int maxPerDay;
    private Boolean enabled;

    //判断网络是否连接上
    private boolean isNetworkConnected(Context context) {
        // Both isAvailable and isConnected must hold; a null active network counts as not
        // connected.
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable()) {
            return networkInfo.isConnected();
        }
        return false;
    }

    /*
     * 当有广播发出来的时候，在这个方法里进行广播的控制和显示
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // 如果网络没有连接上则不显示通知栏
        if (!isNetworkConnected(context)) {
            return;
        }
        enabled = CameraBroadcastSettings.isEnabled();

        if (!enabled) {
            return;
        }

        // 获取弹框的间隔时间
        intervalHours = CameraBroadcastSettings.getInterval();

        long now = System.currentTimeMillis();
        long lastShowTime = CameraBroadcastSettings.getShowLastTime();

        // Example: an interval of 4 hours is 4 × 3,600,000 = 14,400,000 ms. A broadcast 3 hours
        // after the last show returns here, while one at 5 hours continues. Exactly the interval
        // also returns, because the test is <=.
        if (now - lastShowTime <= intervalHours * 60 * 60 * 1000) { // 2个广播时间太比较短则不继续执行
            return;
        }
        maxPerDay = CameraBroadcastSettings.getMaxShowPerDay();
        int showTimesToday = 0;
        // Compares calendar dates in the default time zone. If the last show was on an earlier
        // day, the count starts from 0, e.g. last shown at 23:50 and now 00:30 the next day gives
        // 0.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        if (format.format(now).equals(format.format(lastShowTime))) {
            showTimesToday = CameraBroadcastSettings.getShowTimesToday();
        }
        // A cap of 0 blocks every show.
        if (showTimesToday >= maxPerDay) {
            return;
        }
        // Saved before the notification is built, so the show counts even if a later step fails.
        CameraBroadcastSettings.setShowLastTime(now);
        CameraBroadcastSettings.setShowTimesToday(showTimesToday + 1);

        Analytics.getInstance(context).logEvent("n_c", "cbns"); // 广播的通知
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The icon, flags, layout and tap intent are set directly on Notification fields.
        Notification notification = new Notification();
        notification.icon = R.drawable.camera_notification;
        // The notification is cancelled when the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        RemoteViews contentView = new RemoteViews(context.getPackageName(),
                R.layout.camera_notification_layout);
        // The resource string goes through Html.fromHtml, so HTML markup in it is shown as styled
        // text.
        contentView.setTextViewText(R.id.notification_content, Html.fromHtml(String.valueOf(context.getResources().getString(R.string.camera_notification_content))));

        notification.contentView = contentView;
        Intent camera = new Intent(context, ImagePickerActivity.class);
        // These extras travel with the tap into ImagePickerActivity.
        camera.putExtra("cbnc", true); // 广播的点击事件
        camera.putExtra("is_from", "from_photo");
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras each time.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                camera, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = contentIntent;
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

}
