/*
 * Exercises the login screen. The one-key login row logs an analytics event. The privacy text
 * carries two clickable spans, and the second opens the web view with the privacy-policy URL
 * string. Skip launches the home screen and finishes the login activity.
 */
package com.pritenia.erase.photo.clonestamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.pritenia.photo.login.LoginActivity;
import com.pritenia.photo.photowonder.MainActivity;
import com.pritenia.photo.webView.WebViewActivity;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void loginReportsLinksOpenWebViewAndSkipOpensHome() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        activity.findViewById(R.id.ll_onkey_login).performClick();
        assertTrue(MobclickAgent.events.contains("wp_login_click {wp_login_click=wp_login_click}"));

        TextView privacy = activity.findViewById(R.id.user_privacy);
        Spanned text = (Spanned) privacy.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two links are expected, and index 1 is the privacy policy, so reordering the
        // spans in the text changes which page this click opens.
        assertEquals(2, links.length);
        links[1].onClick(privacy);
        // getNextStartedActivity removes the intent it returns, so the skip check below reads the
        // home intent rather than this web view intent.
        android.content.Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The web view receives its target as the string resource value under the url_tag extra.
        assertEquals(activity.getString(R.string.agreement_privacy_policy), web.getStringExtra("url_tag"));

        activity.findViewById(R.id.btn_skip).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
