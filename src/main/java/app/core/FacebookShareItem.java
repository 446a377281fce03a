/*
 * Sends one image straight to the app with package com.facebook.katana, and gives up with a toast
 * when that app is absent.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pritenia.erase.photo.clonestamp.R;

/**
 * Shares an image to the Facebook app through ACTION_SEND.
 */
public class FacebookShareItem extends ShareHandlerBase {
    private static final String PACKAGE = "com.facebook.katana";

    public FacebookShareItem(Activity activity) {
        this.hostActivity = activity;
    }

    @Override
    public boolean shareImage(Activity activity, String text, Uri imageUri, Callback callback) {
        // When the app is missing, the toast names it, the callback gets -1 and false is returned.
        // On success the callback is not called here.
        if (!PackageUtils.isInstalled(activity, PACKAGE)) {
            ToastUtil.show(activity.getString(R.string.application_not_install, activity.getString(R.string.share_facebook)));
            callback.onShareResult(-1, 0);
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // The stream is what toShareUri from ShareHandlerBase makes of imageUri, not imageUri
        // itself.
        intent.putExtra(Intent.EXTRA_STREAM, toShareUri(activity, imageUri));
        intent.setPackage(PACKAGE);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        return true;
    }
}
