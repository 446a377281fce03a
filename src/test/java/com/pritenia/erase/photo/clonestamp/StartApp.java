/*
 * Screenshots every screen of one simulated launch and makes no assertions. The loop turns each
 * intent the app starts into a built activity. The parallel lists callers and requests work as a
 * stack of open for-result requests, so a screen left with Back can be answered to the activity
 * that asked for it. The walk then goes on with whatever that caller starts next.
 */
package com.pritenia.erase.photo.clonestamp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app the way the host does: the manifest's Application is created, the launcher activity
 * is launched, the main looper runs past the splash delay, and each activity the app starts is
 * launched with the intent the app sent. A screen started for a result that starts nothing itself is
 * left with Back and its result handed to its caller. Every screen reached is written as a PNG to
 * target/screens/ and its name printed. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        File dir = new File("target/screens");
        // The result of mkdirs is ignored. If the folder cannot be made, the FileOutputStream in
        // write throws.
        dir.mkdirs();

        // This is the manifest's launcher activity. If there is none, the intent is null and the
        // loop never runs.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<Activity> callers = new ArrayList<>();
        List<ShadowActivity.IntentForResult> requests = new ArrayList<>();
        int n = 0;
        // The cap of 10 screens ends the walk even if the app keeps starting screens in a cycle.
        while (intent != null && n < 10) {
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Three seconds is past the 2000 ms delay after which StartTest expects the splash
            // screen to move on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            n++;
            System.out.println("screen " + n + ": " + cls.getName());
            write(activity.getWindow().getDecorView(), new File(dir, n + "-" + cls.getSimpleName() + ".png"));
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only the newest dialog is checked. It is saved only while it is still showing and
            // belongs to this screen, so a dialog from an earlier screen is not written again.
            if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
                write(dialog.getWindow().getDecorView(), new File(dir, n + "-" + cls.getSimpleName() + "-dialog.png"));
            }

            // Plain startActivity calls also show up here, with request code -1. Only real
            // for-result requests are pushed, but either kind is followed.
            ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            if (next != null) {
                if (next.requestCode >= 0) {
                    callers.add(activity);
                    requests.add(next);
                }
                intent = next.intent;
                continue;
            }
            intent = null;
            int last = callers.size() - 1;
            // A screen counts as the answer to the top request only when its class matches the
            // class that request named.
            if (last >= 0 && requests.get(last).intent.getComponent().getClassName().equals(cls.getName())) {
                // Started for a result and starts nothing itself: the user leaves it with Back.
                activity.onBackPressed();
                System.out.println("back pressed on " + cls.getSimpleName() + ", finishing: " + activity.isFinishing());
                // If Back does not finish the screen, the intent stays null and the walk ends
                // there.
                if (activity.isFinishing()) {
                    ShadowActivity done = shadowOf(activity);
                    Activity caller = callers.remove(last);
                    // The result set by the finishing screen goes to the caller's
                    // onActivityResult. The request is removed together with its caller, which
                    // keeps the two lists aligned by index.
                    shadowOf(caller).receiveResult(requests.remove(last).intent, done.getResultCode(), done.getResultIntent());
                    shadowOf(Looper.getMainLooper()).idle();
                    ShadowActivity.IntentForResult after = shadowOf(caller).getNextStartedActivityForResult();
                    // Follows what the caller starts in answer. StartTest, for example, expects
                    // the splash screen to go to MainActivity once the buy screen is cancelled.
                    intent = after == null ? null : after.intent;
                }
            }
        }
    }

    private static void write(View view, File file) throws Exception {
        // A view that was never laid out is skipped, because Bitmap.createBitmap throws for a zero
        // width or height.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // The class's NATIVE graphics mode is what makes this draw give real pixels, not an empty
        // bitmap.
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  wrote " + file);
    }
}
