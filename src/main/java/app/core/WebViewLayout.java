/*
 * Abstract FrameLayout base for a WebView container, holding the host Activity and a version
 * string that isVersion1 checks against "v1". Subclasses provide loading, readiness and release;
 * the static helper and setCookie2 wrap WebView timer and cookie calls.
 */
package app.core;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

public abstract class WebViewLayout extends FrameLayout {

    public static final String VERSION_1 = "v1";

    public static final String VERSION_2 = "v2";

    public Activity activity;

    public final String version;

    public WebViewLayout(Activity activity,String version) {
        super(activity);
        this.activity = activity;
        this.version = version;
    }

    public static void resumeTimers(WebView webView) {
        if (webView != null) {
            // Any Throwable from resumeTimers is swallowed so callers never see it, and a null
            // view is skipped.
            try {
                webView.resumeTimers();
            } catch (Throwable e) {
                // ignore
            }
        }
    }

    public void setCookie2(String url, String cookieStr) {
        // A null or empty cookie string changes nothing. The sync manager is created from the
        // application context before the cookie is set and synced again after.
        if (!TextUtils.isEmpty(cookieStr)) {
            CookieSyncManager.createInstance(activity.getApplicationContext()).sync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setCookie(url, cookieStr);
            CookieSyncManager.getInstance().sync();
        }
    }

    public boolean isVersion1() {
        // Calling equals on the constant makes a null version return false instead of throwing.
        return VERSION_1.equals(version);
    }

    public abstract void loadUrl(String url);

    public abstract boolean isReady();

    public abstract void release();

}
