/*
 * Receives a broadcast and calls BootHelper.handle, then also calls BootHelper.handleKitKat when
 * the device runs API level 19 or higher.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        BootHelper.handle();
        if (Build.VERSION.SDK_INT >= 19) {
            BootHelper.handleKitKat();
        }
    }
}
