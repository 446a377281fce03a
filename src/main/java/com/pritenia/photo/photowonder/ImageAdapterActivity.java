/*
 * Hosts the photo editor for one image. An intent built by start or startWithFunction carries the
 * image Uri, source flags, an effect id and a function name into onCreate. onCreate creates the
 * EditLayoutController and a FileUtils loader, registers this activity as the loader's callbacks
 * and starts the load. The loader is given ResultHandler, and the load result comes back through
 * onBitmapLoaded, which seeds the edit history, sizes the edit area and opens a product chosen by
 * the function. While the activity is started, a local ACTION_EXIT broadcast makes the editor go
 * back and then lets it run pendingLauncher once the edit is discarded.
 */
package com.pritenia.photo.photowonder;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.go.purchase.PurchaseMgr;
import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.buy.BuyActivity;
import com.pritenia.photo.material.utils.ProductType;
import com.pritenia.photo.resultpage.SingleCardResultActivity;
import com.pritenia.photo.view.TopBarLayout;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import app.core.Analytics;
import com.pritenia.photo.photowonder.BaseActivity;
import app.core.CrashHelper;
import app.core.EditLayoutController;
import app.core.EffectConfig;
import app.core.FileUtils;
import app.core.Logger;
import app.core.NetworkUtils;
import app.core.PhotoTouchController;
import app.core.ScreenUtil;
import app.core.SettingUtil;
import app.core.ThrowableHandler;
import app.core.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageAdapterActivity extends BaseActivity implements FileUtils.LoadCallback {

    /**
     * Extra key naming the caller. It is read into mResultFrom, which is logged in openResult and
     * must be non-null for the function extra to pick a product in onBitmapLoaded.
     */
    private static final String KEY_RESULT_FROM = "result_from";
    /**
     * Static flags copied from the launch intent in onCreate and cleared in onDestroy, so other
     * classes can read how the current image arrived.
     */
    public static boolean isFromGallery;
    public static boolean isFromCamera;
    public static boolean isFromPwCamera;

    private static final int REQUEST_BACK_DIALOG = 1;
    private static final int REQUEST_PICK_IMAGE = 2;
    private static final int REQUEST_SAVE = 6;
    /**
     * The only rst value onBitmapLoaded treats as success; negative values and a null bitmap take
     * the failure path.
     */
    public static final int LOAD_SUCCESS = 0;
    private EditLayoutController editor;
    public static final String KEY_EFFECT_CLASS_NAME = "EFFECT_CLASS_NAME";
    public static final String KEY_FROM_CAMERA = "fromcamera";
    public static final String KEY_PW_CAMERA = "pwcamera";
    public static final String KEY_IS_FROM_GALLERY = "IsFromGallery";
    public static final int VALUE_ONE = 1;
    private final static String TAG = "ImageAdapterActivity";

    private boolean mLoaded;
    private FileUtils mLoader;
    /**
     * True from onResume until onStop; sendExitBroadcast does nothing while it is false.
     */
    public static boolean resumed = false;
    /**
     * Set by onNewIntent and cleared at the end of onCreate; while set, onResume skips the
     * rotation reset.
     */
    private boolean mNewIntent;
    /**
     * Run by ExitReceiver's discard listener. It is static and is not cleared in this class, so a
     * launcher set once stays for later instances.
     */
    public static IntentLauncher pendingLauncher;
    public static final String ACTION_EXIT = "BROADCAST_PHOTO_WONDER_EXIT_ACTION";
    public static final int REQUEST_PURCHASE = 100;
    private ExitReceiver mExitReceiver = new ExitReceiver();
    /**
     * Effect id from KEY_EFFECT_CLASS_NAME, 0 when the extra is absent, which is the case when
     * start is called with resourceId 0.
     */
    public int mEffectClassName;
    private String mFunction;
    private String mResultFrom;
    private boolean mFromDeeplinkNoti;
    private boolean mFromDeeplink;

    /**
     * Handler handed to the loader. The weak reference keeps a queued message from holding a
     * finished activity, and messages that arrive after the activity is collected are dropped.
     */
    public static class ResultHandler extends Handler {
        // Holds the activity through a weak reference.
        private final WeakReference<ImageAdapterActivity> activityRef;

        public ResultHandler(ImageAdapterActivity activity) {
            activityRef = new WeakReference<ImageAdapterActivity>(activity);
        }

        public ImageAdapterActivity getActivity() {
            return this.activityRef.get();
        }

        @Override
        public void handleMessage(Message msg) {
            ImageAdapterActivity activity = getActivity();
            // Only what == 1 is handled: arg1 and the bitmap in obj go back to the loader's
            // onImageDecoded. If that throws, including a failed Bitmap cast, the call is repeated
            // with a null bitmap so the loader still gets an answer.
            if (msg.what == 1 && activity != null) {
                try {
                    ImageAdapterActivity.getLoader(activity).onImageDecoded(
                            msg.arg1, (Bitmap) msg.obj);
                } catch (Exception e) {
                    e.printStackTrace();
                    ImageAdapterActivity.getLoader(activity).onImageDecoded(msg.arg1, null);
                }
            }
        }
    }

    private Handler mHandler = new ResultHandler(this);

    public static FileUtils getLoader(ImageAdapterActivity ia) {
        return ia.mLoader;
    }

    /**
     * Sent through LocalBroadcastManager, so it reaches only receivers registered in this process,
     * such as ExitReceiver between onStart and onStop.
     */
    public static void sendExitBroadcast() {
        if (resumed) {
            LocalBroadcastManager.getInstance(MainApplication.getInstance())
                    .sendBroadcast(new Intent(ACTION_EXIT));
        }
    }

    /**
     * Copies the caller's "activity_enter" int onto the new intent. A caller intent without the
     * extra gives 0, and 2 is used only when the caller has no intent. For example, a caller
     * started with activity_enter 5 passes 5 on, which openResult later checks.
     */
    private static void putActivityEnter(Activity activity, Intent intent) {
        if (activity != null && intent != null) {
            Intent callerIntent = activity.getIntent();
            int enterFrom = 2;
            if (callerIntent != null) {
                enterFrom = callerIntent.getIntExtra("activity_enter", 0);
            }
            intent.putExtra("activity_enter", enterFrom);
        }
    }

    private void setMinBrightness() {
        WindowManager.LayoutParams layout = getWindow().getAttributes();
        // Raises only an explicit brightness between 0 and 0.8. For example, 0.5 becomes 0.8,
        // while a negative value (the system default) or 0 stays as it is.
        if (layout.screenBrightness < 0.8f && layout.screenBrightness > 0.f) {
            layout.screenBrightness = 0.8f;
        }
        getWindow().setAttributes(layout);
    }

    /**
     * Wraps an intent that launch starts from the application context; a null intent makes launch
     * do nothing.
     */
    public static class IntentLauncher {
        private Intent intent;

        public IntentLauncher(Intent intent) {
            this.intent = intent;
        }

        public void launch() {
            if (intent != null) {
                MainApplication.getInstance().startActivity(intent);
            }
        }
    }

    public static void setLauncher(IntentLauncher launcher) {
        ImageAdapterActivity.pendingLauncher = launcher;
    }

    /**
     * Same as startWithFunction with an empty function, so onBitmapLoaded opens the default
     * product.
     */
    public static void start(Activity context, Uri imageUri, boolean fromCamera, int resourceId,
            String from) {
        startWithFunction(context, imageUri, fromCamera, resourceId, from, "");
    }

    /**
     * Starts the editor for a result with request code 0. When from is non-null, the function
     * values "remover", "water" and "clone" each select a product in onBitmapLoaded.
     */
    public static void startWithFunction(Activity context, Uri imageUri, boolean fromCamera,
            int resourceId, String from, String function) {
        Intent intent = new Intent(context, ImageAdapterActivity.class);
        intent.putExtra(KEY_FROM_CAMERA, fromCamera);
        intent.putExtra("function", function);
        intent.putExtra(KEY_RESULT_FROM, from);
        if (resourceId != 0) {
            intent.putExtra(KEY_EFFECT_CLASS_NAME, resourceId);
        }
        intent.setData(imageUri);

        putActivityEnter(context, intent);
        context.startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_BACK_DIALOG) {
            if (resultCode == RESULT_OK) {
                Logger.error(TAG, "back_dialog_result_ok");
                finish();
            }
        } else if (requestCode == REQUEST_PICK_IMAGE) {
            if (resultCode == RESULT_OK) {
                // Opens a second editor for the picked Uri under "ImageUri" and leaves this one
                // open. A RESULT_OK without data or a Uri throws a NullPointerException here.
                Uri uri = data.getData();
                Intent intent = new Intent(this, ImageAdapterActivity.class);
                Logger.verbose(TAG, uri.toString());
                intent.putExtra("ImageUri", uri);
                startActivity(intent);
            }
        } else if (requestCode == REQUEST_SAVE) {
            // Closes only when the save screen returns "exit" true. If its net album save
            // succeeded, the history is first marked saved with the returned save_url.
            if (data != null && data.getBooleanExtra("exit", false)) {
                if (data.getBooleanExtra("net_album_save_succeeded", false)
                        && editor != null) {
                    editor.getHistoryManager().notifySaved(true,
                            (Uri) data.getParcelableExtra("save_url"));
                }
                finish();
            }
        } else if (requestCode == REQUEST_PURCHASE) {
            if (resultCode == BuyActivity.RESULT_PAID) {
                // Saving resumes only when the purchase screen returned RESULT_PAID and
                // PurchaseMgr reports a purchase.
                if (PurchaseMgr.isPurchased()) {
                    editor.saveImage();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With no editor, back is ignored instead of closing the activity.
        if (null != editor) {
            editor.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Placeholder view in the tab background colour, shown while the image loads.
        View view = new View(this);
        view.setBackgroundColor(getResources().getColor(
                R.color.retouch_edit_select_tab_bg));
        setContentView(view);
        JSONObject params = new JSONObject();
        try {
            params.put("page", "page_photowonder");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        Analytics.getInstance(this).logEvent("show", params);
        mFunction = getIntent().getStringExtra("function");
        mResultFrom = getIntent().getStringExtra(KEY_RESULT_FROM);
        // Any exception during setup is passed to ThrowableHandler and ends the activity instead
        // of crashing it.
        try {
            final SharedPreferences sp = getSharedPreferences("SETTING", 0);
            SettingUtil.setMotuPick(false);
            editor = new EditLayoutController(ImageAdapterActivity.this);
            getWindow().setFormat(PixelFormat.RGBA_8888);

            isFromGallery = getIntent().getBooleanExtra(KEY_IS_FROM_GALLERY, false);
            isFromCamera = getIntent().getBooleanExtra(KEY_FROM_CAMERA, false);
            isFromPwCamera = getIntent().getBooleanExtra(KEY_PW_CAMERA, false);

            mEffectClassName = getIntent().getIntExtra(KEY_EFFECT_CLASS_NAME, 0);

            CrashHelper.init(this);
            // A CRASH value of 1 in SETTING is reset to 0, and the loader is then built with fixed
            // 1800 by 1800 arguments with orientation left unlocked. Otherwise orientation is
            // locked to the current one and the first two entries of SettingUtil.getSelectedSize
            // are used.
            if (sp.getInt("CRASH", 0) == VALUE_ONE) {
                sp.edit().putInt("CRASH", 0).commit();
                mLoader = new FileUtils(1800, 1800);
            } else {
                Configuration config = getResources().getConfiguration();
                if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }

                int[] sizes = SettingUtil.getSelectedSize();
                mLoader = new FileUtils(sizes[0], sizes[1]);
            }

            // Both callbacks and the handler must be set before load, so that results reach
            // onBitmapLoaded and decoding goes through ResultHandler.
            mLoader.setLoadCallback(this);
            mLoader.setErrorCallback(this);
            mLoader.setHandler(mHandler);
            mLoader.load(this, FileUtils.getUriFromIntent(getIntent()));

        } catch (Exception e) {
            ThrowableHandler.ignore(e);
            finish();
        }
        mNewIntent = false;
        // The deeplink flags are read after the try, so they are set even when setup failed;
        // openResult forwards them.
        mFromDeeplinkNoti = getIntent().getBooleanExtra("from_deeplink_noti", false);
        mFromDeeplink = getIntent().getBooleanExtra("from_deeplink", false);
    }

    @Override
    public void onDestroy() {
        // The top bar is recycled before super.onDestroy. The loader callbacks are then detached
        // so a late load result cannot reach this destroyed instance.
        TopBarLayout topBar = editor != null ? editor.getTopBar() : null;
        if (topBar != null) {
            topBar.recycle();
        }

        super.onDestroy();

        if (mLoader != null) {
            mLoader.setLoadCallback(null);
            mLoader.setErrorCallback(null);
        }
        isFromGallery = false;
        isFromCamera = false;
        isFromPwCamera = false;
        if (null != editor) {
            editor.setDiscardListener(null);
        }
        editor = null;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key-up and returns false. Search is consumed. Menu toggles the
        // overlay and shows a hint when no overlay is visible after the swap, and any failure
        // finishes the editor.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_MENU) {
            try {
                if (editor != null) {
                    editor.swapVisibilities();
                    if (!editor.hasVisibleOverlay()) {
                        ToastUtil.showLong(R.string.press_menu_key);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (editor != null) {
                    editor.finishEditor();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mNewIntent = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Without a network connection, every resume finishes the activity; the rest of this
        // method still runs.
        if (!NetworkUtils.isConnected(this)) {
            finish();
        }
        // After a load, a resume that did not follow onNewIntent resets the rotation with -1.
        if (mLoaded && !mNewIntent) {
            if (null != editor && editor.getEditorController() != null) {
                editor.getEditorController().setRotation(-1);
            }
        }

        if (editor != null && editor.dialogShowing) {
            Analytics.getInstance(this)
                    .trackAction("kss", "sgs");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setMinBrightness();
        // Registered with the application context in onStart and removed in onStop, so only a
        // started instance reacts to ACTION_EXIT. The two calls must stay paired.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mExitReceiver,
                new IntentFilter(ACTION_EXIT));
    }

    @Override
    public void onStop() {
        super.onStop();
        resumed = false;
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mExitReceiver);
    }

    /**
     * Builds SingleCardResultActivity extras from the launch intent, then closes this screen.
     * share_uri is the saved uri, or the original when uri is null, and activity_enter is always
     * 1. For example, a launch with activity_enter 5 adds frommoremotu true.
     */
    public void openResult(Uri uri) {
        Intent intent = new Intent(this, SingleCardResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromCG", getIntent().getBooleanExtra("fromCG", false));
        bundle.putBoolean("fromcamera", getIntent().getBooleanExtra("fromcamera", false));
        Uri originuri = FileUtils.getUriFromIntent(getIntent());
        if (originuri != null) {
            bundle.putString("mOriginalPath", originuri.toString());
        }
        if (getIntent().getIntExtra("activity_enter", -1) == 5) {
            bundle.putBoolean("frommoremotu", true);
        }
        if (uri != null) {
            bundle.putString("share_uri", uri.toString());
        } else if (originuri != null) {
            bundle.putString("share_uri", originuri.toString());
        }
        bundle.putInt("activity_enter", 1);
        intent.putExtras(bundle);
        if (mFromDeeplinkNoti) {
            intent.putExtra("from_deeplink_noti", mFromDeeplinkNoti);
        }
        if (mFromDeeplink) {
            intent.putExtra("from_deeplink", mFromDeeplink);
        }
        Analytics.getInstance(this).logEvent("editor", mResultFrom);
        startActivity(intent);
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Logger.verbose(TAG, "!!!!!!!!!!!!!!!ORIENTATION_LANDSCAPE!!!!!!!!!!!!!!!!!!!!");

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Logger.verbose(TAG, "!!!!!!!!!!!!!!!ORIENTATION_PORTRAIT!!!!!!!!!!!!!!!!!!!!");

        }
    }

    /**
     * Inner class so it can reach editor. The discard listener is installed after onBackPressed
     * has run, so it covers only discards that happen after that call returns. An
     * ActivityNotFoundException from the launch is swallowed.
     */
    public class ExitReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (null != editor) {
                editor.onBackPressed();
                editor.setDiscardListener(new EditLayoutController.DiscardListener() {
                    @Override
                    public void onDiscard() {
                        try {
                            if (pendingLauncher != null) {
                                pendingLauncher.launch();
                            }
                        } catch (ActivityNotFoundException exc) {
                            // ignored
                        }
                    }
                });
            }
        }
    }

    /**
     * Does nothing while the rotate listener is active. Otherwise a hidden overlay is shown first,
     * an open IAP container is cleared next, and only then onBackClick runs. Any exception
     * finishes the editor.
     */
    public void handleBackPress() {
        try {
            if (editor != null && editor.getEditorController().rotateListener != null
                    && editor.getEditorController().rotateListener.isActive()) {
                return;
            }

            if (editor != null && !editor.hasVisibleOverlay()) {
                editor.swapVisibilities();
            } else if (editor != null && editor.hasIapContent()) {
                editor.clearIapContainer();
            } else if (editor != null) {
                editor.onBackClick();
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (editor != null) {
                editor.finishEditor();
            }
        }
    }

    @Override
    public void onBitmapLoaded(int rst, Bitmap bmp) {
        // Failure path: code -5 goes to CrashHelper, runs a GC and shows R.string.oom, and other
        // codes show open_error. Both end the activity. A positive rst with a bitmap matches
        // neither branch and is ignored.
        if (rst < 0 || bmp == null) {
            try {
                if (rst == -5) {
                    CrashHelper.handleCrash(editor.getEditorController());
                    System.gc();
                    ToastUtil.show(R.string.oom);
                } else {
                    Logger.verbose(TAG, "open error!!!~~~" + " rst:" + rst);
                    ToastUtil.show(R.string.open_error);
                }
            } catch (Exception e) {
                ThrowableHandler.ignore(e);
            }
            finish();
        } else if (rst == LOAD_SUCCESS && bmp != null) {
            try {
                mLoaded = true;
                // The home screen shows this photo as the recent edit until a save hides it.
                MainActivity.lastImageUri = FileUtils.getUriFromIntent(getIntent());
                // Orientation is locked to portrait once the image has loaded, whatever onCreate
                // chose.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // The loaded bitmap is stored at index 0 and marked saved with no Uri before the
                // editor attaches.
                editor.getHistoryManager().setBitmap(bmp, 0);
                editor.getHistoryManager().notifySaved(true, null);
                editor.attach(this);

                final float tabBarHeight = getResources().getDimension(R.dimen.retouch_edit_select_tab_size_height);
                final float topBarHeight = getResources().getDimension(R.dimen.top_layout_height);
                // Screen height minus the tab bar and top bar, truncated to int; for example, 1920
                // - 150 - 144 gives 1626.
                final int editAreaHeight =
                        (int) (ScreenUtil.getScreenHeight() - tabBarHeight - topBarHeight);
                // Read from "resource_id", which start and startWithFunction never set, so it is 0
                // for them.
                int resourceId = getIntent().getIntExtra("resource_id", 0);

                editor.getEditorController().init(editor, bmp, editAreaHeight, resourceId);

                // Remover and clone strengths are reset to 50 on each load.
                SettingUtil.setEffectRemover(50);
                SettingUtil.setEffectClone(50);
                // The function selects a product only when mResultFrom is non-null; for example,
                // "clone" opens CLONE_STAMP. A null from, or any other function, reaches
                // openProduct(null).
                if (mResultFrom != null) {
                    if ("remover".equals(mFunction)) {
                        editor.openProduct(ProductType.REMOVER_PEN);
                        return;
                    }
                    if ("water".equals(mFunction)) {
                        editor.openProduct(ProductType.WATER_REFLEX);
                        return;
                    }
                    if ("clone".equals(mFunction)) {
                        editor.openProduct(ProductType.CLONE_STAMP);
                        return;
                    }
                }
                editor.openProduct(null);
            } catch (OutOfMemoryError ex) {
                ThrowableHandler.ignore(ex);
                if (null != editor) {
                    CrashHelper.handleCrash(editor.getEditorController());
                }
            } catch (Exception e) {
                ThrowableHandler.ignore(e);
                finish();
            }
        }
    }

    public void applyEffect(EffectConfig config) {
        if (editor != null) {
            editor.applyEffectConfig(config);
        }
    }

    /**
     * Returns null once onDestroy has cleared the editor.
     */
    public PhotoTouchController getEditorView() {
        if (editor != null) {
            return editor.getEditorController();
        }
        return null;
    }

    @Override
    public String getPageName() {
        return "page_photowonder";
    }

    /**
     * Uses the top of the visible window frame. When that is 0, it reads status_bar_height from
     * the internal dimen class by reflection and returns 0 if that fails. context is used only in
     * that fallback.
     */
    public int getStatusBarHeight(Context context) {
        Rect rectangle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        int statusBarHeight = rectangle.top;
        if (statusBarHeight != 0) {
            return statusBarHeight;
        }

        int statusHeight = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            statusHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }
}
