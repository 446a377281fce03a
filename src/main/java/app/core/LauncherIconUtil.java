/*
 * Swaps the launcher icon by toggling which launcher components are enabled. It lists every
 * launcher entry of this package, picks the alias that matches both index and icon, and leaves
 * only that alias enabled.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Switches the app's launcher entry between the manifest's activity-aliases of the launcher
 * activity, named ALIAS_PREFIX + index, each declared with its icon.
 */
public class LauncherIconUtil {
    private static final String ALIAS_PREFIX = "com.pritenia.photo.splash.LauncherAlias";

    /**
     * Enables alias index when it is declared with iconRes and disables every other launcher
     * entry of the app; without such an alias nothing changes.
     */
    public static void setLauncherIcon(Context context, int index, int iconRes) {
        PackageManager pm = context.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // MATCH_DISABLED_COMPONENTS is needed because every alias but the current one is disabled,
        // and a plain query would leave the disabled ones out.
        List<ResolveInfo> entries = pm.queryIntentActivities(launcher, PackageManager.MATCH_DISABLED_COMPONENTS);
        ComponentName chosen = null;
        for (ResolveInfo entry : entries) {
            ActivityInfo info = entry.activityInfo;
            // The name and the icon must both match. For example, index 2 looks for ALIAS_PREFIX +
            // "2"; if that alias has a different icon, chosen stays null and nothing is touched.
            if (info.name.equals(ALIAS_PREFIX + index) && info.getIconResource() == iconRes) {
                chosen = new ComponentName(info.packageName, info.name);
            }
        }
        if (chosen == null) {
            return;
        }
        for (ResolveInfo entry : entries) {
            ComponentName component = new ComponentName(entry.activityInfo.packageName, entry.activityInfo.name);
            // Any non-alias launcher entry is disabled too, so exactly one launcher entry stays
            // enabled. DONT_KILL_APP keeps the running process alive.
            pm.setComponentEnabledSetting(component, component.equals(chosen)
                    ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        }
    }
}
