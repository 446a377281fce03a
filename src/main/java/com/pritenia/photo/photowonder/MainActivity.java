/*
 * Home screen offering the image picker, settings, usage instructions and a shortcut that reopens
 * the most recent photo in ImageAdapterActivity. onStart reads the static skipPreview and
 * lastImageUri: with a recent image it shows an 80dp rounded thumbnail loaded through Glide and
 * puts the picker button below it. Otherwise it hides that container and re-anchors the views to
 * guidelines chosen by the screen aspect ratio. Taps on the wired views go through onClick, which
 * drops clicks that come too soon after the last accepted one, before onViewClick dispatches by
 * view id.
 */
package com.pritenia.photo.photowonder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.setting.SettingActivity;
import com.pritenia.photo.utils.ReportHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import app.core.AdHelper;
import app.core.DensityUtil;
import app.core.ImagePickerNavigator;
import app.core.LocaleUtils;
import app.core.Logger;
import app.core.PermissionBaseActivity;
import app.core.RoundCornerDrawable;
import app.core.ShareHelper;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;

public class MainActivity extends PermissionBaseActivity implements View.OnClickListener {

    private static final String TAG = "MainActivity";
    public static final String EXTRA_FROM = "extra_from";
    public static final String KEY_ALARM_NOTIFY_FLOAT = "alarm_notify_float";
    public static final int REQUEST_FEEDBACK = 1;
    public static final String KEY_REC_FROM = "rec_from_key";

    public static final String VALUE_MEIFA = "meifa";
    public static final String VALUE_ONEKEY = "onekey";

    /**
     * Minimum gap between accepted clicks in onClick.
     */
    private static final long CLICK_INTERVAL_MS = 1000;

    private ImageView mEditImage;
    private View mEditContainer;
    private PopupWindow mMenuPopup;
    private View mAboutButton;
    private boolean mFirstResume = true;
    /**
     * Updated only when a click is accepted; it starts at 0, so the first click always passes.
     */
    private long mLastClickTime;

    /**
     * Static state read in onStart; ImageAdapterActivity sets lastImageUri after a successful
     * load.
     */
    public static boolean skipPreview = false;
    public static Uri lastImageUri = null;

    public static final int MODE_REMOVER = 0;
    public static final int MODE_WATER = 1;
    public static final int MODE_CLONE = 2;

    /**
     * Only MODE_CLONE reopens the recent photo with "clone"; MODE_REMOVER and MODE_WATER both
     * reopen it with "remover".
     */
    public static int currentMode = MODE_REMOVER;

    private View mPicSelectView;
    private View mInstructionView;
    private AdHelper mAdHelper;
    private ShareHelper mShareHelper;

