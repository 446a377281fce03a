/*
 * Shows one finished image on a result page and lets the user open it full screen, share it, or go
 * back home. onCreate sets the layout and may show a one-time guide dialog. It then reads the
 * image URI and entry type from the intent in parseIntent, wires the views through initViews, and
 * posts showRateTask to the main thread. parseIntent sets shareUri and enterType, and the click
 * handlers and analytics read them later, so parseIntent must run before initViews. onDestroy
 * removes the posted rate task again.
 */
package com.pritenia.photo.resultpage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.photowonder.MainActivity;
import com.pritenia.photo.photowonder.MainApplication;

import java.util.List;

import app.core.Analytics;
import app.core.AdHelper;
import com.pritenia.photo.photowonder.BaseActivity;
import app.core.BigPicGuideDialog;
import app.core.AppPrefs;
import app.core.FacebookShareItem;
import app.core.GlobalConfig;
import app.core.InstagramShare;
import app.core.NetworkUtils;
import app.core.RateDialog;
import app.core.RateHelper;
import app.core.ScreenUtil;
import app.core.ShareConstants;
import app.core.ShareHandlerBase;
import app.core.ShareItemFactory;
import app.core.SoundPlayer;
import app.core.StorageUtil;
import app.core.SystemShareHandler;
import app.core.ToastUtil;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;

import org.json.JSONException;
import org.json.JSONObject;

public class SingleCardResultActivity extends BaseActivity {
    /**
     * Intent extra holding the image URI as a string; parseIntent shows an error and finishes the
     * activity when it is missing or empty.
     */
    public final static String KEY_SHARE_URI = "share_uri";

    public final static int ENTER_TYPE_ONE = 1;
    public final static int ENTER_TYPE_TWO = 2;
    public final static int ENTER_TYPE_THREE = 3;
    public final static int RESULT_TYPE_MAKE_UP = 4;
    public final static int RESULT_TYPE_FIVE = 5;
    public final static int RESULT_TYPE_SIX = 6;
    private static final int DEFAULT_ENTER_TYPE = ENTER_TYPE_THREE;
    public final static String ORIGINAL_PATH_KEY = "mOriginalPath";
    public final static String KEY_ACTIVITY_ENTER = "activity_enter";
    public static final String TAG = SingleCardResultActivity.class.getSimpleName();
    public static final String KEY_SAVE_URL = "save_url";
    public static final String KEY_SHARE_URL = "share_url";
    public static final String KEY_NET_ALBUM_SAVE_SUCCEEDED = "net_album_save_succeeded";
    /**
     * Static, so it is shared across instances; parseIntent resets it to empty on each launch of
     * this page.
     */
    public static String cachedPath = "";
    private TextView homeButton;
    private Uri shareUri = null;
    private List<ShareHandlerBase> cardItems;
    private BigPicGuideDialog guideDialog;
    /**
     * Mirrors the stored flag that showGuideIfNeeded reads from AppPrefs.
     */
    private boolean guideShown = false;
    private FrameLayout adContainer;
    private RateDialog rateDialog = null;
    /**
     * Guards onWindowFocusChanged so the message starts only on the first focus gain of this
     * instance.
     */
    private boolean snackbarShown = false;
    /**
     * Overwritten in parseIntent from KEY_ACTIVITY_ENTER, with ENTER_TYPE_ONE as the default. It
     * is passed on to the full-screen page and to analytics.
     */
    public int enterType = ENTER_TYPE_ONE;
    private List<View> cardViews;
    private AdHelper adHelper;
    private String shareUrl = null;
    private String shareText = "";
    /**
     * Posted from onCreate and removed in onDestroy. It reuses one RateDialog per activity
     * instance, records the show time that isRateTimeUp compares against, and reports the show.
     * Any exception thrown while showing is swallowed, so the result page stays up.
     */
    private Runnable showRateTask = new Runnable() {
        @Override
        public void run() {
            if (checkRateConditions()) {
                if (rateDialog == null) {
                    rateDialog = new RateDialog(SingleCardResultActivity.this);
                }
                try {
                    rateDialog.show();
                    // Stored only after show() returns without throwing, so a failed show does not
                    // restart the waiting interval.
                    RateHelper.setLastShowTime(System.currentTimeMillis());

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("rd_ac", "rd_ac_sh");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    Analytics.getInstance(SingleCardResultActivity.this).reportJson("re_dg", jsonObject);
                } catch (Exception e) {}
            }
        }
    };

