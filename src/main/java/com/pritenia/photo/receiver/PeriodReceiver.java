/*
 * On the periodic alarm action, schedules a batch of reports and tasks on the main handler. The
 * delay comes from PeriodTaskConfig and is raised to at least 20 seconds while init is unfinished.
 * If init is still unfinished when the delay ends, the batch does not run; the same action is
 * broadcast again instead. Other actions are ignored.
 */
package com.pritenia.photo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pritenia.photo.photowonder.MainApplication;

import app.core.Analytics;
import app.core.ChannelReporter;
import app.core.GlobalConfig;
import app.core.Logger;
import app.core.PeriodAlarm;
import app.core.PeriodTaskConfig;
import app.core.PeriodTasks;
import app.core.PermissionUtils;

public class PeriodReceiver extends BroadcastReceiver {

    private static final String TAG = "PeriodReceiver";

    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();
        if (PeriodAlarm.ACTION_PERIOD.equals(action)) {
            // 初始化未完成时至少延迟20秒执行
            long delayTime = PeriodTaskConfig.getDelayMillis();
            // Example: a configured 5,000 ms becomes 20,000 ms before init finishes, while 30,000
            // ms stays as it is; after init, 5,000 ms is kept.
            if (!MainApplication.isInitFinished() && delayTime < 20 * 1000) {
                delayTime = 20 * 1000;
            }
            MainApplication.postToMainDelayed(new Runnable() {
                @Override
                public void run() {
                    // 初始化仍未完成则重新发送广播
                    if (!MainApplication.isInitFinished()) {
                        Logger.debug(TAG, "PhotoWonderApplication初始化未完成");
                        Intent broadcastIntent = new Intent(PeriodAlarm.ACTION_PERIOD);
                        // When this receiver gets the rebroadcast, it goes through onReceive again
                        // and waits at least 20 seconds once more.
                        context.sendBroadcast(broadcastIntent);
                        return;
                    }
                    // The batch runs in this order: alive and period reports, the watermark switch
                    // state, channel status, the permission report, then PeriodTasks.
                    Analytics.getInstance(context).reportAlive();
                    Analytics.getInstance(context).reportPeriod();
                    //上报水印相关的数据
                    Analytics.getInstance(context).logEvent("wm_sw_status",
                            GlobalConfig.isAddWatermark() ? "wm_sw_on" : "wm_sw_off");

                    ChannelReporter.reportStatus(context);
                    PermissionUtils.report(context);
                    PeriodTasks.run(context);
                }
            }, delayTime);
        }


    }
}
