package app.core;

/**
 * A lifecycle callback that notifies listeners when the life cycle
 * state changes.
 */
public interface LifecycleListener2 {

    void onStart();

    void onStop();

    void onDestroy();
}
