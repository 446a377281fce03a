/*
 * Reports an alive event through Analytics for every broadcast it receives, whatever the intent's
 * action or extras.
 */
package com.pritenia.photo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core.Analytics;

public class AliveReceiver extends BroadcastReceiver {

    private static final String TAG = "AliveReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Analytics.getInstance(context).reportAlive();
    }
}
