/*
 * Reads the device's ANDROID_ID value from secure settings through the context's content resolver.
 */
package app.core;

import android.content.Context;
import android.provider.Settings;

public class DeviceIdHelper {
    public DeviceIdHelper() {
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), "android_id");
    }
}