    /**
     * Hands the share to another screen through an ACTION_VIEW intent on a custom-scheme URI, with
     * the image URI, optional link, text and the item's share id as extras. A null image URI or an
     * empty shareUrl simply leaves that extra out. The result is requested with code 100.
     */
    private void sendShare(ShareHandlerBase item, Uri imageUri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("retouch://com.easy.remover.pic/lc_send_share"));
        Bundle extras = new Bundle();

        String uriStr;
        if (imageUri != null) {
            uriStr = imageUri.toString();
            extras.putString("ShareURI", uriStr);
        }

        String url = shareUrl;
        if (!TextUtils.isEmpty(url)) {
            extras.putString("shareUrl", url);
        }

        extras.putString("ShareText", shareText);
        extras.putBoolean("full_screen", true);
        extras.putInt("ShareID", item.getShareId());
        intent.putExtras(extras);
        startActivityForResult(intent, 100);
    }

    /**
     * Compares the time since the last rate prompt with an interval in hours; the long interval
     * applies when GlobalConfig.isOrganUserResolved() is true. With a 24-hour interval,
     * 24*60*60*1000 = 86,400,000 ms must have passed.
     */
    private boolean isRateTimeUp() {
        long lastShowTime = RateHelper.getLastShowTime();
        long now = System.currentTimeMillis();
        long updateIntervalHours = GlobalConfig.isOrganUserResolved() ? RateHelper.getLongIntervalHours() : RateHelper.getShortIntervalHours();
        long interval = updateIntervalHours * 60 * 60 * 1000;
        // Strictly greater, so a prompt exactly one interval later is still refused.
        return now - lastShowTime > interval;
    }

    /**
     * Does nothing unless the guide switch is on. The first time, it shows the guide near the top,
     * offset by 30% of screen height (a 2000 px screen gives lp.y = 600). It stores the shown flag
     * so later launches skip the guide; on those launches it dismisses any guide this instance
     * still holds.
     */
    private void showGuideIfNeeded() {
        if (!AppPrefs.getInstance().isBigPicGuideSwitch()) {
            return;
        }

        guideShown = AppPrefs.getInstance().isBigPicGuideHasShow();

        if (!guideShown) {
            guideDialog = new BigPicGuideDialog(this, R.style.big_pic_guide_dialog);
            guideDialog.show();
            Window window = guideDialog.getWindow();
            window.setGravity(Gravity.TOP);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.y = (int) (0.3f * ScreenUtil.screenHeight);
            window.setAttributes(lp);
            AppPrefs.getInstance().setBigPicGuideHasShow(true);
            Analytics.getInstance(this).reportEventWithAction("srgk", "srgs");
        } else {
            if (guideDialog != null) {
                guideDialog.dismiss();
                guideDialog = null;
            }
        }
    }

    /**
     * ratioW and ratioH act as target sizes in pixels, because the scale factors are ratioW/width
     * and ratioH/height. For a 1000x500 bitmap with ratioW 500 and ratioH 250, both factors are
     * 0.5, giving a 500x250 result. When a new bitmap is produced the source is recycled, so
     * callers must not use bm afterwards.
     */
    public Bitmap scaleBitmap(Bitmap bm, double ratioW, double ratioH) {
        final float width;
        final float height;
        final Matrix matrix;
        Bitmap scaled = null;
        width = bm.getWidth();
        height = bm.getHeight();
        matrix = new Matrix();
        matrix.postScale((float) ratioW / width, (float) ratioH / height);
        scaled = Bitmap.createBitmap(bm, 0, 0, (int) width, (int) height, matrix, true);
        // At the bitmap's own size createBitmap may return bm itself, which is then kept.
        if (scaled != bm) {
            bm.recycle();
        }
        return scaled;
    }


    /**
     * Needs shareUri already set by parseIntent, since initImage loads it and the click handlers
     * pass it on.
     */
    public void initViews() {
        initHome();
        initImage();
        initShare();
    }


    private void initImage() {
        // Skipping the memory cache means the image is decoded from the URI each time rather than
        // reused from memory.
        Glide.with(this).applyDefaultRequestOptions(new RequestOptions().skipMemoryCache(true)).load(shareUri).into((ImageView) findViewById(R.id.rect_img));
        findViewById(R.id.rect_img).setOnClickListener(this::onImageClick);
    }

    private void initShare() {
        findViewById(R.id.share).setOnClickListener(this::onShareClick);
        // Keeps at most one share item; see getCards.
        cardItems = getCards(1);
    }

    private void initHome() {
        homeButton = findViewById(R.id.top_btn_home);
        homeButton.setOnClickListener(this::onHomeClick);
    }

    /**
     * Opens the full-screen share page for the same URI and passes the entry type along. CLEAR_TOP
     * closes any activities above an existing instance of that page in the task.
     */
    private void onImageClick(View view) {
        Intent intent = new Intent(this, FullScreenShareActivity.class);
        intent.putExtra("from_result_page", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setData(shareUri);
        intent.putExtra(KEY_ACTIVITY_ENTER, enterType);
        startActivity(intent);
        overridePendingTransition(R.anim.full_screen_share_fade_in, 0);
        Analytics.getInstance(this).reportEvent("rp_sck", "rp_scck");
    }

    /**
     * Checks storage first, then connectivity; either failure shows a toast and stops. Otherwise
     * it builds the generic share item and sends it. A NullPointerException from creating or
     * sending is only logged, so the click then does nothing visible.
     */
    private void onShareClick(View view) {
        if (StorageUtil.isSdcardFull()) {
            ToastUtil.showToast(R.string.sdcard_full_text);
            return;
        }

        if (!NetworkUtils.isConnected(this)) {
            ToastUtil.showToast(R.string.network_unavailable);
            return;
        }

        try {
            ShareHandlerBase item = ShareItemFactory.create(ShareConstants.SHARE_MORE, this);
            sendShare(item, shareUri);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void onHomeClick(View view) {
        Analytics.getInstance(getApplicationContext()).reportEvent("rp_k", "rp_hck");
        goToMain();
    }

    /**
     * Every condition must hold: connected, rating enabled, no prior click recorded, show count
     * below the maximum, interval elapsed, and rating not done. Evaluation stops at the first
     * false, so isRateTimeUp runs only when the earlier checks pass.
     */
    private boolean checkRateConditions() {
        return NetworkUtils.isConnected(this) &&
                RateHelper.isRateEnabled() &&
                !GlobalConfig.isRcHasClick() &&
                GlobalConfig.getRcShowCount() < RateHelper.getMaxShowCount() &&
                isRateTimeUp() &&
                !RateHelper.isRateDone() &&
                !GlobalConfig.isRcHasClick();
    }

    private void goToMain() {
        Intent intent = new Intent(SingleCardResultActivity.this,MainActivity.class);
        // NEW_TASK with CLEAR_TASK clears the current task, so this page and everything under it
        // are gone and back from main will not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("from_page", TAG);
        startActivity(intent);
    }

    /**
     * Trims the factory list from the end down to maxCount. -1 keeps every item, and a null list
     * is returned as null. For three items and maxCount 1, two removals leave only the first.
     * remove is called on the list the factory returned, so that list must be modifiable.
     */
    private List<ShareHandlerBase> getCards(int maxCount) {
        List<ShareHandlerBase> items = ShareItemFactory.getShareItems(this);
        if (items == null) return null;

        if (maxCount == -1) {
            return items;
        }

        while (items.size() > maxCount) {
            items.remove(items.size() - 1);
        }

        return items;
    }

    /**
     * An empty or missing URI shows an error toast and calls finish(). finish() does not stop
     * onCreate, so the remaining setup still runs with shareUri null.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        String uriStr = intent.getStringExtra(KEY_SHARE_URI);

        if (!TextUtils.isEmpty(uriStr)) {
            shareUri = Uri.parse(uriStr);
            if (shareUri == null) {
                ToastUtil.showErrorToast(R.string.share_err_uri);
                finish();
            }
        } else {
            ToastUtil.showErrorToast(R.string.share_err_uri);
            finish();
        }

        cachedPath = "";
        // Read again from the intent; ENTER_TYPE_ONE is used when the extra is absent.
        enterType = getIntent().getIntExtra(KEY_ACTIVITY_ENTER, ENTER_TYPE_ONE);

        reportPage(enterType);
    }

    /**
     * Maps the share handler's class to an action string; a handler of any other class reports
     * nothing.
     */
    private void reportCardClick(ShareHandlerBase item) {
        if (item instanceof FacebookShareItem) {
            reportAction("fssp_fc");
        } else if (item instanceof InstagramShare) {
            reportAction("fssp_ic");
        } else if (item instanceof SystemShareHandler) {
            reportAction("fssp_mc");
        }
    }

    /**
     * Only ENTER_TYPE_THREE and RESULT_TYPE_MAKE_UP add a key; other entry types still send the
     * event with an empty object. reportJson sits inside the try, so a JSONException skips the
     * report entirely.
     */
    private void reportPage(int enterType) {
        JSONObject obj = new JSONObject();
        try {
            if (enterType == ENTER_TYPE_THREE) {
                obj.put("page_resultpage_make_up", 1);
            } else if (enterType == RESULT_TYPE_MAKE_UP) {
                obj.put("page_resultpage_result", 1);
            }

            Analytics.getInstance(this).reportJson("page_resultpage", obj);
        } catch (JSONException e) {}
    }

    /**
     * Unlike reportPage, a JSONException here is logged and the object built so far is still sent.
     */
    private void reportWatermark() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("watermark", GlobalConfig.isAddWatermark() ? "wm_sw_on" : "wm_sw_off");
            obj.put("from", enterType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Analytics.getInstance(this).reportJson("rcws_key", obj);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reported after super.onBackPressed(), which may already have started finishing the
        // activity.
        Analytics.getInstance(this).reportEvent("rp_k", "rp_bck");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.single_photo_result_page_layout_flex_ad);

        showGuideIfNeeded();
        parseIntent();
        initViews();
        // Called before showRateTask is posted, so the task always runs after it.
        RateHelper.initRate();
        // Skips the rate prompt when parseIntent has already finished the activity because of a
        // bad URI.
        if (!isFinishing()) {
            MainApplication.postToMain(showRateTask);
        }
        reportWatermark();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adContainer != null) {
            adContainer.removeAllViews();
            adContainer = null;
        }

        // Removing the pending task keeps it from running, and from holding the activity, after
        // destruction.
        MainApplication.removeFromMain(showRateTask);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the soft keyboard hidden on every resume.
        SingleCardResultActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Reports the raw entry-type extra, 0 when absent, not the enterType field, whose default
        // is ENTER_TYPE_ONE.
        Analytics.getInstance(getApplicationContext()).reportEvent("rp_k", String.valueOf(getIntent().getIntExtra(KEY_ACTIVITY_ENTER, 0)));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Starting on focus rather than in onCreate means the window is attached and shown.
        // snackbarShown stops repeats when focus returns later.
        if (hasFocus && !snackbarShown) {
            SoundPlayer.create(this.findViewById(R.id.snackbar), R.string.result_page_card_title_text_str, 0xffffffff, 1).start();
            snackbarShown = true;
        }
    }

    /**
     * Sends an action together with the raw entry-type extra (0 if absent) and the current
     * watermark switch. A JSONException is logged and the object built so far is still sent.
     */
    public void reportAction(String action) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("action", action);
            obj.put("rp_k", String.valueOf(getIntent().getIntExtra(KEY_ACTIVITY_ENTER, 0)));
            obj.put("watermark", GlobalConfig.isAddWatermark() ? "wm_sw_on" : "wm_sw_off");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Analytics.getInstance(this).reportJson("fssp_main", obj);
    }

    @Override
    public String getPageName() {
        return "page_resultpage";
    }
}
