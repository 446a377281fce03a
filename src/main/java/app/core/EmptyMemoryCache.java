/*
 * A memory cache that never stores anything: g passes each non-null resource straight to the
 * listener registered through e and returns null, h always misses, and the trim and size calls do
 * nothing or report zero.
 */
package app.core;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import app.core.n9;
import app.core.qa;
import app.core.v7;

public class EmptyMemoryCache implements qa {
    private qa.a listener;

    @Override
    public void e(@NonNull qa.a listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public n9<?> g(@NonNull v7 key, @Nullable n9<?> resource) {
        // Requires e to have been called first; otherwise listener is still null here.
        if (resource != null) {
            listener.a(resource);
        }
        return null;
    }

    @Override
    public void a(int level) {
        // Do nothing.
    }

    @Override
    public void b() {
        // Do nothing.
    }

    @Override
    public void c(float f) {
        // Do nothing.
    }

    @Override
    public long d() {
        return 0;
    }

    @Override
    public long f() {
        return 0;
    }

    @Nullable
    @Override
    public n9<?> h(@NonNull v7 key) {
        return null;
    }
}
