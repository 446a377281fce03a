/*
 * For a non-null intent, reads its action and returns without any further step; a null intent is
 * skipped.
 */
package com.pritenia.photo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootCompletedReceiver extends BroadcastReceiver {
    private static final String TAG = "BootCompletedReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
        }
    }
}
