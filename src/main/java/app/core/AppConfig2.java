/*
 * Gathers what the purchase flow is sent about this install. Package, version and app id come from
 * the context, and the user id comes from AccountState.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

import com.pritenia.erase.photo.clonestamp.R;

/**
 * The app's purchase configuration: package, version, WeChat app id, device fields.
 */
public class AppConfig2 {
    private final Context context;
    private final DeviceInfo deviceInfo;

    public AppConfig2(Context context) {
        this.context = context;
        this.deviceInfo = new DeviceInfo(context);
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    public String getVersion() {
        try {
            // Sends the numeric version code as text, not the version name that DeviceInfo gives;
            // a failed lookup yields an empty string.
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String getWechatAppId() {
        return context.getString(R.string.purchase_wechat_app_id);
    }

    public String userId() {
        // Null while nobody is signed in, because AccountState's getter returns null until an id
        // is stored.
        return AccountState.INSTANCE.getLoginId();
    }
}
