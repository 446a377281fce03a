/*
 * Outside a Chinese locale this always returns true. In a Chinese locale it returns true only once
 * consent is accepted.
 */
package app.core;

import android.content.Context;

/**
 * Decides whether the app initialises at process start. While the consent dialog is still due
 * (Chinese locale, no consent yet) it does not; SplashActivity then initialises after the user agrees.
 */
public class InitPolicy {

    public static boolean shouldInit(Context context) {
        return PrivacyUtils.isAccepted(context) || !LocaleUtils.isChinese(context);
    }
}
