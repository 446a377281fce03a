/*
 * Provides a do-nothing base for share channels. It has fields for the channel id, icon and title
 * that are set after creation, share methods that answer false, and hooks that return zero, null
 * or true. Subclasses override only what their channel supports, so a plain instance can be listed
 * and shown but never shares. toShareUri is the one method with real logic: it turns scheme-less
 * paths into file uris.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

/**
 * Base of the share items: the share id, icon and title of one channel, and the share calls
 * SendShareActivity makes. Calls a channel does not support answer false.
 */
public class ShareHandlerBase {
    /**
     * The channel id returned by both getType and getShareId; it is zero until setType is called.
     */
    private int type;
    private int iconResId;
    private int titleResId;
    protected Activity hostActivity;

    /**
     * Result of a share: onShareResult code 0 is success; onShareStatus 0 success, 1 network,
     * 2 auth, other codes an error.
     */
    public interface Callback {
        void onShareResult(int code, int subCode);

        void onShareStatus(int code);
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * The channel id the item was created with (ShareItemFactory.create), also when a subclass
     * overrides getType.
     */
    public int getShareId() {
        return type;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    /**
     * False tells the caller this channel did not share; the callback is never called here.
     */
    public boolean shareImage(Activity activity, String text, Uri imageUri, Callback callback) {
        return false;
    }

    /**
     * Link, mini-program, link-card, text and generic shares also return false here without
     * touching the callback.
     */
    public boolean shareUrl(Activity activity, Uri imageUri, String url, String title, String desc,
                            Callback callback, boolean toMsgActivity) {
        return false;
    }

    public boolean shareMiniProgram(Activity activity, Uri imageUri, String url, String title, String desc,
                                    Callback callback, boolean toMsgActivity) {
        return false;
    }

    public boolean shareLinkCard(Activity activity, String url, String imagePath, float duration,
                                 int useImage, String videoUrl, Callback callback) {
        return false;
    }

    public boolean shareImageWithText(Activity activity, Uri imageUri, String suffix, String text,
                                      String extraText, Callback callback, boolean option) {
        return false;
    }

    public boolean share(Activity activity, Uri uri, String picId, String filterId, String info,
                         Callback callback, boolean isFromCamera) {
        return false;
    }

    /**
     * Empty, so a plain handler ignores results returned to the host activity.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    /**
     * A bare path (no scheme) becomes a file uri; file and content uris are shared as they are.
     */
    public Uri toShareUri(Activity activity, Uri uri) {
        if (uri != null && uri.getScheme() == null) {
            return Uri.fromFile(new File(uri.getPath()));
        }
        return uri;
    }

    // Channel hooks the subclasses override; a plain item has none of them.
    public void init() {
    }

    public int getCode() {
        return 0;
    }

    /**
     * A Boolean object that is always true here, so every plain handler counts as supported.
     */
    public Boolean isSupported() {
        return true;
    }

    public void onPrepare() {
    }

    public void onResult(String action, String target) {
    }

    /**
     * The name, title, description, share text and link hooks all return null here, so callers
     * must handle null strings from a plain handler.
     */
    public String getName() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public String getShareText(boolean forVideo) {
        return null;
    }

    public String getLink(boolean isVideo) {
        return null;
    }

    /**
     * The install check, saves, uploads and state hooks all return 0 without doing any work.
     */
    public int checkInstalled(String packageName, String activityClassName, String fileProviderAuthority, String extra) {
        return 0;
    }

    public int saveBitmap(Bitmap bitmap, String path) {
        return 0;
    }

    public int saveFile(File src, String path) {
        return 0;
    }

    public int uploadFiles(String pscZipFileName, String pdfZipFileName, String pbdZipFileName, String userFriendlyName) {
        return 0;
    }

    public void setUserInfo(String nickName, String icon) {
    }

    public int uploadBitmap(Bitmap bitmap, String unique) {
        return 0;
    }

    public int uploadFile(File imgFile, String unique) {
        return 0;
    }

    public int getState() {
        return 0;
    }

    /**
     * The connection and lifecycle hooks do nothing here.
     */
    public void connect() {
    }

    public void disconnect() {
    }

    public void onFinish() {
    }

    public void onRelease() {
    }
}
