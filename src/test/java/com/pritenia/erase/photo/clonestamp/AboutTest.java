/*
 * Checks that AboutActivity shows its version line and that its two privacy rows each start
 * WebViewActivity, with the agreement's string resource as "url_tag" and, for the privacy
 * statement, a title as "url_title".
 */
package com.pritenia.erase.photo.clonestamp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pritenia.photo.photowonder.AboutActivity;
import com.pritenia.photo.webView.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void showsVersionAndPrivacyLinksOpenWebView() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Version 1.0.0", ((TextView) activity.findViewById(R.id.about_version)).getText().toString());

        activity.findViewById(R.id.privacy_statement).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The url_tag is compared with a string resource rather than a literal, so the test keeps
        // passing when the resource text changes.
        assertEquals(activity.getString(R.string.agreement_privacy_policy), web.getStringExtra("url_tag"));
        assertEquals(activity.getString(R.string.private_policy_text), web.getStringExtra("url_title"));

        // The privacy_sdk row opens the user agreement, so its url_tag is
        // agreement_user_agreement.
        activity.findViewById(R.id.privacy_sdk).performClick();
        assertEquals(activity.getString(R.string.agreement_user_agreement),
                shadowOf(activity).getNextStartedActivity().getStringExtra("url_tag"));
    }
}
