/*
 * Shows the device's images in a three-column grid grouped into folder albums, and opens the
 * tapped image in a next screen. onCreate reads the launch intent, binds views, shows a loading
 * dialog and builds the grid. Each onResume that finds the storage-read permission granted starts
 * an ImageScanThread. That thread queries MediaStore off the main thread, rebuilds the shared
 * albums and allImages lists and posts message 1. The static ActivityHandler then fills the
 * adapter on the main thread and picks the album to show, reaching the activity's private state
 * through the static accessors; analytics events record how the page was opened and used.
 */
package com.pritenia.photo.imagepicker;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.StaleDataException;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.photowonder.ImageAdapterActivity;
import com.pritenia.photo.photowonder.MainApplication;
import com.pritenia.photo.receiver.CameraBroadCastReceiver;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.ActionThrottle;
import app.core.AlbumItem;
import app.core.Analytics;
import app.core.AsyncImageLoader;
import com.pritenia.photo.photowonder.BaseActivity;
import app.core.CollageManager;
import app.core.DensityUtil;
import app.core.ImageItem;
import app.core.ImagePickerAdapter;
import app.core.ProgressDialog;
import app.core.PermissionUtils;
import app.core.StoragePaths;
import app.core.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ImagePickerActivity extends BaseActivity implements ImagePickerAdapter.OnItemClickListener {
    private static final String TAG = "ImagePickerActivity";
    public static final String RES_KEY = "RES";
    public static final String EXTRA_AD_FROM = "ad_from";
    public static final int REQUEST_CODE_PICK = 1001;
    private static final int MODE_SINGLE = 1;
    public static final int MODE_MULTI = 2;
    public static final int MODE_FREE = 3;
    public static final String EXTRA_RESOURCE_ID = "resource_id";
    public static final int TYPE_JPG = 0;
    public static final  int TYPE_PNG = 1;
    public static final int TYPE_BMP = 2;
    public static final  int TYPE_GIF = 3;
    public static final int TYPE_WEBP = 4;
    /**
     * Read only when the intent has no data Uri, with default 0 there, so -1 remains only for
     * deep-link launches.
     */
    private int adFrom = -1;
    public static final String EXTRA_RETURN_DIRECTLY = "ImagePicker.ReturnDirectly";
    public static final String EXTRA_IS_PICK_MODE = "is_pick_mode";
    public static final String EXTRA_CALL_TYPE_PICK = "call_type_pick";
    public static final String EXTRA_CLEAR_STATUS = "clear_status";
    public static final String EXTRA_SHOW_SAVED_PATH = "show_saved_path";
    private int callTypePick = -1;
    /**
     * parseIntent overwrites this with the intent extra, which defaults to true.
     */
    private boolean clearStatus = false;

    public boolean returnDirectly;

    private GridLayoutManager layoutManager;
    private RecyclerView recyclerView;
    /**
     * Resolved once when the class loads; the scan uses only its last path segment to recognise
     * folders directly inside the DCIM directory.
     */
    private static final String DCIM_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath();
    private ProgressDialog loadingDialog;

    private ImagePickerAdapter adapter;
    private Context context;
    /**
     * Every image the last scan found, newest first by modification date; the scan thread replaces
     * its contents while holding its lock, and showAlbum reads it under the same lock.
     */
    private List<ImageItem> allImages = new ArrayList<>();
    /**
     * Rebuilt by each scan; the scan thread and handler message 1 both lock on this list object.
     */
    private List<AlbumItem> albums = new ArrayList<>();
    /**
     * Each scan appends the ids of the albums it placed at the front (Camera and other DCIM
     * subfolders).
     */
    private List<Integer> selectedIds = new ArrayList<>();
    private View emptyView;

    public static final String EXTRA_IS_FROM = "is_from";

    public static final String FROM_P = "from_p";
    public static final String FROM_T = "from_t";
    public static final String FROM_FLOAT_NORMAL = "from_float_normal";
    public static final String FROM_FLOAT = "from_float";
    public static final String FROM_MAIN = "from_main";
    public static final String FROM_PHOTO = "from_photo";
    public static final String FROM_SCREENSAVER = "from_screensaver";
    public static final String FROM_DEEP_LINK = "from_deep_link";
    public static final String SAVED_PREVIEW = "SavedPreview";
    public static final String FROM_REC_DETAIL = "from_rec_detail";
    public static final String FROM_MAIN_COPY = "from_main";

    public static final String VALUE_ONE = "1";
    public static final String VALUE_FOUR = "4";
    public static final String VALUE_FIVE = "5";
    public static final String VALUE_SEVEN = "7";

    /**
     * Bundle keys read in onItemClick to route the tapped image to a caller-chosen screen.
     */
    public static final String EXTRA_NX_ACT_CLS_NM = "extr_nx_act_cls_nm";
    public static final String EXTRA_NX_ACT_BNDL = "extr_nx_act_bndl";
    public static final String EXTRA_TARGET_KEY = "ext_tar_key";

    public static final String EXTRA_FROM_CAMERA = "ext_frm_cam";
    public static final String EXTRA_TARGET_VALUE = "ext_tar_value";
    private Bundle extraBundle;

    private boolean fromCamera, fromDeeplinkNoti;
    private String functionName;
    private boolean fromDeepLink;
    public String fromSource;


    /**
     * Set in onResume, even when the permission check is about to finish the activity; the scroll
     * listener reads and clears it.
     */
    private boolean resumed = false;
    private boolean showSavedPath = false;

    private void reportDeepLink() {
        // The notification flag is checked first, so when both flags are set only the lvjing value
        // is sent; this must run after parseIntent has set both flags.
        if (fromDeeplinkNoti) {
            JSONObject params;
            params = new JSONObject();
            try {
                params.put("deeplink_noti_jump_suc", "lvjing");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Analytics.getInstance(MainApplication.getInstance()).logEventWithJson("deeplink_key", params);
            Analytics.getInstance(MainApplication.getInstance()).setMode(2);
        } else if (fromDeepLink) {
            JSONObject params;
            params = new JSONObject();
            try {
                params.put("deeplink_noti_jump_suc", "dp_lvjing");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Analytics.getInstance(MainApplication.getInstance()).logEventWithJson("deeplink_key", params);
            Analytics.getInstance(MainApplication.getInstance()).setMode(2);
        }
    }

    private void handleNotificationIntent(Intent intent) {
        // Used only for intents delivered to a running instance through onNewIntent; the cbnc flag
        // and the float or screensaver sources each log an n_c event and switch analytics to mode
        // 2.
        if(intent == null) {
            return;
        }
        if (intent.getBooleanExtra("cbnc", false)) {
            Analytics.getInstance(this).setMode(2);
            Analytics.getInstance(this).logEvent("n_c", "cbncl");
        }
        String fromSource = intent.getStringExtra(EXTRA_IS_FROM);
        if (FROM_FLOAT_NORMAL.equals(fromSource) || FROM_FLOAT.equals(fromSource) || FROM_SCREENSAVER.equals(fromSource)) {
            Analytics.getInstance(this).logEvent("n_c", fromSource);
            Analytics.getInstance(this).setMode(2);
        }
    }

    private void reportPageShow() {
        // The entry source comes from the static resValue, falling back to "7" when no bundle
        // supplied one.
        JSONObject params = new JSONObject();
        try {
            params.put("page", "pg_abm");
            params.put("pg_fm", resValue == null ? "7" : resValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Analytics.getInstance(this).logEventWithJson("page_show", params);
    }

    private void setupRecyclerView() {
        // Needs recyclerView from bindViews and extraBundle from parseIntent, which is why
        // onCreate calls it after both.
        adapter =new ImagePickerAdapter(this, extraBundle);
        adapter.setListener(this);

        layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = adapter.getItemViewType(position);
                // view type 0 spans the whole row
                if (viewType == 0) {
                    return 3;
                }
                return 1;
            }
        });
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Position 0 gets no spacing; from position 1 on the grid is counted in threes, so
                // 1, 4, 7 get a 10dp left edge, 3, 6, 9 a 10dp right edge and 2, 5, 8 5dp on both
                // sides, each with 5dp below. The count assumes position 0 is the only item
                // spanning a full row.
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    return;
                }

                if (position % 3 == 1) {
                    //start
                    outRect.left = DensityUtil.dpToPx(10);
                } else if (position % 3 == 0) {
                    outRect.right = DensityUtil.dpToPx(10);
                } else {
                    outRect.left = DensityUtil.dpToPx(5);
                    outRect.right = DensityUtil.dpToPx(5);
                }
                outRect.bottom = DensityUtil.dpToPx(5);
            }
        });


        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Built during field initialisation on the main thread, so its messages are handled there.
     */
    private ActivityHandler handler = new ActivityHandler(this);

    /**
     * Holds the activity only weakly so queued messages do not keep a destroyed activity alive;
     * message 1 shows scan results, 2 creates the collage helper and 3 shows the open-error toast.
     */
    public static class ActivityHandler extends Handler{
        private final WeakReference<ImagePickerActivity> activityRef;
        public  ActivityHandler(ImagePickerActivity activity){
            activityRef = new WeakReference<ImagePickerActivity>(activity);
        }
        public ImagePickerActivity getActivity(){
            return activityRef.get();
        }

        @Override
        public void handleMessage(Message msg) {

            ImagePickerActivity activity = activityRef.get();
            if (activity != null && msg.what == 3) {
                // posted right before finish(), so it must not wait for the finishing check
                ToastUtil.showToast(R.string.open_error);
                return;
            }
            // Apart from message 3, messages are dropped once the activity has been collected or
            // is finishing.
            if(activity == null || activity.isFinishing()){
                return;
            }
            switch (msg.what) {
                case 1:
                    // 显示图片
                    synchronized (getAlbumItems(getActivity())) {
                        // Holds the albums lock so the scan thread cannot rebuild the list while
                        // it is walked here; the full image list is shown first and then narrowed
                        // to one album below.
                        getActivity().refreshImages();
                        Intent launchIntent = getActivity().getIntent();
                        // This local flag depends only on the source extra of the current intent,
                        // which onNewIntent replaces; the showSavedPath field is not read here.
                        boolean showSavedPath = false;
                        String fromSource = launchIntent.getStringExtra(EXTRA_IS_FROM);
                        if (fromSource != null && fromSource.equals(SAVED_PREVIEW))
                            showSavedPath = true;

                        boolean savedAlbumShown = false;
                        if (showSavedPath) {
                            for (AlbumItem savedPathAlbumItem : (List<AlbumItem>) getAlbumItems(getActivity())) {
                                // Album names are the last folder segment, so this matches the
                                // folder named by StoragePaths.getAppFolderName().
                                String albumPath = savedPathAlbumItem.name;
                                if (albumPath != null && albumPath.equals(StoragePaths.getAppFolderName())) {
                                    getActivity().showAlbum(savedPathAlbumItem);
                                    savedAlbumShown = true;
                                    break;
                                }
                            }
                        }
                        // Otherwise switches to a selected album named exactly "Camera"; the scan
                        // passes true only for the first Camera folder it meets, and it tests the
                        // name with equalsIgnoreCase, so a differently cased folder is put first
                        // but not matched here.
                        for (AlbumItem item: (List<AlbumItem>) getAlbumItems(getActivity())) {
                            if (!savedAlbumShown && item != null && item.isSelected() && "Camera".equals(item.name)) {
                                getActivity().showAlbum(item);
                                break;
                            }
                        }

                        // Hands the album list to the adapter after the images are set.
                        if (getAdapter(getActivity()) != null)
                            getAdapter(getActivity()).setAlbums(getActivity().getAlbumList());
                    }
                    break;

                case 2:
                    // Replaces any earlier collage helper with a new one in collage mode.
                    setCollageHelper(getActivity(), new CollageHelper());
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * These static accessors let the static handler and the scan thread reach a given activity's
     * private state.
     */
    public static ImagePickerAdapter getAdapter(ImagePickerActivity activity) {
        return activity.adapter;
    }

    public static ActivityHandler getHandler(ImagePickerActivity activity) {
        return activity.handler;
    }

    public static List getSelectedIds(ImagePickerActivity activity) {
        return activity.selectedIds;
    }

    public static CollageHelper setCollageHelper(ImagePickerActivity activity, CollageHelper collageHelper) {
        activity.collageHelper = collageHelper;
        return collageHelper;
    }

    public static boolean isResumed(ImagePickerActivity activity) {
        return activity.resumed;
    }

    public static boolean setResumed(ImagePickerActivity activity, boolean resumed) {
        activity.resumed = resumed;
        return resumed;
    }

    public static Context getContext(ImagePickerActivity activity) {
        return activity.context;
    }

    public static String getDcimPath() {
        return DCIM_PATH;
    }

    public static int getImageType(ImagePickerActivity activity, String fileName) {
        return activity.getImageTypeOf(fileName);
    }

    public static AlbumItem findAlbumByPath(ImagePickerActivity activity, String path) {
        return activity.findAlbum(path);
    }

    public static List getAlbumItems(ImagePickerActivity activity) {
        return activity.albums;
    }

    public static List getAllImages(ImagePickerActivity activity) {
        return activity.allImages;
    }

    private AlbumItem findAlbum(String path) {
        // Linear search by folder path that expects every listed album to have a non-null path;
        // this holds during the scan because the path-less All album is added only after the last
        // lookup.
        for (int i = 0; i < albums.size(); i++) {
            AlbumItem albumItem = albums.get(i);
            if (albumItem.path.equals(path)) {
                return albumItem;
            }
        }
        return null;
    }

    /**
     * Selection limits and hint text for collages, reading the selected count from CollageManager
     * on every call; the mode is fixed to collage and the cap to 9.
     */
    public static class CollageHelper {
        private static final int MODE_COLLAGE = 2;
        private int mode = MODE_COLLAGE;
        private int maxCount = 9;

        public boolean canAddMore() {
            // With 8 selected it returns true; at 9 it shows the max tip and returns false.
            int count = CollageManager.getInstance().getSelectedCount();
            if (mode == MODE_COLLAGE) {
                if (count < maxCount)
                    return true;
                ToastUtil.showToast(R.string.collage_max_tips);
            }
            return false;
        }

        public boolean hasMinSelected(){
            // With nothing selected it shows a warning and returns false; any other count passes.
            int count = CollageManager.getInstance().getSelectedCount();
            if(mode == MODE_COLLAGE && count < 1){
                ToastUtil.showWarning(R.string.collage_1_least);
                return false;
            }
            return true;
        }

        public Spanned getCollageHint(Context context){
            // A count of 0 gives the initial text, otherwise the text is formatted with the count,
            // for example 3; the result is parsed as HTML.
            int count = CollageManager.getInstance().getSelectedCount();
            String collageHint = null;
            if(mode == MODE_COLLAGE){
                if(count == 0)
                    collageHint = context.getResources().getString(R.string.collage_most_mode_init_text);
                else collageHint = context.getResources().getString(R.string.collage_most_mode_text, count);
            }
            return Html.fromHtml(collageHint);
        }
    }

    private int getImageTypeOf(String fileName) {
        // The extension is everything after the last dot, or the whole name when there is none,
        // compared case-insensitively: IMG_1.JPEG gives 0 (TYPE_JPG), clip.mp4 gives -1; a null
        // name throws.
        int type = -1;
        String fileType = fileName.substring(fileName.lastIndexOf(".") + 1);
        if (fileType.equalsIgnoreCase("jpg") || fileType.equalsIgnoreCase("jpeg") || fileType.equalsIgnoreCase("jpe")) {
            type = TYPE_JPG;
        } else if (fileType.equalsIgnoreCase("png")) {
            type = TYPE_PNG;
        } else if (fileType.equalsIgnoreCase("bmp")) {
            type = TYPE_BMP;
        } else if (fileType.equalsIgnoreCase("gif")) {
            type = TYPE_GIF;
        } else if (fileType.equalsIgnoreCase("webp")) {
            type = TYPE_WEBP;
        }
        return type;
    }


    private void showLoading() {
        // Any earlier dialog is dismissed first so only one is ever referenced; no dialog is
        // created once the activity is finishing, and errors from showing it are swallowed.
        dismissLoading();
        try {
            if (!ImagePickerActivity.this.isFinishing()) {
                loadingDialog = new ProgressDialog(this);
                loadingDialog.show();
                loadingDialog.setCancelable(false);
            }
        } catch (Exception e) {
        }
    }

    private void dismissLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    private void startLoading() {
        showLoading();
        // Message 2 is queued on the main thread rather than handled here, so the helper is
        // created only after onCreate returns.
        Message msg = Message.obtain();
        msg.what = 2;
        handler.sendMessage(msg);
    }

    private void bindViews() {
        View backView = findViewById(R.id.iv_back_image_pick_activity);
        backView.setOnClickListener(this::onBackClick);
        recyclerView = findViewById(R.id.rl_image_picker_activity);
        // The first drag after each resume logs page action 2, then clears resumed so later drags
        // log nothing until the next onResume.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (resumed) {
                        resumed = false;
                        Analytics.getInstance(MainApplication.getInstance()).logPageAction("pg_abm", "2");
                    }
                }
            }
        });
        emptyView = findViewById(R.id.albums_empty);
        bannerLayout = findViewById(R.id.fl_banner_ad);
    }

    private void onBackClick(View view) {
        // The system back key goes through onBackPressed and logs click 5 instead of 1.
        finish();
        Analytics.getInstance(MainApplication.getInstance()).logPageClick("pg_abm", "1");
    }

    private void parseIntent() {
        // A data Uri marks a deep-link launch, and then the is_from extra and ad_from are not
        // read. The optional bundle supplies resValue, the camera flag and the function name
        // passed on when an image is opened.
        Intent intent = getIntent();
        //from deep link
        if (intent.getData() != null) {
            fromSource = FROM_DEEP_LINK;
            fromDeepLink = true;
        } else {
            fromSource = intent.getStringExtra(EXTRA_IS_FROM);
            adFrom = intent.getIntExtra(EXTRA_AD_FROM, 0);
        }
        extraBundle = intent.getBundleExtra(EXTRA_NX_ACT_BNDL);
        if (extraBundle != null) {
            resValue = extraBundle.getString(RES_KEY);
            fromCamera = extraBundle.getBoolean(EXTRA_FROM_CAMERA, false);
            functionName = extraBundle.getString("function", "");
        }

        // Both deep-link flags must be set before reportDeepLink reads them.
        fromDeeplinkNoti = getIntent().getBooleanExtra("from_deeplink_noti", false);
        reportDeepLink();
        returnDirectly = intent.getBooleanExtra(EXTRA_RETURN_DIRECTLY, false);
        callTypePick = intent.getIntExtra(EXTRA_CALL_TYPE_PICK, -1);
        // Defaults to true, so onDestroy unregisters from CollageManager unless the caller passes
        // false.
        clearStatus = intent.getBooleanExtra(EXTRA_CLEAR_STATUS, true);
        showSavedPath = intent.getBooleanExtra(EXTRA_SHOW_SAVED_PATH, false);
    }

    /**
     * Static, so it outlives this instance; a launch without the bundle keeps the value left by an
     * earlier launch.
     */
    public static String resValue = null;
    public void showAlbum(AlbumItem item) {
        // Filters the shared image list by album id under its lock; an id not below the album
        // count yields an empty list. The empty view appears only when both the filtered list and
        // the album list are empty.
        int albumId = item.id;
        List<ImageItem> images = new ArrayList<>();
        if (albumId < albums.size()) {
            synchronized (allImages){
                for (ImageItem image : allImages) {
                    if (image == null) {
                        continue;
                    }
                    if (image.albumId == albumId) {
                        images.add(image);
                    }
                }
            }
        }
        if (adapter != null) {
            adapter.setImages(images, fromCamera);
        }
        if (images.size() == 0 && getAlbumList().size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    public void refreshImages() {
        // Synchronizes on the activity, a different lock from the ones the scan thread takes.
        synchronized (this) {
            adapter.setImages(allImages, fromCamera);
            if (allImages.size() == 0 && getAlbumList().size() == 0) {
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
        }
        // Closes the loading dialog, since this runs at the end of each scan.
        dismissLoading();
    }

    @Override
    public void onItemClick(ImageItem imageItem) {
        // Rapid repeat taps are ignored. A class name in the bundle opens that class with the file
        // Uri, the bundle's target key and value as an extra and the bundle itself; if the class
        // cannot be found, control falls through to the default path.
        if (ActionThrottle.isFastClick()) return;
        Analytics.getInstance(MainApplication.getInstance()).logPageClick("pg_abm", "3");
        Uri uri = Uri.fromFile(new File(imageItem.path));
        String className = null;
        if (extraBundle != null) {
            className = extraBundle.getString(EXTRA_NX_ACT_CLS_NM);
        }
        if (!TextUtils.isEmpty(className)) {
            try {
                Class<?> cls = Class.forName(className);
                Intent intent = new Intent(this, cls);
                intent.setData(uri);
                // Both the extra's key and its value come from the bundle, so the receiving screen
                // reads the value under whatever key the caller chose.
                intent.putExtra(extraBundle.getString(EXTRA_TARGET_KEY), extraBundle.getString(EXTRA_TARGET_VALUE));
                intent.putExtra(EXTRA_NX_ACT_BNDL, extraBundle);
                startActivity(intent);
                return;
            } catch (ClassNotFoundException e) {
            }
        }
        // Default path, also reached when the named class cannot be loaded; passes on the entry
        // source and function name.
        ImageAdapterActivity.startWithFunction(this, uri, false, 0, fromSource, functionName);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Analytics.getInstance(MainApplication.getInstance()).logPageClick("pg_abm", "5");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: parseIntent fills extraBundle and resValue, and bindViews finds
        // recyclerView; both must come before setupRecyclerView and reportPageShow. The image scan
        // itself starts in onResume.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_image_picker);
        context = this;
        imageLoader = AsyncImageLoader.getInstance(this);
        parseIntent();
        bindViews();
        startLoading();
        setupRecyclerView();
        reportPageShow();
        MobclickAgent.onEventObject(getApplicationContext(), "image_picker_show", new HashMap<>());
    }

    @Override
    public void onDestroy() {
        // Runs only when clearStatus is true, which is the default.
        if (clearStatus)
            CollageManager.getInstance().unregister(this);
        FrameLayout layout = bannerLayout;
        if (layout != null) {
            layout.removeAllViews();
            bannerLayout = null;
        }
        if (imageLoader != null) {
            imageLoader.reset();
            imageLoader = null;
        }
        // Drops queued scan-result and helper messages so none runs after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so handler message 1 reads the new source extra; the other
        // launch fields from parseIntent are not re-read.
        setIntent(intent);
        fromSource = intent.getStringExtra(EXTRA_IS_FROM);
        handleNotificationIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private FrameLayout bannerLayout;

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Without storage-read permission the error toast is queued as message 3 and the activity
        // finishes before any scan starts.
        if (!PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            handler.sendEmptyMessage(3);
            finish();
            return;
        }
        // A new scan starts on every resume, so returning to the page picks up images added
        // meanwhile; each scan rebuilds the lists from scratch.
        new ImageScanThread().start();
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.cancel(CameraBroadCastReceiver.NOTIFICATION_ID);
        manager.cancel(11);
        // Registered again on each resume; the loader's callback closes the loading dialog.
        imageLoader.setListener(loadListener);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private AsyncImageLoader imageLoader;


    /**
     * The loader calls this from another thread, so the dismissal is posted to the UI thread.
     */
    private AsyncImageLoader.LoadListener loadListener = () ->dismissLoadingOnUiThread();

    //child thread
    private void dismissLoadingOnUiThread(){
        runOnUiThread(()->dismissLoading());
    }

    public List<AlbumItem> getAlbumList() {
        return albums;
    }

    private CollageHelper collageHelper;

    @Override
    public String getPageName() {
        // Matches the pg_abm key used by this activity's analytics events.
        return "pg_abm";
    }

    /**
     * Inner thread that runs one MediaStore scan per start; its final message makes the handler
     * use the adapter and views, so it is started only from onResume, after onCreate has built
     * them.
     */
    public class ImageScanThread extends Thread {
        private Cursor cursor;

        private ImageScanThread() {}

        @Override
        public void run() {
            final String[] IMAGE_PROJECTION = new String[]{
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.ImageColumns._ID,
                    MediaStore.Images.ImageColumns.TITLE,
                    MediaStore.Images.Media.DATE_MODIFIED,
                    MediaStore.Images.ImageColumns.DISPLAY_NAME};

            // Rows come newest first by modification date, so allImages keeps that order and each
            // album is created from its newest image.
            cursor = MediaStore.Images.Media.query(getContext(ImagePickerActivity.this).getContentResolver(),
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    IMAGE_PROJECTION, null, null,
                    MediaStore.Images.ImageColumns.DATE_MODIFIED + " desc");
            // Last segment of the DCIM path, for example DCIM from /storage/emulated/0/DCIM;
            // folders whose parent has this name are placed at the front.
            String dcimName = getDcimPath().substring(getDcimPath().lastIndexOf("/") + 1);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            boolean hasCameraFolder = false;
            // Holds the albums lock for the whole rebuild so handler message 1 never sees a
            // half-built list.
            synchronized (albums) {
                // A null or empty cursor leaves both lists empty; message 1 is still sent so the
                // empty view appears.
                if (cursor != null && cursor.getCount() > 0) {
                    albums.clear();
                    List<ImageItem> items = new ArrayList<>();
                    cursor.moveToFirst();
                    int specifyCount = 0;
                    try {
                        do {
                            try {
                                // Rows with an empty path or a file no longer on disk are skipped,
                                // because continue in a do-while jumps to moveToNext; any other
                                // error on a row is printed and that row is skipped.
                                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                                File file = new File(path);
                                if (path.equals("") || !file.exists()) {
                                    continue;
                                }
                                int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID));
                                long dateModified = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_MODIFIED));
                                String filename = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME));
                                // Only names that map to a known image type are kept; a.png passes
                                // and a.heic does not.
                                if (getImageType(ImagePickerActivity.this, filename) >= 0) {
                                    // For /storage/emulated/0/DCIM/Camera/a.jpg, dirPath is
                                    // .../DCIM/Camera, dirName is Camera and dirFolderName is
                                    // DCIM; images are grouped by dirPath.
                                    String dirPath = path.substring(0, path.lastIndexOf("/"));
                                    AlbumItem albumItem = findAlbumByPath(ImagePickerActivity.this,dirPath);
                                    int albumId;
                                    if (albumItem == null) {
                                        // A new album's id is the list size before insertion, so
                                        // ids stay unique even though inserts at index 0 or 1
                                        // shift positions; images refer to albums by this id, not
                                        // by position.
                                        albumId = albums.size();
                                        String dirName = dirPath.substring(dirPath.lastIndexOf("/") + 1);
                                        String dirFolderPath = dirPath.substring(0, dirPath.lastIndexOf("/"));
                                        String dirFolderName = dirFolderPath.substring(dirFolderPath.lastIndexOf("/") + 1);
                                        if ("Camera".equalsIgnoreCase(dirName)) {
                                            // The first Camera folder goes to the front with true
                                            // as the last argument; any later Camera folder goes
                                            // to index 1 with false.
                                            if (!hasCameraFolder)
                                                albums.add(0, new AlbumItem(albumId, dirName, dirPath, path, id, dateModified, true));
                                            else
                                                albums.add(1, new AlbumItem(albumId, dirName,
                                                        dirPath, path, id, dateModified, false));
                                            hasCameraFolder = true;
                                            specifyCount++;
                                        } else if (dcimName.equalsIgnoreCase(dirFolderName)) {
                                            // Other folders inside DCIM go to index 1 once a
                                            // Camera folder exists, else to index 0; every Camera
                                            // or DCIM folder raises specifyCount.
                                            albums.add(hasCameraFolder ? 1 : 0, new AlbumItem(albumId, dirName,
                                                    dirPath, path, id, dateModified, false));
                                            specifyCount++;
                                        } else {
                                            albums.add(new AlbumItem(albumId, dirName, dirPath, path, id, dateModified, false));
                                        }
                                    } else {
                                        // For a known folder the image joins the existing album
                                        // and raises its count.
                                        albumId = albumItem.id;
                                        ++albumItem.count;
                                    }
                                    items.add(new ImageItem(albumId, path, id, dateModified));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } while (cursor.moveToNext());
                    } catch (StaleDataException | NullPointerException e) {
                        // the cursor became unusable while moving to the next row
                        e.printStackTrace();
                    }

                    // Swaps in the new image list under the allImages lock, which showAlbum also
                    // takes.
                    synchronized (getAllImages(ImagePickerActivity.this)) {
                        allImages.clear();
                        allImages.addAll(items);
                    }
                    for (int i = 0; i < specifyCount; i++) {
                        // The first specifyCount albums are exactly the front Camera and DCIM
                        // folders, since they are taken before the All album is inserted at index
                        // 0.
                        if (albums != null && albums.size() > i)
                            selectedIds.add(albums.get(i).id);
                    }
                } else {
                    albums.clear();
                    allImages.clear();
                }
                if (cursor != null) {
                    cursor.close();
                }
                // Inserts an All album at the front unless the first album already has that name;
                // it has no path, reuses the first album's cover fields, counts every image and
                // takes the album count before insertion as its id.
                if (albums.size() > 0 && albums.get(0) != null) {
                    AlbumItem itemFirst = albums.get(0);
                    if (!getResources().getString(R.string.all_picture).equals(itemFirst.name)) {
                        AlbumItem albumAll;
                        // True is passed only when no Camera folder was found, so exactly one
                        // album in the rebuilt list is passed true.
                        if (!hasCameraFolder) {
                            albumAll = new AlbumItem(albums.size(), getResources().getString(R.string.all_picture), null, itemFirst.coverPath, itemFirst.coverId, itemFirst.coverDate, true);
                        } else {
                            albumAll = new AlbumItem(albums.size(), getResources().getString(R.string.all_picture), null, itemFirst.coverPath, itemFirst.coverId, itemFirst.coverDate, false);
                        }
                        albumAll.count = allImages.size();
                        albums.add(0, albumAll);
                    }
                }
            }
            // Sent after the lock is released, so the handler can take the same lock on the main
            // thread.
            Message msg = new Message();
            msg.what = 1;
            getHandler(ImagePickerActivity.this).sendMessage(msg);
        }
    }
}
