/*
 * Holds one eagerly created instance, and init is synchronized, so calls from the application and
 * from the splash screen cannot run the steps twice at once.
 */
package app.core;

import android.content.Intent;

import com.pritenia.photo.DaemonService;
import com.pritenia.photo.photowonder.MainApplication;

/**
 * Runs the app's init work once per process: from MainApplication at process start, or from
 * SplashActivity once the user has agreed to the privacy policy. It schedules the period and launcher-icon
 * alarms and starts the keep-alive service. At its end initFinished is set and
 * initFinishedAction is sent (the receivers wait for it).
 */
public class AppInitializer {
    private static final AppInitializer INSTANCE = new AppInitializer();

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    public void start() {
        init();
    }

    public synchronized void init() {
        // A call after a full run returns at once. The flag is set only after every step, so a run
        // that throws is tried again on the next call.
        if (MainApplication.initFinished) {
            return;
        }
        MainApplication.initStarted = true;
        MainApplication app = MainApplication.getInstance();
        GlobalConfig.updateVersionIfChanged();
        GlobalConfig.initActiveTime(app, System.currentTimeMillis());
        PeriodAlarm.schedule(app);
        if (IconChangeConfig.isSwitchOn()) {
            IconChangedHelper.scheduleAlarm();
        }
        DaemonService.startDaemon(app);

        // Set before the broadcast, so a receiver that checks the flag on receiving it already
        // sees true.
        MainApplication.initFinished = true;
        app.sendBroadcast(new Intent(MainApplication.initFinishedAction));
    }
}
