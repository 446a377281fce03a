/*
 * Takes the locale from the app's resources configuration and returns only its language part,
 * without the country.
 */
package app.core;

import android.content.Context;

/**
 * The language code of the app's current locale, e.g. "en".
 */
public class LanguageUtil {
    public static String getLanguage(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }
}
