/*
 * Drives the feedback screen under Robolectric and follows its result back to the home screen. The
 * commit button is enabled only while both the contact and the content fields hold text. A click
 * records an analytics event, sets the sent result code and finishes the activity. The home screen
 * then turns that result code into a thanks toast.
 */
package com.pritenia.erase.photo.clonestamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.pritenia.photo.photowonder.FeedbackActivity;
import com.pritenia.photo.photowonder.MainActivity;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void commitNeedsBothFieldsThenReturnsOneAndHomeThanks() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText contact = activity.findViewById(R.id.feedback_contact);
        EditText content = activity.findViewById(R.id.feedback_content);

        contact.setText("me@example.com");
        assertFalse(activity.findViewById(R.id.feedback_commit).isEnabled());
        content.setText("Brush is too small");
        assertTrue(activity.findViewById(R.id.feedback_commit).isEnabled());
        // Clearing the content after it had text must disable the button again, so enablement
        // tracks every edit rather than latching on once both fields were filled.
        content.setText("");
        assertFalse(activity.findViewById(R.id.feedback_commit).isEnabled());
        content.setText("Brush is too small");

        activity.findViewById(R.id.feedback_commit).performClick();
        assertEquals(FeedbackActivity.RESULT_FEEDBACK_SENT, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        // The recorded event is the name user_feedBack followed by a map of contact to content, so
        // both field values must reach the analytics call unchanged.
        assertTrue(MobclickAgent.events.contains("user_feedBack {me@example.com=Brush is too small}"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The result code read back from the finished feedback screen is fed straight into the
        // home screen, which links the two activities without a real result round trip.
        main.onActivityResult(1, shadowOf(activity).getResultCode(), null);
        assertEquals(main.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
    }
}
