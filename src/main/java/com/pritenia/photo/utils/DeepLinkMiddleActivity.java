/*
 * Receives a deep-link intent, tracks an analytics event for three known links, then re-sends the
 * same URI as an ACTION_VIEW intent limited to the app's own package and finishes itself. When
 * ImageAdapterActivity.resumed and EditLayoutController.sUiVisible are both true, the forwarding
 * intent is not started here: it is handed to ImageAdapterActivity.setLauncher and an exit
 * broadcast is sent instead. Otherwise it is started directly. In both cases the forwarded intent
 * carries EXTRA_FROM_DEEPLINK set to true.
 */
package com.pritenia.photo.utils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.pritenia.photo.photowonder.ImageAdapterActivity;
import com.pritenia.photo.photowonder.MainApplication;

import app.core.Analytics;
import app.core.AppConfig;
import app.core.AppInitializer;
import com.pritenia.photo.photowonder.BaseActivity;
import app.core.DeepLinkHandler;
import app.core.EditLayoutController;

import org.json.JSONException;
import org.json.JSONObject;

public class DeepLinkMiddleActivity extends BaseActivity {

    public static final String TAG = "DeepLinkMiddleActivity";

    /**
     * Boolean extra put as true on the forwarded intent in both branches of onCreate.
     */
    public static final String EXTRA_FROM_DEEPLINK = "from_deeplink_noti";

    /**
     * Builds a one-key JSON payload and tracks it under the "deeplink_key" event; a JSONException
     * is only printed, and the event is still tracked with whatever params holds.
     */
    private void reportDeepLinkClick(String value) {
        JSONObject params = new JSONObject();
        try {
            params.put("deeplink_noti_click", value);
        } catch(JSONException ex) {
            ex.printStackTrace();
        }
        Analytics.getInstance(MainApplication.getInstance()).track("deeplink_key", params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initializes the app core before the analytics and forwarding calls below use it.
        AppInitializer.getInstance().init();

        // Only an exact match with one of the three DeepLinkHandler links produces an analytics
        // report; any other link is still forwarded but sends nothing.
        final String uri = getIntent().getDataString();
        String report = "";
        // Assumes the launching intent carries a data URI, since equals is called on the value
        // directly.
        if (uri.equals(DeepLinkHandler.PHOTO_PICKER)) {
            report = "lvjing";
        } else if (uri.equals(DeepLinkHandler.MAKEUP_CAMERA)) {
            report = "meizhuang";
        } else if (uri.equals(DeepLinkHandler.STICKER_STORE)) {
            report = "sticker";
        }

        if (!TextUtils.isEmpty(report)) {
            reportDeepLinkClick(report);
        }

        // Both static flags must be true to take this path; the intent is then stored as
        // ImageAdapterActivity's launcher and that screen is told to exit, instead of being
        // started from here.
        if (ImageAdapterActivity.resumed && EditLayoutController.sUiVisible) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(getIntent().getData());
            intent.setPackage(AppConfig.PACKAGE_NAME);
            intent.putExtra(EXTRA_FROM_DEEPLINK, true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            ImageAdapterActivity.setLauncher(new ImageAdapterActivity.IntentLauncher(intent));
            ImageAdapterActivity.sendExitBroadcast();
            finish();
        } else {
            // A missing handler for the URI is swallowed so finish() still runs and this activity
            // does not stay open.
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(getIntent().getData());
                intent.putExtra(EXTRA_FROM_DEEPLINK, true);
                intent.setPackage(AppConfig.PACKAGE_NAME);
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
            }
            finish();
        }
    }

    @Override
    public String getPageName() {
        return TAG;
    }
}
