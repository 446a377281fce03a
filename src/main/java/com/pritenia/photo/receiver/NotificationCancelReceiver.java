/*
 * Accepts a broadcast and does nothing with it: onReceive has an empty body.
 */
package com.pritenia.photo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationCancelReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
