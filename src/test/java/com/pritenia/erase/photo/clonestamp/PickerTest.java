/*
 * Tests the image picker against a fake MediaStore provider whose query always returns one shared
 * MatrixCursor. The image helper fills that cursor and writes a real PNG file for each row. The
 * picker scans on another thread, so settle alternates sleeping and idling the main looper until
 * albums or the empty view appear. The grid's first row hosts a horizontal album strip: tapping an
 * album refills the grid, and tapping a photo starts the editor for result with the extras given
 * at launch. Storage permission is granted per test, and without it the picker toasts and
 * finishes.
 */
package com.pritenia.erase.photo.clonestamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritenia.photo.imagepicker.ImagePickerActivity;
import com.pritenia.photo.photowonder.ImageAdapterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Browse MediaStore images by album and hand the tapped photo to the editor. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    /**
     * The column order fixes the order of values in each addRow call in image: path, id, title,
     * date modified, display name.
     */
    private static final String[] COLUMNS = {MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.TITLE, MediaStore.Images.ImageColumns.DATE_MODIFIED,
            MediaStore.Images.ImageColumns.DISPLAY_NAME};
    /**
     * Every query gets this same cursor, so all rows a test adds are visible to the picker; JUnit
     * builds a new test instance, and so a fresh cursor, for each test.
     */
    private final MatrixCursor rows = new MatrixCursor(COLUMNS);
    private final Application app = RuntimeEnvironment.getApplication();
    private ImagePickerActivity activity;

    @Before
    public void mediaStore() {
        // Registering under MediaStore.AUTHORITY sends resolver queries for that authority to this
        // provider. The provider ignores projection, selection and sort and only answers query
        // with the shared rows.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return rows; }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
    }

    /** A real image file in folder dir, listed in MediaStore (rows are added newest first). */
    private File image(String dir, String name, int id, long date) throws Exception {
        // The parent folder name, such as Camera from DCIM/Camera, is what the album strip shows
        // as the label.
        File file = new File(app.getExternalFilesDir(null), dir + "/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4 by 4 PNG is enough to be a decodable image; the same PNG bytes are written
            // whatever the extension, so c1.jpg holds PNG data too.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        rows.addRow(new Object[]{file.getPath(), id, name, date, name});
        return file;
    }

    private void open(boolean granted) {
        if (granted) {
            // Without this grant, READ_EXTERNAL_STORAGE stays denied, which the permission test
            // relies on.
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        Bundle bundle = new Bundle();
        bundle.putString("function", "remover");
        Intent intent = new Intent(app, ImagePickerActivity.class)
                .putExtra("is_from", "from_main").putExtra("extr_nx_act_bndl", bundle);
        activity = Robolectric.buildActivity(ImagePickerActivity.class, intent).setup().get();
    }

    /** Runs the main looper until the scan thread has reported and the lists are laid out. */
    private void settle() throws InterruptedException {
        // The loop stops after at most 100 rounds of 20 ms, about two seconds, or as soon as an
        // album list exists or the empty view shows. It never fails on timeout, so the assertions
        // that follow report a stuck scan.
        for (int i = 0; i < 100 && activity.getAlbumList().isEmpty() && emptyView().getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The extra 100 ms of looper time lets posted layout and adapter updates run after the
        // scan result arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private View emptyView() {
        return activity.findViewById(R.id.albums_empty);
    }

    private RecyclerView grid() {
        return activity.findViewById(R.id.rl_image_picker_activity);
    }

    private RecyclerView strip() {
        // Adapter position 0 of the grid is the album strip row, which is why the image counts
        // below add 1 to the number of photos.
        return grid().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_album_item);
    }

    private List<String> albumLabels() {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < strip().getChildCount(); i++) {
            labels.add(((TextView) strip().getChildAt(i).findViewById(R.id.tv_desc)).getText().toString());
        }
        return labels;
    }

    private void tapAlbum(int index) throws InterruptedException {
        strip().findViewHolderForAdapterPosition(index).itemView.performClick();
        // Tapping an album triggers a new load, so the test waits again before reading the grid.
        settle();
    }

    @Test
    public void picksPhotoOfAnotherAlbumAndHandsItToTheEditor() throws Exception {
        File trip = image("Pictures/Trip", "t1.png", 3, 300);
        image("DCIM/Camera", "c1.jpg", 2, 200);
        image("DCIM/Camera", "c2.jpg", 1, 100);
        open(true);
        settle();

        // Camera comes first though scanned second, "All pictures" at 0, Camera's images in the grid
        assertEquals(Arrays.asList("All pictures(3)", "Camera(2)", "Trip(1)"), albumLabels());
        assertEquals(1 + 2, grid().getAdapter().getItemCount());

        // Index 2 is Trip in the labels above; the grid then holds the strip row plus Trip's
        // single photo.
        tapAlbum(2);
        assertEquals(1 + 1, grid().getAdapter().getItemCount());

        // Position 1 is the first photo after the strip row, here t1.png, whose file URI must
        // reach the editor as intent data.
        grid().findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImageAdapterActivity.class.getName(), sent.intent.getComponent().getClassName());
        assertEquals(Uri.fromFile(trip), sent.intent.getData());
        assertEquals("remover", sent.intent.getStringExtra("function"));
        assertEquals("from_main", sent.intent.getStringExtra("result_from"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // lets the click throttle expire
    }

    @Test
    public void noImagesShowsEmptyViewAndBackFinishes() throws Exception {
        open(true);
        settle();
        assertEquals(View.VISIBLE, emptyView().getVisibility());
        assertEquals(View.GONE, grid().getVisibility());

        activity.findViewById(R.id.iv_back_image_pick_activity).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutStoragePermissionToastsAndFinishes() {
        open(false);
        // A single idle is enough here because the expected outcome is the permission failure, not
        // a finished scan.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.open_error), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
