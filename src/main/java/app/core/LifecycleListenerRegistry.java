/*
 * Tracks lifecycle listeners and passes start, stop and destroy calls on to them. It remembers the
 * last state, so a listener added later gets the matching callback at once. The set is backed by a
 * WeakHashMap, so a listener no longer referenced elsewhere can drop out without onRemoved.
 */
package app.core;

import android.support.annotation.NonNull;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public class LifecycleListenerRegistry implements StateListener {
    private final Set<LifecycleListener2> listeners = Collections
            .newSetFromMap(new WeakHashMap<LifecycleListener2, Boolean>());
    private boolean destroyed;
    private boolean started;
    @Override
    public void onAdded(@NonNull LifecycleListener2 observer) {
        listeners.add(observer);
        // Destroyed takes precedence over started, and a listener added before any start receives
        // onStop.
        if (destroyed) {
            observer.onDestroy();
        } else if (started) {
            observer.onStart();
        } else {
            observer.onStop();
        }
    }
    @Override
    public void onRemoved(@NonNull LifecycleListener2 observer) {
        listeners.remove(observer);
    }
    public void destroyAll() {
        // Nothing clears destroyed, so every later addition gets onDestroy.
        destroyed = true;
        Iterator iterator = BitmapUtils.copyOf(listeners).iterator();
        while (iterator.hasNext()) {
            ((LifecycleListener2) iterator.next()).onDestroy();
        }
    }
    public void startAll() {
        started = true;
        Iterator iterator = BitmapUtils.copyOf(listeners).iterator();
        while (iterator.hasNext()) {
            ((LifecycleListener2) iterator.next()).onStart();
        }
    }
    public void stopAll() {
        started = false;
        Iterator iterator = BitmapUtils.copyOf(listeners).iterator();
        while (iterator.hasNext()) {
            ((LifecycleListener2) iterator.next()).onStop();
        }
    }
}
