/*
 * Asks for camera and storage permissions and reacts to the answers. requestPermissions filters
 * out granted ones, then asks the system and keeps the callback under a request code until
 * onRequestPermissionsResult looks it up; below Android M it shows a settings dialog instead.
 * Denials lead to a retry dialog or a settings dialog, and after a return from settings onResume
 * re-checks the remembered permissions. requestCount is shared by both dialogs, so only every
 * other call shows one.
 */
package app.core;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import android.text.TextUtils;
import android.util.SparseArray;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.photowonder.BaseActivity;
import com.pritenia.photo.photowonder.MainApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(Build.VERSION_CODES.M)
public abstract class PermissionBaseActivity extends BaseActivity

{

	private static final String TAG = "PermissionBaseActivity";

	public static final String EXTRA_PERMISSION_DENIED = "extra_permission_denied";

	public static String[] ALL_PERMISSIONS = {Manifest.permission.CAMERA,
		Manifest.permission.READ_EXTERNAL_STORAGE,
		Manifest.permission.WRITE_EXTERNAL_STORAGE};

	public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
		Manifest.permission.WRITE_EXTERNAL_STORAGE};

	private PermissionDialog permissionDialog;

	/**
	 * Pending callbacks keyed by request code; onDestroy sets this to null, which the delayed
	 * check in onResume tests before going on.
	 */
	private SparseArray < PermissionCallback > callbacks = new SparseArray < > ();

	/**
	 * Time of the last permission result; requests made within 300 ms of it are dropped.
	 */
	private long lastRequestTime = 0;

	/**
	 * Counts dialog attempts: 1 shows a dialog, 2 skips it, 3 shows again. requestPermissions
	 * resets it to 0, internal retries do not.
	 */
	private int requestCount = 0;

	/**
	 * Set when the settings page is opened so that the next onResume re-checks pendingPermissions
	 * once.
	 */
	private boolean pendingSettingsReturn = false;

	private String[] pendingPermissions = null;

	private int permissionMode = - 1;

	private int MODE_CAMERA = 0;

	private int MODE_STORAGE = 1;

	/**
	 * Classifies a request by its exact contents: {CAMERA} gives cam, {READ, WRITE} gives storage,
	 * all three give cam_stor, and anything else, such as {CAMERA, READ}, gives common. The length
	 * checks keep larger sets from matching a smaller type.
	 */
	private String getPermissionType(final String[] permissions)
	{
		boolean isCam = false, isWriteStor = false, isReadStor = false;

		for(String perm : permissions)
		{

			if(Manifest.permission.CAMERA.equals(perm)) { isCam = true; }

			else if(Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(perm)) { isWriteStor = true; }

			else if(Manifest.permission.READ_EXTERNAL_STORAGE.equals(perm)) { isReadStor = true; }
		}

		if(permissions.length == 3 && isCam && isReadStor && isWriteStor)
		{
			return "cam_stor";
		}
		else if(permissions.length == 1 && isCam)
		{
			return "cam";
		}
		else if(permissions.length == 2 && isReadStor && isWriteStor)
		{
			return "storage";
		}
		else
		{
			return "common";
		}
	}

	/**
	 * Logs an analytics event named cpr with the action, the optional result and the permission
	 * type; a JSON error drops the event.
	 */
	private void reportEvent(String[] permissions, String action, String result)
	{
		try
		{

			JSONObject json = new JSONObject();

			json.put("act", action);

			if(!TextUtils.isEmpty(result))
			{json.put("rst", result);}

			String type = getPermissionType(permissions);
			json.put("type", type);
			Analytics.getInstance(PermissionBaseActivity.this).logEvent("cpr", json);
		}
		catch(JSONException e) {}
	}

	private void requestPermissionsInternal(final String[] permissions, PermissionCallback callback, boolean reset)
	{
		// An empty array counts as granted at once.
		if(permissions.length == 0)
		{
			if(callback != null)
			{
				callback.onGranted();
			}
			return;
		}
		// A call within 300 ms of the last result returns without reaching the callback.
		if(System.currentTimeMillis() - lastRequestTime < 300)
		{
			return;
		}
		// Only public requests reset the dialog alternation; retries from dialogs and from
		// onResume keep counting.
		if(reset)
		{
			requestCount = 0;
		}
		final List < String > req = new ArrayList < > ();
		for(String perm : permissions)
		{
			if(! PermissionUtils.isGranted(perm))
			{
				req.add(perm);
			}
		}
		if(req.isEmpty())
		{
			reportEvent(permissions, "req_cb", "already_granted");
			if(callback != null)
			{
				callback.onGranted();
			}
		}
		else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			// The request code is the number of callbacks still pending, so with none pending it
			// is 0. Without a callback nothing is stored, and the result is later ignored.
			int requestCode = callbacks.size();
			if(callback != null)
			{
				callbacks.put(requestCode, callback);
			}
			String[] reqs = req.toArray(new String[req.size()]);
			reportEvent(reqs, "org_req", null);
			ActivityCompat.requestPermissions(this, reqs, requestCode);
		}
		else
		{
			// Below Android M there is no runtime request, so the settings dialog is shown
			// instead.
			showPermissionDialog(PermissionUtils.toArray(req));
		}
	}

	/**
	 * Builds a dialog whose button opens this app's system details page and marks the activity to
	 * re-check permissions on return.
	 */
	private void showSettingsDialog(String title, Integer res, String type)
	{
		permissionDialog = new PermissionDialog.Builder(this)
			.setMessage(title)
			.setType(type)
			.setIcon(res)
			.setButtonText(R.string.permission_dialog_btn_goto)
			.setButtonListener(new PermissionDialog.ButtonListener()
		{
			@Override
			public void onClick()
			{
				pendingSettingsReturn = true;
				Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
				Uri uri = Uri.fromParts("package", getPackageName(), null);
				intent.setData(uri);
				// If starting the settings page throws, the exception is dropped, but the dialog
				// still closes.
				try
				{
					startActivity(intent);
				}
				catch(Exception e) {}
				permissionDialog.dismiss();
			}
		}).build();

		permissionDialog.show();
	}

	public void requestPermissions(final String[] permissions, PermissionCallback callback)
	{
		requestPermissionsInternal(permissions, callback, true);
	}

	/**
	 * Shows a retry dialog and returns true, or returns false for a null or empty array or on
	 * every second call.
	 */
	public boolean showRationaleDialogWithCallback(final String[] permissions, final PermissionCallback callback)
	{
		if(permissions == null || permissions.length <= 0)
		{
			return false;
		}
		else
		{
			requestCount++;
			if(requestCount % 2 == 0)
			{
				return false;
			}
			String type = getPermissionType(permissions);
			switch(type)
			{
				case "cam_stor":
					showRetryDialog(getString(R.string.permission_dialog_desp_camera_storage), R.drawable.permission_camera, type, callback);
					break;
				case "cam":
					permissionMode = MODE_CAMERA;
					showRetryDialog(getString(R.string.permission_dialog_desp_camera), R.drawable.permission_camera, type, callback);
					break;
				case "storage":
					permissionMode = MODE_STORAGE;
					showRetryDialog(getString(R.string.permission_dialog_desp_storage), R.drawable.permission_storage, type, callback);
					break;
				default:
					showRetryDialog(getString(R.string.permission_dialog_desp_common), R.drawable.permission_camera, "common", callback);
					break;
			}
			return true;
		}
	}

	/**
	 * Permanently denied permissions go straight to the settings dialog; others get a retry dialog
	 * whose callback moves to settings after a never-ask-again denial or otherwise shows the retry
	 * dialog again.
	 */
	public void requestPermissionsIfNeeded(@NonNull final String[] permissions)
	{
		if(PermissionUtils.isPermanentlyDenied(this, permissions))
		{
			showPermissionDialog(permissions);
		}
		else
		{
			showRationaleDialogWithCallback(permissions, new PermissionCallback()
			{
				@Override
				public void onDenied(String[] permissions, boolean notAskAgain)
				{
					if(notAskAgain)
					{
						showPermissionDialog(permissions);
					}
					else
					{
						showRationaleDialogWithCallback(permissions, null);
					}
				}

				@Override
				public void onGranted()
				{

				}
			});
		}
	}

	@Override
	public void onDestroy()
	{
		if(permissionDialog != null)
		{
			permissionDialog.cancel();
			permissionDialog = null;
		}

		// Setting callbacks to null marks the activity as destroyed for the delayed check posted
		// by onResume.
		if(callbacks != null)
		{
			callbacks.clear();
			callbacks = null;
		}
		super.onDestroy();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		lastRequestTime = System.currentTimeMillis();
		PermissionCallback callback = callbacks.get(requestCode);
		if(callback == null)
		{
			return;
		}
		// Removing the entry frees its request code; when grantResults is empty, as after an
		// interrupted request, the callback is dropped without being called.
		callbacks.remove(requestCode);
		if(grantResults.length > 0)
		{
			String[] permDenied = PermissionUtils.filterDenied(permissions);
			// For two permissions with one denied the logged result is allow1_2; with both denied
			// it is deny2.
			if(permDenied.length == permissions.length)
			{
				reportEvent(permissions, "req_cb", "deny" + permissions.length);
			}
			else
			{
				reportEvent(permissions, "req_cb", "allow" + (permissions.length - permDenied.length) + "_" + permissions.length);
			}
			if(permDenied.length > 0)
			{
				// A denied permission for which the system would show no rationale means it will
				// not be asked for again, so one such permission sets the flag for the whole call.
				boolean notAskAgain = false;
				for(String perm : permDenied)
				{
					boolean should = ActivityCompat.shouldShowRequestPermissionRationale(this, perm);
					if(! should)
					{
						notAskAgain = true;
						break;
					}
				}
				callback.onDenied(permDenied, notAskAgain);
			}
			else
			{
				callback.onGranted();
			}
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		if(pendingSettingsReturn)
		{
			// The check runs 2 seconds after resuming and is skipped if the activity is finishing
			// or destroyed.
			MainApplication.postToMainDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					if(isFinishing() || callbacks == null)
						return;
					String[] left = PermissionUtils.getDeniedPermissions(PermissionBaseActivity.this, pendingPermissions);
					if(left.length > 0)
					{
						// A new denial re-opens the settings or retry dialog and passes this same
						// callback on.
						requestPermissionsInternal(left, new PermissionCallback()
						{
							@Override
							public void onGranted()
							{
							}

							@Override
							public void onDenied(String[] permissions, boolean notAskAgain)
							{
								if(notAskAgain)
								{
									showPermissionDialog(permissions);
								}
								else
								{
									showRationaleDialogWithCallback(permissions, this);
								}
							}
						}, false);
					}
				}
			}, 2000L);
			pendingSettingsReturn = false;
		}
	}

	/**
	 * The button asks again for a fixed set chosen by type, not the exact permissions that were
	 * denied; cam_stor and common both ask for all three.
	 */
	public void showRetryDialog(String title, Integer res, final String type, final PermissionCallback callback)
	{
		permissionDialog = new PermissionDialog.Builder(this)

			.setMessage(title)
			.setType(type)
			.setIcon(res)
			.setButtonListener(new PermissionDialog.ButtonListener()
		{
			@Override
			public void onClick()
			{
				permissionDialog.dismiss();
				// The retry asks for the permissions of the type the dialog showed.
				requestPermissionsInternal("storage".equals(type) ? STORAGE_PERMISSIONS
					: "cam".equals(type) ? new String[] {Manifest.permission.CAMERA} : ALL_PERMISSIONS, callback, false);
			}
		}).build();

		permissionDialog.show();
		// The listener is added after show and records in a shared flag that a permission dialog
		// was dismissed.
		permissionDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
		{
			@Override
			public void onDismiss(DialogInterface dialog)
			{
				AppFlags.permissionDialogDismissed = true;
			}
		});
	}

	/**
	 * Same alternation and null or empty handling as the retry dialog, but the button leads to
	 * settings; the permissions are remembered for the check in onResume.
	 */
	public boolean showPermissionDialog(String[] permissions)
	{
		if(permissions == null || permissions.length <= 0)
		{
			return false;
		}
		else
		{
			requestCount++;
			if(requestCount % 2 == 0)
			{
				return false;
			}

			String type = getPermissionType(permissions);

			switch(type)
			{
				case "cam_stor":
					showSettingsDialog(getString(R.string.permission_dialog_desp_camera_storage), R.drawable.permission_camera, type);
					break;
				case "cam":
					permissionMode = MODE_CAMERA;
					showSettingsDialog(getString(R.string.permission_dialog_desp_camera), R.drawable.permission_camera, type);
					break;
				case "storage":
					permissionMode = MODE_STORAGE;
					showSettingsDialog(getString(R.string.permission_dialog_desp_storage), R.drawable.permission_storage, type);
					break;
				default:
					showSettingsDialog(getString(R.string.permission_dialog_desp_common), R.drawable.permission_camera, "common");
					break;
			}
			this.pendingPermissions = permissions;
			return true;
		}
	}

	/**
	 * onDenied receives only the denied permissions and whether any of them will not be asked for
	 * again.
	 */
	public interface PermissionCallback
	{
		void onGranted();

		void onDenied(String[] permissions, boolean notAskAgain);
	}

}
