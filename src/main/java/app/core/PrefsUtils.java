/*
 * Writes the privacy consent flag to app_prefs; the file name and key are package-private so that
 * PrivacyUtils reads the same entry.
 */
package app.core;

import android.content.Context;

/**
 * The app's stored flags. The privacy consent written here is read back by PrivacyUtils.isAccepted.
 */
public class PrefsUtils {
    static final String PREFS_NAME = "app_prefs";
    static final String KEY_PRIVACY_ACCEPTED = "privacy_accepted";

    public static void setPrivacyAccepted(Context context, boolean accepted) {
        // apply writes in the background, but later reads in this process see the new value at
        // once.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_PRIVACY_ACCEPTED, accepted).apply();
    }
}
