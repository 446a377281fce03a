/*
 * Covers the result pages shown after a saved edit. The single-card page loads the saved image,
 * routes to home, preview and share, and may pop a rate dialog or a big-picture guide; the
 * multi-card page lists a share card and a rate card. setUp writes a 40 by 30 PNG as the saved
 * image, reports ample storage through ShadowStatFs and clears the RateManager singleton. Helpers
 * build a page from a share_uri extra, wait for asynchronous image loads, send a raw touch, drop
 * the network and install a market package for the rate intents.
 */
package com.pritenia.erase.photo.clonestamp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.pritenia.photo.photowonder.MainActivity;
import com.pritenia.photo.resultpage.FullScreenShareActivity;
import com.pritenia.photo.resultpage.ResultPageActivity;
import com.pritenia.photo.resultpage.SendShareActivity;
import com.pritenia.photo.resultpage.SingleCardResultActivity;
import com.pritenia.photo.resultpage.rate.RateGuideActivity;
import com.pritenia.photo.utils.RateManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import app.core.AppPrefs;
import app.core.BigPicGuideDialog;
import app.core.GlobalConfig;
import app.core.RateDialog;
import app.core.RateHelper;

@RunWith(RobolectricTestRunner.class)
public class ResultShareTest {
    private Application app;
    private Uri saved;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        File file = new File(app.getExternalFilesDir(null), "saved.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        saved = Uri.fromFile(file);
        // Registering 100000 for every block count keeps the free-space check passing;
        // shareChecksStorageThenNetwork re-registers 100, 0, 0 to make it fail.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        // RateManager is a process singleton holding the preferences of the app it was made with.
        Field instance = RateManager.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        // Nulling the static field through reflection forces RateManager to be built again against
        // this test's application and preferences.
        instance.set(null, null);
    }