    /**
     * Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity
     * context, so the flag is added only in that case.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Passes the denied permissions in "extra_permission_denied" and, unlike start, adds no flags.
     */
    public static void startWithDeniedPermissions(Context context, String[] permissions) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("extra_permission_denied", permissions);
        context.startActivity(intent);
    }

    public static void startWithPermissionPage(Context context, String[] permissions, String fromPage) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("extra_permission_denied", permissions);
        intent.putExtra("from_page", fromPage);
        context.startActivity(intent);
    }

    public static ImageView getEditImage(MainActivity activity) {
        return activity.mEditImage;
    }

    private void loadData(Context context) {

    }

    private void onFirstResumeInit() {

    }

    /**
     * The about button is wired to onClick, so it goes through the click throttle and opens
     * SettingActivity. The popup entries call their own handlers directly and bypass it. The popup
     * is 120dp wide, non-focusable and dismissed by outside touches.
     */
    private void initPopupMenu() {
        final View convertView =
                LayoutInflater.from(this).inflate(R.layout.retouch_main_menu_view, null, false);
        mAboutButton = findViewById(R.id.main_about_but);
        mAboutButton.setOnClickListener(this);
        convertView.findViewById(R.id.about_setting)
                .setOnClickListener(
                        this::onAboutSettingClick);
        convertView.findViewById(R.id.feedback)
                .setOnClickListener(
                        this::onFeedbackClick);

        mMenuPopup =
                new PopupWindow(convertView, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, false);
        mMenuPopup.setWidth(DensityUtil.dpToPx(this, 120));
        mMenuPopup.setOutsideTouchable(true);
    }

    private void initViews() {
        Resources r = getResources();
        ImageView img = findViewById(R.id.easy_retouch_title);
        // The title image is chosen by locale: Chinese gets the zh drawable, and every other
        // locale gets the en one.
        if (LocaleUtils.isChinese(this)) {
            img.setImageDrawable(r.getDrawable(R.drawable.easy_retouch_title_zh));
        } else {
            img.setImageDrawable(r.getDrawable(R.drawable.easy_retouch_title_en));
        }

        mPicSelectView = findViewById(R.id.main_content_pic_select);
        mPicSelectView.setOnClickListener(this);

        mEditContainer = findViewById(R.id.main_content_edit);
        mEditImage = findViewById(R.id.main_content_edit_img);
        mEditImage.setOnClickListener(this);

        mInstructionView = findViewById(R.id.main_content_use_instruction);
        mInstructionView.setOnClickListener(this);

        initPopupMenu();
    }

    private void refreshState() {

    }

    private void onAboutSettingClick(View v) {
        Intent i = new Intent(this, AboutActivity.class);
        startActivity(i);
        mMenuPopup.dismiss();
    }

    private void onFeedbackClick(View v) {
        Intent it = new Intent(this, FeedbackActivity.class);
        startActivityForResult(it, REQUEST_FEEDBACK);
        mMenuPopup.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The switch is on resultCode; a toast appears only when the feedback screen reports it
        // was sent for REQUEST_FEEDBACK.
        switch (resultCode) {
            case FeedbackActivity.RESULT_FEEDBACK_SENT:
                if (requestCode == REQUEST_FEEDBACK) {
                    Toast.makeText(this, getText(R.string.feedback_success), Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    @Override
    public void onClick(View v) {
        final long time = System.currentTimeMillis();
        // Gaps are measured from the last accepted click; for example, clicks at 1000, 1500 and
        // 2100 ms accept the first, drop the second (500 ms) and accept the third (1100 ms).
        if (time - mLastClickTime > CLICK_INTERVAL_MS) {
            onViewClick(v);
            mLastClickTime = time;
        } else {
            Logger.debug(TAG, "click too quick");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.remover_main_activity);

        initViews();
        loadData(getApplicationContext());
        MobclickAgent.onEventObject(getApplicationContext(), "main_show",
                new HashMap<String, Object>());
    }

    @Override
    public void onResume() {
        super.onResume();

        refreshState();

        // One-time initialisation per activity instance, run on the first resume only.
        if (mFirstResume) {
            mFirstResume = false;
            onFirstResumeInit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Without a preview, a height/width ratio above 0.6 anchors instructions to
        // guideline_function_end and a lower ratio uses guideline_two_function_end. For example,
        // 1920/1080 ≈ 1.78 picks the first, while 1080/1920 = 0.5625 picks the second.
        if (skipPreview || lastImageUri == null) {
            mEditContainer.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mInstructionView.getLayoutParams();
            if (DensityUtil.getScreenHeight(this)/ (float) DensityUtil.getScreenWidth(this) > 0.6) {
                lp.bottomToTop = R.id.guideline_function_end;
            } else {
                lp.bottomToTop = R.id.guideline_two_function_end;
            }
            mInstructionView.setLayoutParams(lp);
            lp = (ConstraintLayout.LayoutParams) mPicSelectView.getLayoutParams();
            lp.topToBottom = R.id.guideline_two_function_start;
            mPicSelectView.setLayoutParams(lp);
        } else {
            mEditContainer.setVisibility(View.VISIBLE);
            // Loads a center-cropped 80dp square and shows it through getEditImage as a
            // RoundCornerDrawable with a 5dp radius.
            Glide.with(this).asBitmap().load(lastImageUri).apply(new RequestOptions().centerCrop().override(DensityUtil.dpToPx(80), DensityUtil.dpToPx(80)))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        getEditImage(MainActivity.this).setImageDrawable(new RoundCornerDrawable(resource, DensityUtil.dpToPx(5)));
                    }
                });
            // With a preview, the picker button is placed below the edit container rather than at
            // a guideline.
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mInstructionView.getLayoutParams();
            lp.bottomToTop = R.id.guideline_function_end;
            mInstructionView.setLayoutParams(lp);
            lp = (ConstraintLayout.LayoutParams) mPicSelectView.getLayoutParams();
            lp.topToBottom = R.id.main_content_edit;
            mPicSelectView.setLayoutParams(lp);
        }
        ReportHelper.getInstance().report("start");
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.main_content_pic_select: {
                MobclickAgent.onEventObject(getApplicationContext(), "image_select_click",
                        new HashMap<String, Object>());
                // The picker receives "from_main" and a bundle with RES "1" and ad_from 1001, and
                // runs its own permission check.
                Bundle b = new Bundle();
                b.putString("RES", "1");
                b.putInt("ad_from", 1001);
                ImagePickerNavigator.launchWithPermissionCheck((Activity) view.getContext(), "from_main", b);
                break;
            }
            case R.id.main_about_but: {
                MobclickAgent.onEventObject(getApplicationContext(), "more_tool_click",
                        new HashMap<String, Object>());
                Intent intent = new Intent(this, SettingActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.main_content_edit_img: {
                MobclickAgent.onEventObject(getApplicationContext(), "edit_nearby_click",
                        new HashMap<String, Object>());
                String function = currentMode == MODE_CLONE ? "clone" : "remover";
                // Reopens lastImageUri as a non-camera image with no effect id, using the function
                // derived from currentMode.
                ImageAdapterActivity.startWithFunction(this, lastImageUri, false, 0, "from_main", function);
                break;
            }
            case R.id.main_content_use_instruction: {
                MobclickAgent.onEventObject(getApplicationContext(), "user_instruction_click",
                        new HashMap<String, Object>());
                startActivity(new Intent(this, UserInstructionActivity.class));
                break;
            }
            default: {
                break;
            }
        }
    }


    @Override
    public String getPageName() {
        return "page_main";
    }
}
