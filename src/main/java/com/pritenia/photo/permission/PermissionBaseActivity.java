/*
 * Wraps Android runtime permission requests for subclasses. doRequestPermissions drops permissions
 * already held, stores the caller's callback in pendingCallbacks under a request code, logs an
 * event and asks the system; onRequestPermissionsResult finds the callback by that code, logs the
 * outcome and reports either a grant or the denied list with a flag saying whether only the
 * settings page can help. After a denial, a rationale dialog re-requests a fixed set per group, or
 * a settings dialog opens the app details screen and sets needsDelayedCheck. onResume then
 * re-checks pendingPermissions two seconds later. Both dialog methods share requestCount, so only
 * odd-numbered calls show a dialog.
 */
package com.pritenia.photo.permission;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.photowonder.BaseActivity;
import com.pritenia.photo.photowonder.MainApplication;

import java.util.ArrayList;
import java.util.List;

import lc.EventLogger;
import lc.PermissionState;
import lc.PermissionUtils;

import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(Build.VERSION_CODES.M)
public abstract class PermissionBaseActivity extends BaseActivity {
    public static final String TAG = "PermissionBaseActivity";

    public static final String EXTRA_PERMISSION_DENIED = "extra_permission_denied";

    /*** 所有需要的权限，不一定会去请求 */
    public static String[] ALL_PERMISSIONS = {
            "android.permission.CAMERA",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
    };

