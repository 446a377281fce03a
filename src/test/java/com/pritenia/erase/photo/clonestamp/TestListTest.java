/*
 * Launches TestActivity and checks that its list has 16 entries. Two entries are clicked: one is
 * expected to start DeepLinkMiddleActivity with the photo-picker deep link, and the other to post
 * a notification whose tap carries the same link to the same activity.
 */
package com.pritenia.erase.photo.clonestamp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.pritenia.photo.photowonder.MainApplication;
import com.pritenia.photo.photowonder.TestActivity;
import com.pritenia.photo.utils.DeepLinkMiddleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.DeepLinkHandler;
import app.core.NotificationScheduler;

@RunWith(RobolectricTestRunner.class)
public class TestListTest {

    @Test
    public void listsEntriesAndEachStartsWhatItNames() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        ListView list = activity.getListView();
        assertEquals(16, list.getAdapter().getCount());

        // The labels are compared exactly as written, so a changed label or a changed list order
        // fails here.
        assertEquals("Deeplink 跳转美化照片选择页", list.getAdapter().getItem(2));
        shadowOf(list).performItemClick(2);
        // The deep link is expected to be started on the application, so it is read from
        // MainApplication's shadow and not from the activity's.
        Intent link = shadowOf(MainApplication.getInstance()).getNextStartedActivity();
        assertEquals(DeepLinkMiddleActivity.class.getName(), link.getComponent().getClassName());
        assertEquals(DeepLinkHandler.PHOTO_PICKER, link.getDataString());

        assertEquals("定时通知拉活", list.getAdapter().getItem(5));
        shadowOf(list).performItemClick(5);
        // The notification is posted through the main looper, so the looper is idled before
        // NotificationManager is asked for it.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow of the PendingIntent gives the intent it wraps, which is what tapping the
        // notification would send.
        Intent tap = shadowOf(shadowOf(nm).getNotification(NotificationScheduler.NOTIFICATION_ID).contentIntent).getSavedIntent();
        assertEquals(DeepLinkHandler.PHOTO_PICKER, tap.getDataString());
        assertEquals(DeepLinkMiddleActivity.class.getName(), tap.getComponent().getClassName());
    }
}
