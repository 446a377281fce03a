/*
 * Checks runtime permissions against the application context, filters an array down to the denied
 * permissions, and reports the camera and storage grant states as one analytics event.
 * isPermanentlyDenied builds on filterDenied, so it checks for a rationale only on permissions
 * that are still missing.
 */
package app.core;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pritenia.photo.photowonder.MainApplication;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission checks against the application context.
 */
public class PermissionUtils {

    public static boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(MainApplication.getInstance(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static String[] toArray(List<String> permissions) {
        // Sizing the array to the list lets toArray fill it directly; an empty list gives an empty
        // array.
        return permissions.toArray(new String[permissions.size()]);
    }

    /** The permissions of the array that are not granted. */
    public static String[] filterDenied(String[] permissions) {
        // Keeps the input order; an array whose permissions are all granted gives an empty result.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                denied.add(permission);
            }
        }
        return toArray(denied);
    }

    public static String[] getDeniedPermissions(Activity activity, String[] permissions) {
        return filterDenied(permissions);
    }

    /**
     * True when a permission of the array is denied and the system would show no rationale for it,
     * i.e. the user chose "don't ask again".
     */
    public static boolean isPermanentlyDenied(Activity activity, String[] permissions) {
        // Returns on the first denied permission that has no rationale; an empty or fully granted
        // array gives false. Example: CAMERA denied with a rationale and READ_EXTERNAL_STORAGE
        // denied without one gives true.
        for (String permission : filterDenied(permissions)) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /** Reports which of the app's permissions are granted. */
    public static void report(Context context) {
        try {
            JSONObject json = new JSONObject();
            // Each entry is a boolean from isGranted; a JSON error skips the whole event.
            json.put(EventKeys.CAM, isGranted(Manifest.permission.CAMERA));
            json.put(EventKeys.STRG_R, isGranted(Manifest.permission.READ_EXTERNAL_STORAGE));
            json.put(EventKeys.STRG_W, isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE));
            Analytics.getInstance(context).logEvent(EventKeys.CPSR, json);
        } catch (JSONException e) {
        }
    }
}