    private Activity resultPage(String uri) {
        Intent intent = new Intent(app, SingleCardResultActivity.class).putExtra("share_uri", uri);
        Activity activity = Robolectric.buildActivity(SingleCardResultActivity.class, intent).setup().get();
        // Idling runs work the page posted during setup, so toasts and dialogs exist before a test
        // looks for them.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static void waitForImage(ImageView view) throws InterruptedException {
        // Polls up to 100 times at 20 ms, about two seconds, because the image arrives
        // asynchronously; the final assertion fails if it never does.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertNotNull(view.getDrawable());
    }

    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        // A DOWN and UP pair at the view's centre goes through dispatchTouchEvent, exercising the
        // touch handling that performClick would bypass.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    private void offline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active NetworkInfo is how these tests model being offline.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private void installMarket() {
        PackageInfo market = new PackageInfo();
        // Tests that expect a rate intent aimed at this package install it first; the dislike test
        // does not.
        market.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(market);
    }

    @Test
    public void resultPageShowsSavedImageAndHomeGoesToMain() throws Exception {
        offline();
        Activity page = resultPage(saved.toString());
        waitForImage(page.findViewById(R.id.rect_img));

        page.findViewById(R.id.top_btn_home).performClick();
        Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The flags must equal NEW_TASK with CLEAR_TASK exactly, so home replaces the task rather
        // than stacking on the result page; any extra flag fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }

    @Test
    public void resultPageWithoutUriToastsAndFinishes() {
        // An empty share_uri counts as missing: the page toasts share_err_uri, finishes and never
        // shows a dialog.
        Activity page = resultPage("");
        assertEquals(app.getString(R.string.share_err_uri), ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void imageTapOpensFullScreenPreviewWhichTapCloses() throws Exception {
        Activity page = resultPage(saved.toString());
        page.findViewById(R.id.rect_img).performClick();
        Intent preview = shadowOf(page).getNextStartedActivity();
        assertEquals(FullScreenShareActivity.class.getName(), preview.getComponent().getClassName());
        // The preview receives the saved URI as intent data, not as the share_uri extra.
        assertEquals(saved, preview.getData());

        Activity full = Robolectric.buildActivity(FullScreenShareActivity.class, preview).setup().get();
        waitForImage(full.findViewById(R.id.save_img));
        full.findViewById(R.id.save_img_container).performClick();
        assertTrue(full.isFinishing());
    }

    @Test
    public void shareSendsImageThroughSystemShare() {
        Activity page = resultPage(saved.toString());
        page.findViewById(R.id.share).performClick();
        Intent send = shadowOf(page).getNextStartedActivity();
        // The share click does not name SendShareActivity; it starts this data URI, which the
        // package manager must resolve to that activity.
        assertEquals("retouch://com.easy.remover.pic/lc_send_share", send.getDataString());
        assertEquals(SendShareActivity.class.getName(),
                send.resolveActivity(app.getPackageManager()).getClassName());

        Activity sender = Robolectric.buildActivity(SendShareActivity.class, send).setup().get();
        Intent shared = shadowOf(sender).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals(saved, shared.getParcelableExtra(Intent.EXTRA_STREAM));
        // SendShareActivity forwards the image as EXTRA_STREAM in an ACTION_SEND intent, sets
        // result code 103 and finishes at once.
        assertEquals(103, shadowOf(sender).getResultCode());
        assertTrue(sender.isFinishing());
    }

    @Test
    public void shareChecksStorageThenNetwork() {
        Activity page = resultPage(saved.toString());
        offline();
        page.findViewById(R.id.share).performClick();
        assertEquals(app.getString(R.string.network_unavailable), ShadowToast.getTextOfLatestToast());

        // The page is still offline, yet after storage is made full the toast changes to
        // sdcard_full_text, which shows that storage is checked before the network.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 0, 0);
        page.findViewById(R.id.share).performClick();
        assertEquals(app.getString(R.string.sdcard_full_text), ShadowToast.getTextOfLatestToast());
        // Neither failed click may start anything.
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void multiCardPageListsShareAndRateCardsAndRateCardRates() {
        installMarket();
        Intent intent = new Intent(app, ResultPageActivity.class).putExtra("share_uri", saved.toString());
        Activity page = Robolectric.buildActivity(ResultPageActivity.class, intent).setup().get();
        ListView list = page.findViewById(R.id.cart_item_list_view);
        // Subtracting header and footer views leaves exactly the two cards, share and rate.
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

        // Child 2 of the laid-out list is the rate card in this layout; a change in header or card
        // order moves it.
        View rateCard = list.getChildAt(2);
        tap(rateCard);
        // The latest start comes first: the guide over the store page.
        assertEquals(RateGuideActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        Intent rate = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("com.android.vending", rate.getPackage());
        shadowOf(getMainLooper()).idle();
        // The rate-done flag is set by the card tap and read only after posted work has run.
        assertTrue(RateHelper.isRateDone());
    }

    @Test
    public void aSecondTouchOnTheRateCardOpensNothingMore() {
        installMarket();
        Intent intent = new Intent(app, ResultPageActivity.class).putExtra("share_uri", saved.toString());
        Activity page = Robolectric.buildActivity(ResultPageActivity.class, intent).setup().get();
        View rateCard = ((ListView) page.findViewById(R.id.cart_item_list_view)).getChildAt(2);
        tap(rateCard);
        // The two touches come back to back; the two pops below drain the guide and store intents,
        // and the third null proves that the second touch started nothing.
        tap(rateCard);
        // The first touch opens the guide and the store page, the second nothing.
        shadowOf(page).getNextStartedActivity();
        shadowOf(page).getNextStartedActivity();
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void rateDialogLikeOpensStoreAndGuideAndRecordsRate() {
        installMarket();
        resultPage(saved.toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RateDialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.rate_popup_like_img).performClick();
        shadowOf(getMainLooper()).idle();
        // The dialog starts these through the application context, so they are read from the
        // application shadow rather than from an activity's.
        Intent guide = shadowOf(app).getNextStartedActivity();
        assertEquals(RateGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("com.android.vending", shadowOf(app).getNextStartedActivity().getPackage());
        assertTrue(GlobalConfig.isRcHasClick());
        assertTrue(RateHelper.isRateDone());

        Activity guidePage = Robolectric.buildActivity(RateGuideActivity.class, guide).setup().get();
        // Four seconds of looper time lets the guide screen close itself.
        shadowOf(getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        assertTrue(guidePage.isFinishing());
    }

    @Test
    public void rateDialogDislikeShowsFeedbackAndIsNotShownAgain() {
        resultPage(saved.toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Dislike reveals a feedback section inside the same dialog instead of closing it; that
        // section's button then dismisses the dialog.
        dialog.findViewById(R.id.rate_popup_dislike_img).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rate_popup_feedback).getVisibility());
        dialog.findViewById(R.id.rate_popup_feedback_btn).performClick();
        assertTrue(!dialog.isShowing());

        // ShadowDialog.reset clears the latest dialog, so a null afterwards means the second page
        // created no dialog at all.
        ShadowDialog.reset();
        resultPage(saved.toString());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void bigPictureGuideShowsOnceWhenSwitchedOn() {
        offline();
        // Both preferences are set explicitly, so the guide is due on the first page and, once
        // dismissed, is not shown on the second.
        AppPrefs.getInstance().setBigPicGuideSwitch(true);
        AppPrefs.getInstance().setBigPicGuideHasShow(false);
        resultPage(saved.toString());
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof BigPicGuideDialog);
        guide.findViewById(R.id.gesture_guide_bt).performClick();
        assertTrue(!guide.isShowing());

        ShadowDialog.reset();
        resultPage(saved.toString());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
