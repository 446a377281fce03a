/*
 * Shares an image, with optional text, by starting a plain ACTION_SEND intent. shareImageWithText
 * assembles the text and then delegates to shareImage. The remaining overrides return fixed null
 * or 0 values or do nothing.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public class SystemShareHandler extends ShareHandlerBase {

    public SystemShareHandler(Activity context) {
        // Stores the activity in the inherited hostActivity field.
        this.hostActivity = context;
    }

    @Override
    public int getCode() {
        return 0;
    }

    @Override
    public boolean shareImage(Activity activity, String text, Uri imageUri, Callback listener) {
        // The incoming URI is passed through the inherited toShareUri before it goes into
        // EXTRA_STREAM.
        Uri shareUri = toShareUri(activity, imageUri);
        Intent intent = new Intent(Intent.ACTION_SEND);
        // NEW_TASK lets the receiving app start in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType("image/jpg");
        intent.putExtra("ActivtyEnter", 5);
        intent.putExtra(Intent.EXTRA_STREAM, shareUri);
        // Text is attached only when non-empty, so an image-only share carries no EXTRA_TEXT.
        if (!TextUtils.isEmpty(text)) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        activity.startActivity(intent);
        // Returns true as soon as startActivity returns. The listener is not called here.
        return true;
    }

    @Override
    public Boolean isSupported() {
        return null;
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onResult(String action, String target) {
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public int checkInstalled(String packageName, String activityClassName, String fileProviderAuthority, String extra) {
        return 0;
    }

    @Override
    public String getLink(boolean isVideo) {
        return null;
    }

    @Override
    public int saveBitmap(Bitmap bitmap, String path) {
        return 0;
    }

    @Override
    public int saveFile(File src, String path) {
        return 0;
    }

    @Override
    public boolean shareImageWithText(Activity activity, Uri imageUri,
                                      String suffix, String text, String extraText, Callback listener, boolean option) {
        // Null or empty text starts as "". For example, text "Hi", extraText "more" and suffix
        // "#tag" give "Hi more #tag". If "#tag" already appears in the text, the suffix is not
        // added again.
        String shareText = TextUtils.isEmpty(text) ? "" : text;
        if (!TextUtils.isEmpty(extraText)) {
            shareText = shareText + " " + extraText;
        }
        if (!TextUtils.isEmpty(suffix) && !shareText.contains(suffix)) {
            shareText = shareText + " " + suffix;
        }
        return shareImage(activity, shareText, imageUri, listener);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onRelease() {
    }
}
