/*
 * Handles the install-referrer broadcast. It stores a non-empty referrer in GlobalConfig, reports
 * it through Analytics, and marks the user organic when the referrer contains "organic". The work
 * waits until MainApplication reports init finished, with retryTask reposting itself on the main
 * handler every 500 ms and no retry limit.
 */
package com.pritenia.photo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pritenia.photo.photowonder.MainApplication;

import app.core.Analytics;
import app.core.GlobalConfig;

public class InstallReceiver extends BroadcastReceiver {
    private static final String TAG = "InstallReceiver";

    private static final String ACTION_INSTALL_REFERRER = "com.android.vending.INSTALL_REFERRER";
    private static final String EXTRA_REFERRER = "referrer";

    private static final int RETRY_DELAY_MS = 500;

    /**
     * Holds the intent from the latest onReceive; retryTask reads it only when it runs, so a later
     * broadcast that arrives before then replaces it.
     */
    private Intent intent;
    private Runnable retryTask = new Runnable() {
        @Override
        public void run() {
            if (MainApplication.isInitFinished()) {
                MainApplication context = MainApplication.getInstance();
                String action = intent.getAction();

                // Once init has finished, any other action is dropped.
                if (action != null && action.equals(ACTION_INSTALL_REFERRER)) {
                    String referrer = intent.getStringExtra(EXTRA_REFERRER);
                    if (!TextUtils.isEmpty(referrer)) {
                        GlobalConfig.setRr(referrer);
                        Analytics.reportReferrer(context, referrer);
                        // 有渠道号就认为是非有机用户
                        if (TextUtils.isEmpty(referrer) || referrer.contains("organic")) {
                            GlobalConfig.setOrganUser(true);
                        } else {
                            GlobalConfig.setOrganUser(false);
                        }
                    }
                }
            } else {
                MainApplication.postToMainDelayed(retryTask, RETRY_DELAY_MS);
            }
        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        this.intent = intent;

        // 初始化未完成时延迟重试
        if (MainApplication.isInitFinished()) {
            retryTask.run();
        } else {
            // Posting needs mainHandler, which exists only after MainApplication.onCreate has run.
            MainApplication.postToMainDelayed(retryTask, RETRY_DELAY_MS);
        }
    }
}
