/*
 * Base context handler whose onEvent does nothing and whose shouldHandle always returns true, so
 * subclasses override only what they need.
 */
package app.core;

import android.content.Context;
import android.support.annotation.NonNull;

public abstract class ServiceListener extends ModuleBase implements ContextHandler {

    @Override // app.core.ContextHandler
    public void onEvent(@NonNull Context context, @NonNull ModuleConfig config) {
    }


    public boolean shouldHandle() {
        return true;
    }
}
