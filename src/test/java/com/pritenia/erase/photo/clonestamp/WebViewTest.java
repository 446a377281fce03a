/*
 * Checks that WebViewActivity.start builds an intent that, when launched, shows the given title
 * and loads the given URL. It then checks the two ways out: the Back key steps back through the
 * WebView's history while there is any, and the back button finishes the screen once there is
 * none.
 */
package com.pritenia.erase.photo.clonestamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.pritenia.photo.webView.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    @Test
    public void startLoadsUrlShowsTitleAndBackWalksHistory() {
        Application app = RuntimeEnvironment.getApplication();
        WebViewActivity.start(app, "https://example.com/policy", "Policy");
        // start was called with the application context, so the intent it sent is read from the
        // app's shadow and replayed as the launch intent.
        Intent sent = shadowOf(app).getNextStartedActivity();

        ActivityController<WebViewActivity> c = Robolectric.buildActivity(WebViewActivity.class, sent).setup();
        WebViewActivity activity = c.get();
        assertEquals("Policy", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        WebView web = activity.findViewById(R.id.web_view);
        assertEquals("https://example.com/policy", shadowOf(web).getLastLoadedUrl());

        // Faking history lets Back be expected to be consumed, returning true, and to call goBack
        // once without finishing.
        shadowOf(web).setCanGoBack(true);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        shadowOf(web).setCanGoBack(false);
        // With no history left, the back button is expected to finish the activity.
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
