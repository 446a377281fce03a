/*
 * start() creates the one instance on first call, whose HandlerThread runs posted Runnables one at
 * a time in posting order.
 */
package app.core;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * One background thread for small jobs off the main thread; getInstance() is null until start() runs.
 */
public class WorkerThread {
    private static WorkerThread instance;
    private final Handler handler;

    private WorkerThread() {
        HandlerThread thread = new HandlerThread("worker-thread");
        thread.start();
        // The handler is bound to the new thread's looper, so posted work runs there, not on the
        // caller's thread.
        handler = new Handler(thread.getLooper());
    }

    public static WorkerThread getInstance() {
        return instance;
    }

    public static synchronized void start() {
        if (instance == null) {
            instance = new WorkerThread();
        }
    }

    public static void post(Runnable runnable) {
        // Reads instance directly, so start() must have run first.
        instance.handler.post(runnable);
    }
}
