/*
 * Tests DeepLinkMiddleActivity, opened from the intent DeepLinkHandler.intentFor builds. It runs
 * app init when that has not finished, reports the link, and forwards it to the matching screen
 * with EXTRA_FROM_DEEPLINK set. While the editor is showing, it instead broadcasts ACTION_EXIT and
 * leaves the start in ImageAdapterActivity.pendingLauncher.
 */
package com.pritenia.erase.photo.clonestamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pritenia.photo.imagepicker.ImagePickerActivity;
import com.pritenia.photo.photowonder.ImageAdapterActivity;
import com.pritenia.photo.photowonder.MainApplication;
import com.pritenia.photo.utils.DeepLinkMiddleActivity;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.DeepLinkHandler;
import app.core.EditLayoutController;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    /**
     * Builds the middle activity through its full lifecycle, so the forwarding done during setup
     * has happened when this returns.
     */
    private Activity openLink(String link) {
        return Robolectric.buildActivity(DeepLinkMiddleActivity.class,
                DeepLinkHandler.intentFor(MainApplication.getInstance(), link)).setup().get();
    }

    @Test
    public void deepLinkRunsInitReportsAndForwardsToThePicker() {
        // Acts as a cold start, so the middle activity must run init itself, which the next
        // assertion checks.
        MainApplication.initFinished = false;
        Activity middle = openLink(DeepLinkHandler.PHOTO_PICKER);
        assertTrue(MainApplication.initFinished);
        assertTrue(MobclickAgent.events.contains("deeplink_key {deeplink_noti_click=lvjing}"));

        Intent forwarded = shadowOf(middle).getNextStartedActivity();
        // The forwarded intent keeps the link as its data and resolves through the manifest to
        // ImagePickerActivity.
        assertEquals(DeepLinkHandler.PHOTO_PICKER, forwarded.getDataString());
        assertTrue(forwarded.getBooleanExtra(DeepLinkMiddleActivity.EXTRA_FROM_DEEPLINK, false));
        assertEquals(ImagePickerActivity.class.getName(),
                middle.getPackageManager().resolveActivity(forwarded, 0).activityInfo.name);
        assertTrue(middle.isFinishing());
    }

    @Test
    public void whileTheEditorShowsTheLinkWaitsForItsExit() {
        final boolean[] exit = {false};
        // A local receiver that records whether the editor was asked to exit.
        LocalBroadcastManager.getInstance(MainApplication.getInstance()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                exit[0] = true;
            }
        }, new IntentFilter(ImageAdapterActivity.ACTION_EXIT));
        // Both flags together mark the editor as resumed with its UI visible, which is what makes
        // the link wait.
        ImageAdapterActivity.resumed = true;
        EditLayoutController.sUiVisible = true;

        Activity middle = openLink(DeepLinkHandler.STICKER_STORE);
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing is started while the editor shows. ACTION_EXIT must have been broadcast instead.
        assertNull(shadowOf(middle).getNextStartedActivity());
        assertTrue(exit[0]);

        // The start left waiting runs here, from the application context, with the same link and
        // deep-link flag.
        ImageAdapterActivity.pendingLauncher.launch();
        Intent forwarded = shadowOf(MainApplication.getInstance()).getNextStartedActivity();
        assertEquals(DeepLinkHandler.STICKER_STORE, forwarded.getDataString());
        assertTrue(forwarded.getBooleanExtra(DeepLinkMiddleActivity.EXTRA_FROM_DEEPLINK, false));
        // resumed is a static field, so it is cleared here so later tests do not see the editor as
        // showing.
        ImageAdapterActivity.resumed = false;
    }
}
