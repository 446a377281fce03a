/*
 * Reads the consent flag from the preferences file and key that PrefsUtils writes; with nothing
 * stored it answers false.
 */
package app.core;

import android.content.Context;

/**
 * Whether the user agreed to the privacy policy (stored by PrefsUtils.setPrivacyAccepted).
 */
public class PrivacyUtils {

    public static boolean isAccepted(Context context) {
        return context.getSharedPreferences(PrefsUtils.PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(PrefsUtils.KEY_PRIVACY_ACCEPTED, false);
    }
}
