/*
 * Callback receiving a lifecycle event with its holder, an any-event flag and a call logger.
 */
package app.core;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface LifecycleEventListener {
    void onStateChanged(LifecycleHolder holder, Lifecycle.Event event, boolean anyEvent, CallLogger logger);
}
