/*
 * Subclasses build their view from the given inflater. isAvailable defaults to true and release to
 * doing nothing, so a card overrides them only when needed.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * One card of the result page list.
 */
public abstract class BaseCardItem {
    protected Context context;

    public BaseCardItem(Context context) {
        this.context = context;
    }

    public abstract View createView(LayoutInflater inflater);

    public boolean isAvailable() {
        return true;
    }

    public void release() {
    }
}