    /*** 存储卡读写权限 */
    public static final String[] STORAGE_PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
    };

    /*** 请求权限弹框 */
    public PermissionDialog permissionDialog;

    /**
     * Maps request codes given to ActivityCompat.requestPermissions to the callback awaiting that
     * result; an entry is removed when its result arrives, and the whole map is cleared and nulled
     * in onDestroy.
     */
    public SparseArray<PermissionCallback> pendingCallbacks = new SparseArray<PermissionCallback>();
    /**
     * Set only when a system result arrives; doRequestPermissions ignores calls made within 300 ms
     * of it, and the starting 0 leaves the first request unthrottled.
     */
    public long lastRequestTime = 0;

    /**
     * 权限请求次数
     * 奇数次的时候才弹框
     */
    public int requestCount = 0;

    /**
     * Group tags returned by getPermissionGroup; they pick the dialog text and image, go to
     * PermissionDialog, and are sent as the "type" field of "cpr" events.
     */
    private static final String PERMISSION_GROUP_COMMON = "common";
    private static final String PERMISSION_GROUP_CAMERA = "cam";
    private static final String PERMISSION_GROUP_STORAGE = "storage";
    private static final String PERMISSION_GROUP_CAM_STOR = "cam_stor";

    /**
     * Set by the settings dialog's button just before leaving for system settings; onResume
     * consumes it once.
     */
    public boolean needsDelayedCheck = false;  // 是否需要延迟检查权限
    /**
     * Written by showPermissionTipDialog with the permissions its settings dialog was shown for,
     * and read by the delayed check in onResume.
     */
    public String[] pendingPermissions = null; // 待处理的权限列表

    /**
     * Only the camera and storage groups assign it; the cam_stor and common groups leave the
     * previous value in place.
     */
    public int requestMode = -1; // 请求权限的类型
    public int modeCamera = 0;   // 请求的是拍摄的权限
    public int modeStorage = 1;  // 请求的是存储卡的权限

    /**
     * 获取权限组名称
     * @param permissions 权限列表
     * @return 权限组字符串标识
     */
    public final String getPermissionGroup(@NonNull String[] permissions) {
        // The loop records which of the three known permissions appear; other entries set no flag
        // but still count toward the array length below.
        boolean containCamera = false;
        boolean containRCard = false;
        boolean containWCard = false;
        for (String permission : permissions) {
            if ("android.permission.CAMERA".equals(permission)) {
                containCamera = true;
            } else if ("android.permission.WRITE_EXTERNAL_STORAGE".equals(permission)) {
                containWCard = true;
            } else if ("android.permission.READ_EXTERNAL_STORAGE".equals(permission)) {
                containRCard = true;
            }
        }

        // Length must match exactly, so extra or repeated entries fall through to common: {CAMERA}
        // gives cam, {READ, WRITE} gives storage, {CAMERA, READ} and {CAMERA, CAMERA, READ} both
        // give common.
        if (permissions.length == 3 && containCamera && containRCard && containWCard) {
            // 拍摄+存储卡
            return PERMISSION_GROUP_CAM_STOR;
        } else if (permissions.length == 1 && containCamera) {
            // 拍摄权限
            return PERMISSION_GROUP_CAMERA;
        } else if (permissions.length == 2 && containRCard && containWCard) {
            // 存储卡权限
            return PERMISSION_GROUP_STORAGE;
        } else {
            // 其它情况
            return PERMISSION_GROUP_COMMON;
        }
    }

    /**
     * 权限相关统计事件
     * org_req 从 Activity 内部请求权限
     * req_cb  系统权限申请回调
     * @param permissions 涉及的权限列表
     * @param type 事件类型
     * @param rst 回调状态
     */
    public final void trackPermissionEvent(@NonNull String[] permissions, String type, String rst) {
        // "act" is the event type, "rst" is added only when non-empty, and "type" is the group
        // tag; a JSONException drops the event without logging anything.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("act", type);
            if (!TextUtils.isEmpty(rst)) {
                jsonObject.put("rst", rst);
            }
            jsonObject.put("type", getPermissionGroup(permissions));
            EventLogger.getInstance(this).logEvent("cpr", jsonObject);
        } catch (JSONException ignored) {}
    }

    /*** 权限申请回调 */
    public interface PermissionCallback {
        void onPermissionsGranted();
        void onPermissionDenied(@NonNull String[] permissions, boolean needGoToSettings);
    }

    /**
     * 发起权限请求
     * @param permissions 权限列表
     * @param callback 权限回调
     */
    public final void doRequestPermissions(@NonNull String[] permissions,
                                           @Nullable final PermissionCallback callback,
                                           boolean requestNow) {
        // An empty list counts as success: the callback runs at once and no event is logged.
        if (permissions.length == 0) {
            if (callback != null) {
                callback.onPermissionsGranted();
            }
            return;
        }

        // A call within 300 ms of the last system result returns without invoking the callback, so
        // the caller gets no answer for that request.
        if (System.currentTimeMillis() - lastRequestTime < 300) {
            // 防止短时间内多次申请权限
            return;
        }

        // Zeroing requestCount makes the next rationale or settings dialog call land on an odd
        // count and show.
        if (requestNow) {
            requestCount = 0;
        }

        // Only permissions the helper does not report as granted are requested; if none remain,
        // just the already_granted event and the success callback happen.
        List<String> requestList = new ArrayList<>();
        for (String permission : permissions) {
            if (!PermissionUtils.isGranted(permission)) {
                requestList.add(permission);
            }
        }

        if (requestList.isEmpty()) {
            // 待请求的权限列表为空，权限均已授予，直接回调通知
            trackPermissionEvent(permissions, "req_cb", "already_granted");
            if (callback != null) {
                callback.onPermissionsGranted();
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The request code is the current number of waiting callbacks, e.g. 0 when none
                // wait; with a null callback nothing is stored, so the result for that code is
                // later ignored.
                final int requestCode = pendingCallbacks.size();
                if (callback != null) {
                    pendingCallbacks.put(requestCode, callback);
                }

                String[] requestArr = requestList.toArray(new String[requestList.size()]);
                // The event uses only the missing permissions, so its group tag can differ from
                // the caller's: asking for ALL_PERMISSIONS with camera already granted logs
                // storage.
                trackPermissionEvent(requestArr, "org_req", null);
                ActivityCompat.requestPermissions(this, requestArr, requestCode);
            } else {
                // Below API 23 there is no runtime prompt; the settings dialog path is used and
                // the callback is never invoked here.
                showPermissionTipDialog(PermissionUtils.toArray(requestList));
            }
        }
    }

    @Override
    public void onDestroy() {
        // Drops the dialog and every waiting callback before teardown; results still outstanding
        // will find no callback.
        if (permissionDialog != null) {
            permissionDialog.cancel();
            permissionDialog = null;
        }
        if (pendingCallbacks != null) {
            pendingCallbacks.clear();
            pendingCallbacks = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Stamped before the callback lookup, so any result, even one with no callback, starts the
        // 300 ms throttle window.
        lastRequestTime = System.currentTimeMillis();
        PermissionCallback callback = pendingCallbacks.get(requestCode);
        if (callback == null) {
            return;
        }

        // Removed before the callback runs, so a request started from inside the callback sees the
        // smaller map size when choosing its code.
        pendingCallbacks.remove(requestCode);

        // The platform delivers empty result arrays when the request is interrupted; in that case
        // the callback has already been removed and is never called.
        if (grantResults.length > 0) {
            // Denials are recomputed by the helper from the permission names rather than read from
            // grantResults.
            String[] deniedPermissions = PermissionUtils.filterDenied(permissions);
            if (deniedPermissions.length == permissions.length) {
                // With two permissions, both denied logs "deny2" and one granted logs "allow1_2".
                String deny = "deny" + permissions.length;
                trackPermissionEvent(permissions, "req_cb", deny);
            } else {
                String allow = "allow" + (permissions.length - deniedPermissions.length) + "_" + permissions.length;
                trackPermissionEvent(permissions, "req_cb", allow);
            }

            if (deniedPermissions.length > 0) {
                // 权限被拒绝，判断是否需要重定向去设置页面
                boolean needGoToSettings = false;
                // One denied permission for which the system says no rationale should be shown,
                // meaning its prompt will not appear again, is enough to send the caller to
                // settings.
                for (String denied : deniedPermissions) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, denied)) {
                        needGoToSettings = true;
                        break;
                    }
                }

                callback.onPermissionDenied(deniedPermissions, needGoToSettings);
            } else {
                callback.onPermissionsGranted();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // needsDelayedCheck is set only by the settings dialog button, so this runs on the return
        // from system settings; the 2000 ms delay lets the permission state settle first.
        if (needsDelayedCheck) {
            final PermissionBaseActivity activity = this;

            // 从系统设置界面返回后，延迟校验权限状态
            MainApplication.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The activity may have been closed during the delay.
                    if (activity.isFinishing()) {
                        return;
                    }
                    // Uses the permissions the last settings dialog was shown for and keeps those
                    // the helper still reports as denied.
                    String[] meetPermissions = PermissionUtils.getDeniedPermissions(activity, activity.pendingPermissions);
                    int size = meetPermissions.length;
                    if (size > 0) {
                        // requestNow false keeps requestCount, so the follow-up dialogs keep
                        // alternating; on a further denial this callback passes itself to the
                        // rationale dialog, so each later denial makes the same choice again.
                        PermissionBaseActivity.invokePermissionRequest(
                                activity,
                                meetPermissions,
                                new PermissionCallback() {
                                    @Override
                                    public void onPermissionsGranted() {}

                                    @Override
                                    public void onPermissionDenied(@NonNull String[] permissions, boolean needGoToSettings) {
                                        if (needGoToSettings) {
                                            showPermissionTipDialog(permissions);
                                        } else {
                                            showRationaleDialog(permissions, this);
                                        }
                                    }
                                },
                                false);
                    }
                }
            }, 2000);

            // Cleared synchronously, so further resumes before the delayed check runs do not queue
            // another check.
            needsDelayedCheck = false;
        }
    }

    /**
     * 是否显示本弹框
     * flag：权限请求次数对2取模，奇数次弹框
     * 显示后 return true，否则 return false
     * @param permissions 待校验权限
     * @param callback 权限请求回调
     */
    public boolean showRationaleDialog(@NonNull String[] permissions, final PermissionCallback callback) {
        // Null or empty input returns false without advancing the counter.
        if (permissions == null || permissions.length <= 0) {
            return false;
        }

        // The counter is shared with showPermissionTipDialog: from 0, the first call makes it 1
        // and shows, the second makes 2 and returns false, the third shows again.
        requestCount = requestCount + 1;
        if (requestCount % 2 == 0) {
            return false;
        }

        String permissionGroup = getPermissionGroup(permissions);
        switch (permissionGroup) {
            // cam_stor and common keep requestMode unchanged; common reuses the camera image.
            case PERMISSION_GROUP_CAM_STOR:
                showRationaleDialogWithCallback(getString(R.string.permission_dialog_desp_camera_storage),
                        R.drawable.permission_camera,
                        PERMISSION_GROUP_CAM_STOR,
                        callback);
                break;
            case PERMISSION_GROUP_CAMERA:
                requestMode = modeCamera;
                showRationaleDialogWithCallback(getString(R.string.permission_dialog_desp_camera),
                        R.drawable.permission_camera,
                        PERMISSION_GROUP_CAMERA,
                        callback);
                break;
            case PERMISSION_GROUP_STORAGE:
                requestMode = modeStorage;
                showRationaleDialogWithCallback(getString(R.string.permission_dialog_desp_storage),
                        R.drawable.permission_storage,
                        PERMISSION_GROUP_STORAGE,
                        callback);
                break;
            case PERMISSION_GROUP_COMMON:
            default:
                showRationaleDialogWithCallback(getString(R.string.permission_dialog_desp_common),
                        R.drawable.permission_camera,
                        PERMISSION_GROUP_COMMON,
                        callback);
                break;
        }

        // True means a dialog is now showing; the callback only runs once its button triggers a
        // request.
        return true;
    }

    public void checkAndRequestPermissions(@NonNull String[] permissions) {
        // The helper decides whether only the settings page can grant these permissions.
        boolean needGoToSetting = PermissionUtils.shouldGoToSettings(this, permissions);
        if (needGoToSetting) {
            showPermissionTipDialog(permissions);
        } else {
            // A denial after the rationale either leads to the settings dialog or to a second
            // rationale with a null callback, whose result is then ignored because no callback is
            // stored.
            showRationaleDialog(permissions, new PermissionCallback() {
                @Override
                public void onPermissionsGranted() {

                }

                @Override
                public void onPermissionDenied(@NonNull String[] permissions, boolean needGoToSettings) {
                    if (needGoToSettings) {
                        showPermissionTipDialog(permissions);
                    } else {
                        showRationaleDialog(permissions, null);
                    }
                }
            });
        }
    }

    /**
     * 带请求权限回调的弹框
     *
     * @param tip      弹框主文案
     * @param tipImg   图片资源
     * @param callback 请求权限回调
     */
    public void showRationaleDialogWithCallback(String tip, Integer tipImg,
                                                final String permissionGroup,
                                                final PermissionCallback callback) {
        // The dialog is stored in the field so onDestroy and getPermissionDialog can reach it.
        permissionDialog = new PermissionDialog.Builder(this)
                .setMessage(tip)
                .setPermissionGroup(permissionGroup)
                .setImage(tipImg)
                .setButtonListener(new PermissionDialog.ButtonListener() {
                    @Override
                    public void onClick() {
                        permissionDialog.dismiss();
                        // The button requests a fixed set chosen by group tag rather than the
                        // permissions passed in: cam gives CAMERA only, cam_stor all three, and
                        // storage and common give READ and WRITE.
                        String[] requestPermissions = STORAGE_PERMISSIONS;
                        if (PERMISSION_GROUP_CAMERA.equals(permissionGroup)) {
                            requestPermissions = new String[]{"android.permission.CAMERA"};
                        } else if (PERMISSION_GROUP_CAM_STOR.equals(permissionGroup)) {
                            requestPermissions = ALL_PERMISSIONS;
                        }
                        // requestNow false keeps requestCount, so a denial handled by the callback
                        // continues the odd and even alternation.
                        invokePermissionRequest(PermissionBaseActivity.this,
                                requestPermissions, callback, false);
                    }
                }).build();
        permissionDialog.show();

        // Attached after show; any dismissal, including the button's own, sets the shared
        // PermissionState flag.
        permissionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                PermissionState.dialogDismissed = true;
            }
        });
    }

    /**
     * 带跳转系统设置界面按钮的弹框
     *
     * @param tip 主文案
     * @param tipImg 图片资源
     */
    public final void showGoToSettingsDialog(String tip, Integer tipImg, String permissionGroup) {
        permissionDialog = new PermissionDialog.Builder(this)
                .setMessage(tip)
                .setPermissionGroup(permissionGroup)
                .setImage(tipImg)
                .setButtonText(R.string.permission_dialog_btn_goto)
                .setButtonListener(new PermissionDialog.ButtonListener() {
                    @Override
                    public void onClick() {
                        // Set before leaving so onResume on return runs the delayed re-check.
                        setNeedsDelayedCheck(PermissionBaseActivity.this, true);
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        // If no activity handles the intent the failure is ignored; the flag stays
                        // set, so the next onResume still re-checks.
                        try {
                            startActivity(intent);
                        } catch (Exception ignored) { }

                        permissionDialog.dismiss();
                    }
                }).build();
        permissionDialog.show();
    }

    /**
     * 展示权限说明弹框
     * @param permissions 待检查权限列表
     */
    public boolean showPermissionTipDialog(String[] permissions) {
        // Same counter gating as showRationaleDialog: null or empty returns false, and
        // even-numbered calls show nothing.
        if (permissions == null || permissions.length <= 0) {
            return false;
        }

        requestCount = requestCount + 1;
        if (requestCount % 2 == 0) {
            return false;
        }

        String permissionGroup = getPermissionGroup(permissions);
        switch (permissionGroup) {
            case PERMISSION_GROUP_CAM_STOR:
                showGoToSettingsDialog(getString(R.string.permission_dialog_desp_camera_storage),
                        R.drawable.permission_camera,
                        PERMISSION_GROUP_CAM_STOR);
                break;
            case PERMISSION_GROUP_CAMERA:
                requestMode = modeCamera;
                showGoToSettingsDialog(getString(R.string.permission_dialog_desp_camera),
                        R.drawable.permission_camera,
                        PERMISSION_GROUP_CAMERA);
                break;
            case PERMISSION_GROUP_STORAGE:
                requestMode = modeStorage;
                showGoToSettingsDialog(getString(R.string.permission_dialog_desp_storage),
                        R.drawable.permission_storage,
                        PERMISSION_GROUP_STORAGE);
                break;
            case PERMISSION_GROUP_COMMON:
            default:
                showGoToSettingsDialog(getString(R.string.permission_dialog_desp_common),
                        R.drawable.permission_camera,
                        PERMISSION_GROUP_COMMON);
                break;
        }

        // Recorded only when the dialog actually shows, and holds the caller's list, not the
        // group's fixed set.
        pendingPermissions = permissions;
        return true;
    }

    /**
     * 从 Activity 内部请求权限
     * @param permissions 待申请权限列表
     * @param callback 请求回调接口
     */
    public void resetAndRequestPermissions(@NonNull String[] permissions,
                                           @Nullable final PermissionCallback callback) {
        // requestNow true resets requestCount so the first dialog after this request is shown.
        doRequestPermissions(permissions, callback, true);
    }

    /**
     * 发起权限请求
     *
     * @param activity      Activity
     * @param permissions   待申请权限列表
     * @param callback      权限请求回调
     */
    public static void invokePermissionRequest(PermissionBaseActivity activity,
                                               @NonNull String[] permissions,
                                               final PermissionCallback callback,
                                               boolean requestNow) {
        // Static forwarder; the callback and requestNow reach doRequestPermissions as given.
        activity.doRequestPermissions(permissions, callback, requestNow);
    }

    /**
     * 是否需要延迟检查
     * @param needsDelayedCheck 标识
     * @return true or false
     */
    public static boolean setNeedsDelayedCheck(PermissionBaseActivity activity,
                                               boolean needsDelayedCheck) {
        // Returns its argument so callers can use the new value directly.
        activity.needsDelayedCheck = needsDelayedCheck;
        return needsDelayedCheck;
    }

    /**
     * 获取权限请求弹框
     * @param activity Activity
     * @return PermissionDialog
     */
    public static PermissionDialog getPermissionDialog(PermissionBaseActivity activity) {
        // May be null before any dialog is shown and after onDestroy.
        return activity.permissionDialog;
    }

    /**
     * 获取待申请权限列表
     * @param activity Activity
     * @return 待申请权限数组
     */
    public static String[] getPendingPermissions(PermissionBaseActivity activity) {
        // Null until showPermissionTipDialog has shown a dialog.
        return activity.pendingPermissions;
    }
}
