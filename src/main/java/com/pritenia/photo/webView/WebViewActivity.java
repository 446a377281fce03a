/*
 * Shows one web page under a title in its own activity. start puts the URL and title into the
 * launching Intent. onCreate reads them back, wires the back button and calls setupWebView, which
 * configures the WebView and loads the URL. The hardware back key steps back through the WebView's
 * history before leaving the activity.
 */
package com.pritenia.photo.webView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.pritenia.erase.photo.clonestamp.R;

public class WebViewActivity extends Activity {

    private static final String URL_TAG_KEY = "url_tag";

    private static final String URL_TITLE_KEY = "url_title";

    private String url;

    private WebView webView;


    /**
     * Calls onBackPressed directly, so unlike the hardware key it does not step back through page
     * history.
     */
    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void setupWebView() {

        webView.setVerticalScrollbarOverlay(true);

        // Before KitKat, three named JavaScript interfaces are removed and password saving is
        // turned off.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            if (webView != null) {
                webView.removeJavascriptInterface("searchBoxJavaBridge_");
                webView.removeJavascriptInterface("accessibility");
                webView.removeJavascriptInterface("accessibilityTraversal");
                webView.getSettings().setSavePassword(false);
            }
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSaveFormData(false);
        webSettings.setSavePassword(false);
        webSettings.setSupportZoom(false);
        // LOAD_NO_CACHE makes every load come from the network instead of the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl(url);
    }

    public static void start(Context context, String url, String title){
        Intent intent = new Intent(context,WebViewActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets start be called with a non-Activity Context such as the
        // application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(URL_TAG_KEY,url);
        intent.putExtra(URL_TITLE_KEY,title);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ((TextView) findViewById(android.support.v4.R.id.title)).setText(getIntent().getStringExtra(URL_TITLE_KEY));
        findViewById(R.id.back).setOnClickListener(v -> onBackClicked(v));
        webView = findViewById(R.id.web_view);
        url = getIntent().getStringExtra(URL_TAG_KEY);
        // Must run after webView and url are assigned, since setupWebView uses both.
        setupWebView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
