/*
 * Opens ImagePickerActivity, passing the caller's origin tag and an optional bundle as extras.
 * When the caller is a PermissionBaseActivity, the picker opens only after ALL_PERMISSIONS are
 * granted. A denial shows a permission dialog if the user chose not to be asked again, and
 * otherwise a rationale dialog.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pritenia.photo.imagepicker.ImagePickerActivity;

public class ImagePickerNavigator {
    private static final String TAG = "ImagePickerNavigator";

    public static String EXTRA_FROM_MAIN_ACTIVITY = "is_from_mainactivity";

    public static void launch(final Activity activity, final String from, final Bundle bundle) {
        startPicker(activity, from, bundle);
    }

    private static void startPicker(Activity activity, String from, Bundle bundle) {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        // The picker must read these exact key strings. The bundle is passed through as given,
        // even when it is null.
        intent.putExtra("is_from", from);
        intent.putExtra("extr_nx_act_bndl", bundle);
        activity.startActivity(intent);
    }


    public static void launchWithPermissionCheck(final Activity activity, final String from, final Bundle bundle) {
        // Activities without the permission base class get the picker straight away, with no
        // permission request.
        if (!(activity instanceof PermissionBaseActivity)) {
            startPicker(activity, from, bundle);
            return;
        }
        PermissionBaseActivity permissionBaseActivity = (PermissionBaseActivity) activity;
        permissionBaseActivity.requestPermissions(PermissionBaseActivity.ALL_PERMISSIONS, new PermissionBaseActivity.PermissionCallback() {

            @Override
            public void onGranted() {
                launch(activity, from, bundle);
            }

            @Override
            public void onDenied(final String[] deniedPermissions, boolean notAskAgain) {
                if (notAskAgain) {
                    permissionBaseActivity.showPermissionDialog(deniedPermissions);
                } else {
                    // Passes this same callback on, so the rationale flow can report back through
                    // onGranted or onDenied.
                    permissionBaseActivity.showRationaleDialogWithCallback(deniedPermissions, this);
                }
            }
        });
    }


}
