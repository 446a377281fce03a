/*
 * Compares only the language code with Locale.CHINESE's, so Chinese locales of any country or
 * script count.
 */
package app.core;

import android.content.Context;

import java.util.Locale;

public class LocaleUtils {

    /** True when the app's current language is Chinese. */
    public static boolean isChinese(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return Locale.CHINESE.getLanguage().equals(locale.getLanguage());
    }
}
