/*
 * Checks the instruction screen's two video views. Each view picks its clip by locale, and
 * clicking one starts it while stopping the other. Pausing the activity remembers only the view
 * that was playing, so resume restarts just that one. The helper reaches each VideoView as the
 * first child of its instruction view, and a second test runs under a Chinese locale qualifier.
 */
package com.pritenia.erase.photo.clonestamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.VideoView;

import com.pritenia.photo.photowonder.UserInstructionActivity;
import com.pritenia.photo.view.UserInstroductionView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InstructionTest {

    /**
     * Relies on the VideoView being child 0 of the instruction view's layout; a change in child
     * order makes this cast fail.
     */
    private static VideoView video(UserInstroductionView v) {
        return (VideoView) ((ViewGroup) v).getChildAt(0);
    }

    @Test
    public void twoVideosByLocaleOnePlaysAtATimeAndResumeAfterPause() {
        ActivityController<UserInstructionActivity> c = Robolectric.buildActivity(UserInstructionActivity.class).setup();
        UserInstructionActivity activity = c.get();
        UserInstroductionView remove = activity.findViewById(R.id.remove_object);
        UserInstroductionView clone = activity.findViewById(R.id.clone_stamp);
        // Expected clip URIs are this prefix plus the numeric raw resource id, the form the views
        // set on their VideoView.
        String pkg = "android.resource://" + activity.getPackageName() + "/";
        assertEquals(pkg + R.raw.user_instruc_delete_object_landscape_en, shadowOf(video(remove)).getVideoURIString());
        assertEquals(pkg + R.raw.user_instruc_clone_stamp_landscape_en, shadowOf(video(clone)).getVideoURIString());

        remove.performClick();
        assertTrue(remove.getPlayState());
        clone.performClick();
        assertTrue(clone.getPlayState());
        // Starting the clone clip must also stop the remove clip, so at most one plays at a time.
        assertFalse(remove.getPlayState());

        c.pause();
        assertTrue(clone.needResume());
        assertFalse(remove.needResume());
        // Stopping the clip by hand before resume shows that the restart comes from the remembered
        // needResume flag, not from the video still playing.
        clone.stopPlay();
        c.resume();
        assertTrue(clone.getPlayState());
        assertFalse(remove.getPlayState());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void chineseLocalePlaysTheChineseClips() {
        UserInstructionActivity activity = Robolectric.buildActivity(UserInstructionActivity.class).setup().get();
        String pkg = "android.resource://" + activity.getPackageName() + "/";
        assertEquals(pkg + R.raw.user_instruc_delete_object_landscape_zh,
                shadowOf(video((UserInstroductionView) activity.findViewById(R.id.remove_object))).getVideoURIString());
        assertEquals(pkg + R.raw.user_instruc_clone_stamp_landscape_zh,
                shadowOf(video((UserInstroductionView) activity.findViewById(R.id.clone_stamp))).getVideoURIString());
    }
}
