/*
 * Debounces user actions. The first call in a 500 ms window returns false and marks the single
 * shared instance busy. Calls made while it is busy return true until a delayed Handler post
 * clears the flag.
 */
package app.core;

import android.os.Handler;

public class ActionThrottle {
    private static ActionThrottle instance;
    private boolean busy = false;
    private Handler handler = new Handler();
    private static final long DELAY = 500;

    /**
     * Returns true when an action was already taken within the last DELAY ms.
     */
    public static synchronized boolean isFastClick() {
        if (instance == null) {
            instance = new ActionThrottle();
        }
        return instance.tryAcquire();
    }

    public boolean tryAcquire() {
        boolean alreadyTaken = busy;

        if (!busy) {
            busy = true;
            // The no-argument Handler uses the looper of the thread that created the instance. The
            // flag clears DELAY ms after the first acquire, whatever calls come in between.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    busy = false;
                }
            }, DELAY);
        }

        return alreadyTaken;
    }
}
