/*
 * Builds an explicit intent to the middle activity with the link as its data, so every link passes
 * through the same entry point. open starts that intent from the application context.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pritenia.photo.photowonder.MainApplication;
import com.pritenia.photo.utils.DeepLinkMiddleActivity;

/**
 * The app's deep links and their opening: a link goes to DeepLinkMiddleActivity, which runs init,
 * reports it and forwards it to the screen inside the app that handles it.
 */
public class DeepLinkHandler {
    /** The photo picker (the filter link, reported as "lvjing"). */
    public static final String PHOTO_PICKER = "retouch://photo_picker";
    /** The sticker store (reported as "sticker"). */
    public static final String STICKER_STORE = "retouch://sticker_store";
    /** The makeup camera (reported as "meizhuang"). */
    public static final String MAKEUP_CAMERA = "retouch://makeup_camera";

    public static Intent intentFor(Context context, String link) {
        Intent intent = new Intent(context, DeepLinkMiddleActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        return intent;
    }

    public static void open(String link) {
        Context context = MainApplication.getInstance();
        Intent intent = intentFor(context, link);
        // The application context is not an activity, so starting an activity from it needs a new
        // task flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
