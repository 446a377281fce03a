/*
 * Request that does no network work of its own. The overridden E does the whole job and returns
 * true, J yields no parsed response, and f ignores its argument. w reports IMMEDIATE priority for
 * it.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Request;

public class CacheClearRequest extends Request<Object> {

    private final Cache cache;
    private final Runnable onFinished;

    public CacheClearRequest(Cache cache, Runnable onFinished) {
        // Method 0 with a null URL and a null error listener; nothing in this class reads them.
        super(0, null, null);
        this.cache = cache;
        this.onFinished = onFinished;
    }

    @Override
    public boolean E() {
        // clears the cache and posts the callback to the front of the main queue
        cache.clear();
        // A null onFinished is allowed; in that case only the cache is cleared.
        if (onFinished != null) {
            // A Handler bound to the main Looper makes the callback run on the UI thread,
            // whichever thread E itself runs on.
            new Handler(Looper.getMainLooper()).postAtFrontOfQueue(onFinished);
        }
        return true;
    }

    @Override
    public ParsedResponse<Object> J(RawResponse networkResponse) {
        return null;
    }

    @Override
    public void f(Object response) {
    }

    /** 优先级最高 */
    @Override
    public Priority w() {
        return Priority.IMMEDIATE;
    }
}
