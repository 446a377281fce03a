/*
 * Stand-in for ce0, an obfuscated outside class that the first commit calls twice on first launch
 * (GlobalConfig.updateVersionIfChanged: ce0.o(context), ce0.n(context)). The code does not tell which
 * library it is, so it cannot be had; this stand-in writes each call to the log and does nothing else.
 */
package app.core;

import android.content.Context;
import android.util.Log;

public class ce0 {
    private static final String TAG = "ce0";

    public static void o(Context context) {
        Log.d(TAG, "o " + context.getPackageName());
    }

    public static void n(Context context) {
        Log.d(TAG, "n " + context.getPackageName());
    }
}
