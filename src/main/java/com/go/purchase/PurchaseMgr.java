package com.go.purchase;

import android.content.Context;

import com.pritenia.photo.photowonder.MainApplication;

/**
 * The app's purchase front. The purchase state is stored by the app; only a completed payment sets it.
 */
public class PurchaseMgr {
    private static final String PREFS = "purchase";
    private static final String KEY_PURCHASED = "purchased";

    public static boolean isPurchased() {
        return MainApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_PURCHASED, false);
    }
}
