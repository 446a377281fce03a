/*
 * Share handler that sends an image and text to the Instagram app through an ACTION_SEND chooser.
 * Only share and shareImage do work; the other overrides return null, 0 or false, or do nothing,
 * so isSupported reports this handler as unsupported.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.pritenia.erase.photo.clonestamp.R;

import java.io.File;

public class InstagramShare extends ShareHandlerBase {
    @Override
    public void init() {
    }

    @Override
    public Boolean isSupported() {
        return false;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getShareText(boolean forVideo) {
        return null;
    }

    @Override
    public int uploadFiles(String pscZipFileName, String pdfZipFileName, String pbdZipFileName, String userFriendlyName) {
        return 0;
    }

    @Override
    public void setUserInfo(String nickName, String icon) {
    }

    @Override
    public int uploadBitmap(Bitmap bitmap, String unique) {
        return 0;
    }

    @Override
    public int uploadFile(File imgFile, String unique) {
        return 0;
    }

    @Override
    public int getState() {
        return 0;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void connect() {
    }

    @Override
    public void disconnect() {
    }

    /**
     * faceInfo becomes the share text and picId, filterId, callback and isFromCamera are ignored;
     * true is returned even when the send is abandoned.
     */
    @Override
    public boolean share(Activity activity, Uri uri, String picId, String filterId, String faceInfo, Callback callback, boolean isFromCamera) {
        shareToInstagram(activity, uri, faceInfo);
        return true;
    }

    @Override
    public boolean shareImage(Activity activity, String text, Uri imageUri, Callback callback) {
        // text is sent as the share text.
        shareToInstagram(activity, imageUri, text);
        return true;
    }

    /**
     * Checks run in order: if the app is not installed, a not-installed toast is shown; if
     * offline, a network toast is shown; either way nothing is sent.
     */
    private void shareToInstagram(Activity activity, Uri uri, String info) {
        if (!PackageUtils.isInstalled(activity, "com.instagram.android")) {
            ToastUtil.show(activity.getString(R.string.application_not_install, activity.getString(R.string.share_instagram)));
            return;
        }
        if(!NetworkUtils.isConnected(activity)){
            ToastUtil.showRes(R.string.network_unavailable);
            return;
        }
        // The incoming Uri is passed through the inherited toShareUri before being attached as
        // EXTRA_STREAM.
        Uri uriForFile = toShareUri(activity,uri);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, uriForFile);
        share.putExtra(Intent.EXTRA_TEXT, info);
        // Binding the intent to the Instagram package limits the chooser to that app.
        share.setPackage("com.instagram.android");
        activity.startActivity(Intent.createChooser(share, "Share to"));
    }
}
