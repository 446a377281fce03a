/*
 * On any broadcast, ignoring the intent's contents, makes sure the shared WorkerThread is running
 * and queues a call on it that sets the launcher icon, instead of doing that work inline in
 * onReceive.
 */
package com.pritenia.photo.iconchange;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.photowonder.MainApplication;

import app.core.LauncherIconUtil;
import app.core.WorkerThread;

public class IconChangeReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent) {

        // The thread is started only when getInstance returns null, so one already running is not
        // started again.
        if (WorkerThread.getInstance() == null) {
            WorkerThread.start();
        }

        WorkerThread.post(new Runnable() {
            @Override
            public void run() {
                LauncherIconUtil.setLauncherIcon(MainApplication.getInstance(), 1, R.mipmap.lc_ic_launcher);
            }
        });
    }
}
