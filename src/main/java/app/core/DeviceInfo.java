/*
 * Only two fields are actually read, both from the context it was given: the Android ID from
 * secure settings and the version name from the package manager.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

/**
 * Device fields the purchase server is sent. Token, IMEI hashes and OAID are not read on this
 * device (no SDK provides them), so they stay null.
 */
public class DeviceInfo {
    private final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    public String getToken() {
        return null;
    }

    public String getImMd5() {
        return null;
    }

    public String getImNewMd5() {
        return null;
    }

    public String getOaid() {
        return null;
    }

    public String getAndroidId() {
        // Read anew on every call, not cached.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getAppVersionName() {
        try {
            // This is the version name, unlike AppConfig2's version code. A failed lookup gives an
            // empty string, not null.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
