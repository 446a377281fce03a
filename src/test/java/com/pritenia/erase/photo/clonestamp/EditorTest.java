/*
 * Robolectric tests with native graphics, so bitmaps hold real pixels, that drive
 * ImageAdapterActivity from the intent the picker sends. They cover opening, EXIF rotation,
 * unreadable files, remover strokes with undo and redo, the clone stamp, brush size, back and
 * rollback, saving through the buy page, and a write error. The test photo is BG with a SQUARE
 * drawn over x 90 to 109 and y 65 to 84. Strokes along y 75 cover the square, and pixel (100,75)
 * tells whether it was filled. waitFor gives worker threads real time while moving the looper
 * clock, and the time field keeps each stroke's touch times apart.
 */
package com.pritenia.erase.photo.clonestamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.alipay.sdk.app.PayTask;
import com.go.purchase.net.PurchaseServer;
import com.pritenia.photo.buy.BuyActivity;
import com.pritenia.photo.photowonder.ImageAdapterActivity;
import com.pritenia.photo.resultpage.SingleCardResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import app.core.MainImageControl;
import app.core.SettingUtil;
import app.core.StoragePaths;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    /**
     * BG (40,120,200) and SQUARE (250,20,20) differ by 210, 100 and 180 per channel, far beyond
     * near's tolerance of 30, so near never mistakes one for the other.
     */
    private static final int BG = Color.rgb(40, 120, 200);
    private static final int SQUARE = Color.rgb(250, 20, 20);
    /**
     * Starts at the current uptime. Each stroke adds 1000 ms, so its gesture never overlaps the
     * previous one in time.
     */
    private long time = SystemClock.uptimeMillis();

    /** A 200x150 photo: one colour with a 20x20 square of another in the middle. */
    private Uri photo() throws Exception {
        Bitmap b = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        b.eraseColor(BG);
        Paint p = new Paint();
        p.setColor(SQUARE);
        // drawRect covers x 90 to 109 and y 65 to 84, a 20x20 square whose centre (100,75) is the
        // pixel the tests read.
        new Canvas(b).drawRect(90, 65, 110, 85, p);
        // PNG is lossless, so the exact SQUARE value survives and can be checked with
        // assertEquals.
        return Uri.fromFile(write(b, "photo.png", Bitmap.CompressFormat.PNG));
    }

    /**
     * Writes into the app's cache dir. A second call with the same name overwrites the earlier
     * file.
     */
    private static File write(Bitmap b, String name, Bitmap.CompressFormat format) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(format, 100, out);
        }
        return f;
    }

    /** The intent ImageAdapterActivity.startWithFunction sends. */
    private Activity open(Uri uri, String function) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageAdapterActivity.class);
        intent.putExtra("fromcamera", false);
        // "function" picks the tool the editor opens in: "remover" or "clone" here.
        intent.putExtra("function", function);
        intent.putExtra("result_from", "picker");
        intent.setData(uri);
        Activity a = Robolectric.buildActivity(ImageAdapterActivity.class, intent).setup().get();
        // Stops waiting when the page either finishes, as it does on an open error, or has its
        // tab_layout. The 400 ms idle that follows lets delayed UI steps settle.
        waitFor(() -> a.isFinishing() || a.findViewById(R.id.tab_layout) != null);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        return a;
    }

    /** Gives the worker threads real time (SystemClock.sleep only moves Robolectric's clock). */
    private static void waitFor(BooleanSupplier done) {
        // Up to 1000 rounds, each moving the looper clock 10 ms and parking the thread 10 ms of
        // real time. Unlike PayModuleTest's waitFor, it does not assert, so callers check the
        // condition themselves afterwards.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            java.util.concurrent.locks.LockSupport.parkNanos(10_000_000L);
        }
        // One last idle runs anything posted during the final check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainImageControl main(Activity a) {
        // The cast means these helpers only work on ImageAdapterActivity.
        return ((ImageAdapterActivity) a).getEditorView().getMainControl();
    }

    private static int pixel(Activity a, int x, int y) {
        // Reads the control's current bitmap, so it reflects edits as soon as they are applied.
        return main(a).getBitmap().getPixel(x, y);
    }

    /**
     * Each channel must be within 29 of the wanted colour. For example, (45,118,205) is near BG,
     * with differences of 5, 2 and 5.
     */
    private static boolean near(int c, int want) {
        return Math.abs(Color.red(c) - Color.red(want)) < 30 && Math.abs(Color.green(c) - Color.green(want)) < 30
                && Math.abs(Color.blue(c) - Color.blue(want)) < 30;
    }

    /** Drags one finger over the image through the given bitmap points. */
    private void stroke(Activity a, float[]... points) {
        ImageView view = main(a).getImageView();
        float[] v = new float[2];
        long down = time += 1000;
        for (int i = 0; i < points.length; i++) {
            v[0] = points[i][0];
            v[1] = points[i][1];
            // Maps the bitmap point through the image matrix into view coordinates, so strokes hit
            // the same pixels however the image is fitted.
            main(a).getImageMatrix().mapPoints(v);
            // The first point is DOWN, the last is UP and the rest are MOVE. A single point would
            // send only DOWN, so callers pass at least two.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // All events share one downTime and are spaced 20 ms apart.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, action, v[0], v[1], 0));
        }
    }

    private void removeSquare(Activity a) {
        // Runs from x 80 to x 120, ten pixels past each side of the square. The last point is
        // repeated so the UP lands where the final MOVE did.
        stroke(a, new float[]{80, 75}, new float[]{90, 75}, new float[]{100, 75}, new float[]{110, 75}, new float[]{120, 75}, new float[]{120, 75});
        waitFor(() -> near(pixel(a, 100, 75), BG));
    }

    @Test
    public void opensThePhotoFromThePickerIntentInTheRemover() throws Exception {
        Activity a = open(photo(), "remover");
        // The width stays 200, so the photo is opened at full size.
        assertEquals(200, main(a).getBitmap().getWidth());
        assertEquals(SQUARE, pixel(a, 100, 75));
        assertEquals(View.VISIBLE, a.findViewById(R.id.bottom_controller).getVisibility());
        assertTrue(((ImageAdapterActivity) a).getEditorView().getRotateListener()
                instanceof com.pritenia.photo.effectlib.PartialRemoverEffect);
        // Opening the photo records its URI in MainActivity.lastImageUri.
        assertEquals(a.getIntent().getData(), com.pritenia.photo.photowonder.MainActivity.lastImageUri);
    }

    @Test
    public void aCameraPhotoOpensUprightAndItsIntroMessageLeaves() throws Exception {
        File f = write(Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888), "camera.jpg", Bitmap.CompressFormat.JPEG);
        androidx.exifinterface.media.ExifInterface exif = new androidx.exifinterface.media.ExifInterface(f.getPath());
        // EXIF orientation 6 means the image is rotated 90 degrees, so the 60x40 file must come
        // out 40 wide and 60 high.
        exif.setAttribute(androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        Activity a = open(Uri.fromFile(f), "remover");
        assertEquals(40, main(a).getBitmap().getWidth());
        assertEquals(60, main(a).getBitmap().getHeight());
        ViewGroup snackbar = a.findViewById(R.id.snackbar);
        // One intro message is showing on open, and it is gone after 2 s of looper time.
        assertEquals(1, snackbar.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(0, snackbar.getChildCount());
    }

    @Test
    public void unreadablePhotoShowsOpenErrorAndFinishes() {
        Activity a = open(Uri.fromFile(new File("/nonexistent/x.png")), "remover");
        // A missing file finishes the page and shows open_error.
        assertTrue(a.isFinishing());
        assertEquals(a.getString(R.string.open_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void removerFillsTheStrokeAndUndoRedoStepThroughIt() throws Exception {
        Activity a = open(photo(), "remover");
        View undo = a.findViewById(R.id.top_btn_undo);
        View redo = a.findViewById(R.id.top_btn_redo);
        removeSquare(a);
        assertTrue(near(pixel(a, 100, 75), BG));
        // (92,68) is inside the square, 7 px above the stroke line, so the fill reaches beyond the
        // line the finger traced.
        assertTrue(near(pixel(a, 92, 68), BG));
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());
        // One undo brings back the exact SQUARE pixel and empties the undo side, so that stroke
        // was a single history step.
        undo.performClick();
        assertEquals(SQUARE, pixel(a, 100, 75));
        assertFalse(undo.isEnabled());
        assertTrue(redo.isEnabled());
        redo.performClick();
        assertTrue(near(pixel(a, 100, 75), BG));
    }

    @Test
    public void cloneStampCopiesTheSourceOverThePaintedSpot() throws Exception {
        Activity a = open(photo(), "clone");
        // The source circle starts at the image centre: move it onto the background.
        stroke(a, new float[]{100, 75}, new float[]{60, 50}, new float[]{30, 30}, new float[]{30, 30});
        // This stroke paints over the square, copying from the source area, so (100,75) becomes
        // background.
        stroke(a, new float[]{85, 75}, new float[]{95, 75}, new float[]{100, 75}, new float[]{105, 75}, new float[]{105, 75});
        // The condition is already true, so this only runs the final looper idle.
        waitFor(() -> true);
        assertTrue(near(pixel(a, 100, 75), BG));
        assertTrue(((ImageAdapterActivity) a).getEditorView().getEditorHost().getHistoryManager().canUndo());
    }

    @Test
    public void aSmallPhotoOpensInTheCloneStamp() throws Exception {
        File f = write(Bitmap.createBitmap(12, 9, Bitmap.Config.ARGB_8888), "small.png", Bitmap.CompressFormat.PNG);
        // Fitted to the view, each image pixel is wider than the brush.
        assertFalse(open(Uri.fromFile(f), "clone").isFinishing());
    }

    @Test
    public void brushSizeSnapsAndIsStoredOnApply() throws Exception {
        Activity a = open(photo(), "remover");
        a.findViewById(R.id.retouch_fun_setting).performClick();
        SeekBar bar = a.findViewById(R.id.degree_bar);
        // The bar's fourth ancestor is the settings panel, which the settings click shows.
        assertEquals(View.VISIBLE, ((View) bar.getParent().getParent().getParent().getParent()).getVisibility());
        bar.setProgress(70);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // On stop-tracking, a progress of 70 comes back as 75.
        assertEquals(75, bar.getProgress());
        a.findViewById(R.id.retouch_ok).performClick();
        // Only retouch_ok stores the size, through SettingUtil.
        assertEquals(75, SettingUtil.getEffectRemover());
    }

    @Test
    public void backRollsBackAndBackWithEditsAsksToKeepOrDiscard() throws Exception {
        Activity a = open(photo(), "remover");
        removeSquare(a);
        // Back without applying rolls the tool's edits back, restoring the square, and returns to
        // the tab layout.
        a.onBackPressed();
        assertEquals(SQUARE, pixel(a, 100, 75));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tab_layout).getVisibility());

        // Opens the tool whose tab view has id 0 again. After applying edits in it, back asks
        // whether to keep or discard them.
        a.findViewById(R.id.tab_layout).findViewById(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        removeSquare(a);
        a.findViewById(R.id.retouch_ok).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertTrue(near(pixel(a, 100, 75), BG));
        a.onBackPressed();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title_keep));
        // Choosing discard finishes the page.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title_discard).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void backLeavesAFreshToolAndTheTopBarBackClosesIt() throws Exception {
        Activity a = open(photo(), "remover");
        // Back from a tool with no edits leaves it at once, with no dialog.
        a.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tab_layout).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.bottom_controller).getVisibility());

        a.findViewById(R.id.tab_layout).findViewById(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        ((ViewGroup) a.findViewById(R.id.top_left_view_container)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.bottom_controller).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tab_layout).getVisibility());
    }

    @Test
    public void rollbackAfterUndoReturnsTheHistoryToTheToolsStart() throws Exception {
        Activity a = open(photo(), "remover");
        removeSquare(a);
        // The removal is applied, so it is part of the history that exists before the tool is
        // reopened.
        a.findViewById(R.id.retouch_ok).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        a.findViewById(R.id.tab_layout).findViewById(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        View undo = a.findViewById(R.id.top_btn_undo);
        // Undo reaches into history from before this tool opened, bringing the square back.
        undo.performClick();
        assertEquals(SQUARE, pixel(a, 100, 75));
        // A new stroke away from the square, then back cancels it.
        stroke(a, new float[]{20, 20}, new float[]{40, 20}, new float[]{40, 20});
        waitFor(undo::isEnabled);
        // Back cancels the tool's session and returns the history to how it was when the tool
        // opened, with the square already removed.
        a.onBackPressed();
        assertTrue(near(pixel(a, 100, 75), BG));
        // Undo then redo still lands on the filled state, so the history is whole after the
        // rollback.
        undo.performClick();
        a.findViewById(R.id.top_btn_redo).performClick();
        assertTrue(near(pixel(a, 100, 75), BG));
    }

    /** Save, unpaid: the buy page opens; pay there (stand-ins told to answer paid) and hand its result back. */
    private void saveThroughTheBuyPage(Activity a) throws Exception {
        // Robolectric drops the click throttle's pending reset between tests: start it afresh.
        java.lang.reflect.Field throttle = app.core.ActionThrottle.class.getDeclaredField("instance");
        throttle.setAccessible(true);
        throttle.set(null, null);
        ((ViewGroup) a.findViewById(R.id.top_right_view_container)).getChildAt(0).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult buy = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(BuyActivity.class.getName(), buy.intent.getComponent().getClassName());
        assertEquals("function", buy.intent.getStringExtra("from"));
        // The page is opened with "from" set to "function" and request code 100.
        assertEquals(100, buy.requestCode);
        PurchaseServer.answerPaid(true);
        PayTask.answerPaid(true);
        // Trampoline makes the purchase finish within the click. The finally block undoes this and
        // the paid answers, whatever the outcome.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        try {
            BuyActivity page = Robolectric.buildActivity(BuyActivity.class, buy.intent).setup().get();
            page.findViewById(R.id.pay_ali).performClick();
            page.findViewById(R.id.permanent_buy).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Hands the buy page's result code and intent back to the editor, as Android would
            // when BuyActivity finishes.
            shadowOf(a).receiveResult(buy.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        } finally {
            RxJavaPlugins.reset();
            PurchaseServer.answerPaid(false);
            PayTask.answerPaid(false);
        }
    }

    @Test
    public void saveAsksToBuyThenWritesThePngAndOpensTheResult() throws Exception {
        Activity a = open(photo(), "remover");
        removeSquare(a);
        a.findViewById(R.id.retouch_ok).performClick();
        saveThroughTheBuyPage(a);
        // Saving runs off the main thread, so the test waits until the result page has been
        // started.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(SingleCardResultActivity.class.getName(), result.getComponent().getClassName());
        File saved = new File(Uri.parse(result.getStringExtra("share_uri")).getPath());
        // share_uri points to a .png inside the save folder.
        assertTrue(saved.getPath().startsWith(StoragePaths.getSaveDir()) && saved.getName().endsWith(".png"));
        Bitmap png = android.graphics.BitmapFactory.decodeStream(new java.io.FileInputStream(saved));
        // The saved image has the square removed, so the edited bitmap is what was written.
        assertTrue(near(png.getPixel(100, 75), BG));
    }

    @Test
    public void aWriteErrorShowsItsMessage() throws Exception {
        // The save folder is a plain file, so the image cannot be written into it.
        File dir = new File(StoragePaths.getSaveDir());
        // Deletes the folder's contents deepest first, since a directory must be empty before it
        // can be deleted.
        if (dir.exists()) java.nio.file.Files.walk(dir.toPath()).sorted(java.util.Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        dir.getParentFile().mkdirs();
        // An empty file at the folder's path means the image cannot be written into it.
        new FileOutputStream(dir).close();
        try {
            Activity a = open(photo(), "remover");
            // Saves with no edits, straight through the buy page.
            saveThroughTheBuyPage(a);
            android.widget.TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.text);
            // Waits for the dialog to show save_fail_io. The assertion that follows is needed
            // because this waitFor does not fail by itself.
            waitFor(() -> text.getText().toString().equals(a.getString(R.string.save_fail_io)));
            assertEquals(a.getString(R.string.save_fail_io), text.getText().toString());
        } finally {
            // Removes the blocking file so later tests can create the save folder.
            dir.delete();
        }
    }
}
