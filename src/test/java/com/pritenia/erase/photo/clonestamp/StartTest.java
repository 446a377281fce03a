/*
 * Robolectric tests that drive the app's startup and home screen: process initialisation and its
 * single broadcast, the consent gate under a Chinese locale, the splash screen's consent dialog
 * and its timed hand-off to the buy and main screens, the home buttons with their click
 * throttling, the recent-edit preview and the two permission-denial dialogs. The static init flags
 * are reset and the recorded broadcasts are cleared before every test, so no test sees another's
 * state. The broadcasts, color and started helpers turn shadow records into plain values that the
 * assertions compare.
 */
package com.pritenia.erase.photo.clonestamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritenia.photo.buy.BuyActivity;
import com.pritenia.photo.imagepicker.ImagePickerActivity;
import com.pritenia.photo.photowonder.ImageAdapterActivity;
import com.pritenia.photo.photowonder.MainActivity;
import com.pritenia.photo.photowonder.MainApplication;
import com.pritenia.photo.photowonder.UserInstructionActivity;
import com.pritenia.photo.setting.SettingActivity;
import com.pritenia.photo.splash.SplashActivity;
import com.pritenia.photo.webView.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.TokenStore;
import app.core.UserInfo;
import app.core.AppInitializer;
import app.core.GlobalConfig;
import app.core.InitPolicy;
import app.core.PermissionBaseActivity;
import app.core.PrefsUtils;
import app.core.PrivacyUtils;
import app.core.RoundCornerDrawable;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Robolectric's application for the current test; it is reassigned in setUp before each test.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // the flags are process-wide statics; each test starts a fresh process
        MainApplication.initStarted = false;
        // Without this reset, a test that ran init earlier would make isInitFinished true for the
        // next test before its own onCreate.
        MainApplication.initFinished = false;
        // Cleared so broadcasts() reports only what the current test caused.
        shadowOf(app).clearBroadcastIntents();
    }

    /**
     * Collects broadcast actions in send order, so an equals check against a list catches both
     * missing and repeated announcements.
     */
    private List<String> broadcasts() {
        List<String> actions = new ArrayList<>();
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            actions.add(i.getAction());
        }
        return actions;
    }

    /**
     * Drawables are compared by their solid colour to check that a view shows the same resource as
     * R.drawable.easy_retouch_title_en; a drawable that is not a GradientDrawable throws
     * ClassCastException here.
     */
    private static int color(Drawable placeholder) {
        return ((GradientDrawable) placeholder).getColor().getDefaultColor();
    }

    @Test
    public void processStartInitialisesOnceAndAnnounces() {
        // Under the default qualifiers, initialisation is expected to finish within this call,
        // with nothing else run first.
        app.onCreate();
        assertTrue(MainApplication.isInitFinished());
        assertTrue(GlobalConfig.getInstallTime() > 0);
        MainApplication.postToWorker(() -> { });
        // A second init after the first has finished must not announce again; the list below holds
        // exactly one action.
        AppInitializer.getInstance().init();
        List<String> expected = new ArrayList<>();
        expected.add(MainApplication.initFinishedAction);
        assertEquals(expected, broadcasts());
    }

    @Test
    @Config(qualifiers = "zh")
    public void chineseLocaleWaitsForConsent() {
        // With the zh qualifier and no stored consent, onCreate is expected to leave init
        // unstarted and send nothing.
        app.onCreate();
        assertFalse(MainApplication.isInitFinished());
        assertTrue(broadcasts().isEmpty());
        PrefsUtils.setPrivacyAccepted(app, true);
        // Only the policy check is repeated after consent; onCreate is not called again here.
        assertTrue(InitPolicy.shouldInit(app));
    }

    private static String started(Intent intent) {
        // Reads the explicit component; an intent without one, such as the settings intent below,
        // would throw NullPointerException, which is why that one is checked by action.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    @Config(qualifiers = "zh")
    public void consentThenSplashThenBuyThenMain() {
        // setup() runs create, start and resume, which under zh shows the consent dialog at once.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView link = dialog.findViewById(R.id.link);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        Intent web = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started(web));
        assertEquals(app.getString(R.string.agreement_privacy_policy), web.getStringExtra("url_tag"));

        // Accepting must dismiss the dialog, store consent and finish init before the splash image
        // is shown.
        dialog.findViewById(R.id.yes).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(PrivacyUtils.isAccepted(app));
        assertTrue(MainApplication.isInitFinished());
        assertTrue(splash.findViewById(R.id.image).isShown());

        // Advances the main looper's clock by 2000 ms so the splash delay fires without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        ShadowActivity.IntentForResult buy = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(BuyActivity.class.getName(), started(buy.intent));
        assertEquals("splash", buy.intent.getStringExtra("from"));
        // Buy is started for a result with request code 10000 and "splash" as its origin.
        assertEquals(10000, buy.requestCode);
        // A cancelled purchase still leads on to MainActivity and finishes the splash.
        shadowOf(splash).receiveResult(buy.intent, Activity.RESULT_CANCELED, null);
        assertEquals(MainActivity.class.getName(), started(shadowOf(splash).getNextStartedActivity()));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void paidUserGoesStraightHomeAfterTheDelay() {
        // With this user saved, the splash is expected to skip both the dialog and the buy screen.
        TokenStore.INSTANCE.saveUserInfo(new UserInfo("paid_user", -1));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        int englishTitle = color(app.getDrawable(R.drawable.easy_retouch_title_en));
        assertEquals(englishTitle, color(((ImageView) splash.findViewById(R.id.image)).getDrawable()));
        // Checks the delay boundary: nothing has started at 1900 ms, and MainActivity starts once
        // 100 ms more, 2000 in all, have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), started(shadowOf(splash).getNextStartedActivity()));
    }

    @Test
    public void homeButtonsOpenTheirScreensAndFastClicksAreDropped() throws Exception {
        // Granting every permission up front lets the picker button open its screen without a
        // permission request.
        shadowOf(app).grantPermissions(PermissionBaseActivity.ALL_PERMISSIONS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The recent-edit card stays hidden when no last image Uri is set.
        assertEquals(View.GONE, main.findViewById(R.id.main_content_edit).getVisibility());
        assertEquals(color(app.getDrawable(R.drawable.easy_retouch_title_en)),
                color(((ImageView) main.findViewById(R.id.easy_retouch_title)).getDrawable()));

        main.findViewById(R.id.main_content_pic_select).performClick();
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), started(picker));
        assertEquals("from_main", picker.getStringExtra("is_from"));
        main.findViewById(R.id.main_content_use_instruction).performClick();
        // A second tap straight after the first starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        // The wait is on the real clock, not the looper's; after 1100 ms the next tap is expected
        // to go through.
        Thread.sleep(1100);
        main.findViewById(R.id.main_content_use_instruction).performClick();
        assertEquals(UserInstructionActivity.class.getName(), started(shadowOf(main).getNextStartedActivity()));
        Thread.sleep(1100);
        main.findViewById(R.id.main_about_but).performClick();
        assertEquals(SettingActivity.class.getName(), started(shadowOf(main).getNextStartedActivity()));

        // Result code 1 for the feedback request is expected to show the success toast.
        main.onActivityResult(MainActivity.REQUEST_FEEDBACK, 1, null);
        assertEquals(app.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recentEditPreviewShowsAndOpensTheEditor() throws Exception {
        File file = new File(app.getCacheDir(), "last.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 120 by 90 PNG is written so the preview has a file it can decode.
            Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Setting this static shows the edit card; the finally block clears it so later tests see
        // the card hidden.
        MainActivity.lastImageUri = Uri.fromFile(file);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertEquals(View.VISIBLE, main.findViewById(R.id.main_content_edit).getVisibility());
            ImageView preview = main.findViewById(R.id.main_content_edit_img);
            // Polls at most 100 times with 50 ms sleeps, about five seconds, idling the main
            // looper each time so posted results of the preview loading can run, until the rounded
            // drawable appears.
            for (int i = 0; i < 100 && !(preview.getDrawable() instanceof RoundCornerDrawable); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(preview.getDrawable() instanceof RoundCornerDrawable);
            preview.performClick();
            ShadowActivity.IntentForResult editor = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(ImageAdapterActivity.class.getName(), started(editor.intent));
            // The editor gets the same Uri as its data and "remover" as its function.
            assertEquals(MainActivity.lastImageUri, editor.intent.getData());
            assertEquals("remover", editor.intent.getStringExtra("function"));
        } finally {
            MainActivity.lastImageUri = null;
        }
    }

    @Test
    public void deniedPermissionsShowRationaleThenSettingsDialog() throws Exception {
        String[] all = PermissionBaseActivity.ALL_PERMISSIONS;
        // One denial per requested permission; the test assumes ALL_PERMISSIONS holds three
        // entries.
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // a plain denial: the rationale dialog, whose button asks again
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No permissions are granted here, so the tap triggers a permission request.
        main.findViewById(R.id.main_content_pic_select).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // With rationale reported as shown, a denial should bring up the rationale dialog rather
        // than the settings one.
        for (String p : all) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(p, true);
        }
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.permission_dialog_desp_camera_storage),
                ((TextView) dialog.findViewById(R.id.permission_dialog_content)).getText().toString());
        Thread.sleep(350);
        dialog.findViewById(R.id.permission_dialog_save).performClick();
        assertFalse(dialog.isShowing());
        // Compared by reference: a different request object means the button made a new permission
        // request.
        assertTrue(shadowOf(main).getLastRequestedPermission() != request);

        // "don't ask again": the settings dialog opens the app's details page
        for (String p : all) {
            // Rationale false after a denial stands for "don't ask again", which should switch to
            // the settings dialog.
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(p, false);
        }
        // A fresh activity, so the earlier dialog and request do not carry over.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_content_pic_select).performClick();
        request = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        dialog = ShadowDialog.getLatestDialog();
        TextView button = dialog.findViewById(R.id.permission_dialog_save);
        assertEquals(app.getString(R.string.permission_dialog_btn_goto), button.getText().toString());
        button.performClick();
        Intent settings;
        // Skips intents recorded for the system permission request; if the queue empties first,
        // settings is null and getAction throws.
        do {
            settings = shadowOf(main).getNextStartedActivity();
        } while (settings.getAction().endsWith("REQUEST_PERMISSIONS"));
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The details page must be for this app's own package.
        assertEquals("package:" + app.getPackageName(), settings.getData().toString());
    }
}
