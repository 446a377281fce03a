/*
 * Application subclass that sets up a static instance and two static handlers, one on the main
 * looper and one on a low-priority "main-worker" HandlerThread. Other classes post work through
 * the static post and remove helpers, so those helpers and getInstance only work after onCreate
 * has run. Startup work is then started once through AppInitializer, but only in the main process
 * and only when InitPolicy allows it. Receivers read isInitFinished to decide whether to defer
 * their own work.
 */
package com.pritenia.photo.photowonder;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import androidx.multidex.MultiDexApplication;

import java.util.List;

import app.core.AppInitializer;
import app.core.InitPolicy;

public class MainApplication extends MultiDexApplication {
    private static final String TAG = "PhotoEditorApplication";
    private static MainApplication instance;
    private static Handler mainHandler;
    private static Handler workerHandler;
    /**
     * initStarted stops a second AppInitializer start. Both flags are public static fields, so
     * code outside this class can set them.
     */
    public static boolean initStarted;
    public static boolean initFinished;
    public static String initFinishedAction = "init_finished_action";
    private String processName;

    public static MainApplication getInstance() {
        return instance;
    }

    public static boolean isInitFinished() {
        return initFinished;
    }

    /**
     * Finds this pid among the running processes and compares that process's name with the package
     * name, which is the name of the main process. If the list is null or has no entry for this
     * pid, it falls back to true and treats the process as main.
     */
    private boolean isMainProcess() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        if (processInfos != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
                if (processInfo.pid == android.os.Process.myPid()) {
                    return getPackageName().equals(processInfo.processName);
                }
            }
        }

        return true;
    }

    static public void postToMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    static public void postToMainDelayed(Runnable runnable, long delayMills) {
        mainHandler.postDelayed(runnable, delayMills);
    }

    static public void postToWorker(Runnable runnable) {
        workerHandler.post(runnable);
    }

    static public void postToWorkerDelayed(Runnable runnable, long delayMills) {
        workerHandler.postDelayed(runnable, delayMills);
    }

    static public void removeFromMain(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        // Created on the thread that runs onCreate, which is the main thread, so runnables posted
        // here run on the UI looper.
        mainHandler = new Handler();
        HandlerThread handlerThread = new HandlerThread("main-worker");
        // MIN_PRIORITY + 2 is 1 + 2 = 3, which keeps the worker below the normal priority of 5.
        handlerThread.setPriority(Thread.MIN_PRIORITY + 2);
        handlerThread.start();
        // The thread must be started before getLooper is called, since the looper only exists once
        // the thread is running.
        workerHandler = new Handler(handlerThread.getLooper());
        // Ignore if the process is not the main.
        if (!isMainProcess()) {
            // Both handlers are already set up at this point, so the post helpers work in every
            // process; only the init work is skipped here.
            return;
        }

        if (InitPolicy.shouldInit(this)) {
            // Init jobs on this process only on the first call.
            if (!initStarted && !initFinished) {
                initStarted = true;
                AppInitializer.getInstance().start();
            }
        }
    }
}
