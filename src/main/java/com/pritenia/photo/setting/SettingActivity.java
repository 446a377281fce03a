/*
 * Settings screen that shows the user's login and VIP state, with links to feedback, about and
 * purchase pages. onCreate wires the views and queries VIP status so it can offer binding when a
 * VIP is not logged in. Each onResume queries again and redraws the header through
 * refreshUserInfo. Logout, login callbacks, purchase results and resumes all end in
 * refreshUserInfo, which rereads PurchaseMgr state instead of using callback values. The dialog
 * fields hold the latest instance so its callbacks can dismiss it.
 */
package com.pritenia.photo.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.go.purchase.PurchaseMgr;
import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.buy.BuyActivity;
import com.pritenia.photo.photowonder.AboutActivity;
import com.pritenia.photo.utils.ReportHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import com.pritenia.photo.photowonder.BaseActivity;
import app.core.ConfirmDialog;
import app.core.ContactDialog;
import app.core.DensityUtil;
import app.core.PurchaseListener;
import app.core.WxUserToken;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class SettingActivity extends BaseActivity {
    private View backButton;
    private View feedbackButton;
    private View aboutButton;
    private View purchaseButton;
    private View loginView;

    private ImageView avatarView;
    private TextView userNameView;
    private TextView vipInfoView;
    private ConfirmDialog logoutDialog;
    private ConfirmDialog bindVipDialog;
    private ContactDialog contactDialog;
    private ImageView headerBg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collage_setting_activity);

        // Double-brace initialization creates an anonymous HashMap subclass holding a single
        // entry.
        ReportHelper.getInstance().reportEvent("sp_show", new HashMap<String, String>() {
            {
                put("sp_show", "sp_show");
            }
        });

        initViews();
        // This result is used only to decide whether to prompt binding; the header itself is drawn
        // from the query in onResume.
        PurchaseMgr.queryVipStatus(isVip -> onLoginStatusChanged(isVip));

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to the screen, for example after BuyActivity or About, so the
        // header reflects the current purchase state.
        PurchaseMgr.queryVipStatus(isVip -> onPurchaseStatusChanged(isVip));
    }



    private void initViews() {
        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(v -> onBackClick(v));

        loginView = findViewById(R.id.cl_login);
        loginView.setOnClickListener(v -> onLoginClick(v));

        feedbackButton = findViewById(R.id.btn_feedback);
        feedbackButton.setOnClickListener(v -> onFeedbackClick(v));

        aboutButton = findViewById(R.id.btn_about);
        aboutButton.setOnClickListener(v -> onAboutClick(v));

        avatarView = (ImageView) findViewById(R.id.user_avatar);
        userNameView = (TextView) findViewById(R.id.user_name);
        vipInfoView = (TextView) findViewById(R.id.vip_info);

        purchaseButton = findViewById(R.id.btn_purchase_vip);
        purchaseButton.setOnClickListener(v -> onPurchaseClick(v));
        headerBg = (ImageView) findViewById(R.id.view_header_bg);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * A logged-in user is offered logout; otherwise login starts directly.
     */
    private void onLoginClick(View view) {
        if (PurchaseMgr.isLogin()) {
            showLogoutDialog();
        } else {
            registerPurchaseListener();
        }
    }

    private void onFeedbackClick(View view) {
        showContactDialog();
    }

    private void onAboutClick(View view) {
        Intent intent = new Intent(this, AboutActivity.class);
        startActivity(intent);
    }

    private void onPurchaseClick(View view) {
        ReportHelper.getInstance().reportEvent("sp_purchase_click", new HashMap<String, String>() {
            {
                put("sp_purchase_click", "sp_purchase_click");
            }
        });
        Intent intent = new Intent(this, BuyActivity.class);
        intent.putExtra("from", "setting");
        // Request code 1001 is matched in onActivityResult.
        startActivityForResult(intent, 1001);
    }

    /**
     * A VIP who is not logged in is asked to bind the purchase to an account.
     */
    private void onLoginStatusChanged(boolean isVip) {
        if (isVip && !PurchaseMgr.isLogin()) {
            showBindVipDialog();
        }
    }

    /**
     * The isVip value is ignored; refreshUserInfo rereads everything from PurchaseMgr.
     */
    private void onPurchaseStatusChanged(boolean isVip) {
        refreshUserInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1002 leads to a refresh and a bind prompt only for a user who is not logged
        // in. A logged-in buyer is redrawn by the onResume that follows.
        if (requestCode == 1001 && resultCode == 1002) {
            if (!PurchaseMgr.isLogin()) {
                refreshUserInfo();
                showBindVipDialog();
            }
        }
    }

    private void showContactDialog() {
        contactDialog = new ContactDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.title_connect_us));
        bundle.putString("sub_title", getString(R.string.sub_title_connect_us));
        bundle.putString("button_text", getString(R.string.btn_confirm));
        contactDialog.setArguments(bundle);
        contactDialog.setCancelable(false);
        contactDialog.show(getFragmentManager(), "showContactDialog");
    }

    /**
     * Same dialog as showContactDialog but with a bind-error subtitle, shown from the login error
     * callback. Both use one fragment tag, and contactDialog holds whichever was built last.
     */
    private void showContactErrorDialog() {
        contactDialog = new ContactDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.title_connect_us));
        bundle.putString("sub_title", getString(R.string.sub_title_bind_error_connect_us));
        bundle.putString("button_text", getString(R.string.btn_confirm));
        contactDialog.setArguments(bundle);
        contactDialog.setCancelable(false);
        contactDialog.show(getFragmentManager(), "showContactDialog");
    }

    /**
     * Confirming dismisses the dialog, then logs out and redraws; cancelling only dismisses.
     */
    private void showLogoutDialog() {
        logoutDialog = new ConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.title_exit_current_account));
        bundle.putString("info", getString(R.string.title_exit_current_account_info));
        logoutDialog.setArguments(bundle);
        logoutDialog.setCallback(new ConfirmDialog.Callback() {
            @Override
            public void onConfirm() {
                logoutDialog.dismiss();
                logout();
            }

            @Override
            public void onCancel() {
                logoutDialog.dismiss();
            }
        });
        logoutDialog.show(getFragmentManager(), "mLogoutConfirmDialog");
    }

    private void showBindVipDialog() {
        bindVipDialog = new ConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.title_bind_vip));
        bundle.putString("info", getString(R.string.title_bind_vip_info));
        bundle.putString("left_button", getString(R.string.btn_cancel));
        bundle.putString("right_button", getString(R.string.btn_goto_bind));

        bindVipDialog.setArguments(bundle);
        // onCancel starts login before dismissing, while onConfirm only dismisses.
        bindVipDialog.setCallback(new ConfirmDialog.Callback() {
            @Override
            public void onConfirm() {
                bindVipDialog.dismiss();
            }

            @Override
            public void onCancel() {
                registerPurchaseListener();
                bindVipDialog.dismiss();
            }
        });
        bindVipDialog.show(getFragmentManager(), "mBindVipConfirmDialog");
    }

    /**
     * Starts a login through PurchaseMgr. Success redraws the user info, an error shows the
     * bind-error contact dialog, and a result status is ignored.
     */
    private void registerPurchaseListener() {
        PurchaseMgr.login(new PurchaseListener() {
            @Override
            public void onPurchaseChanged() {
                refreshUserInfo();
            }

            @Override
            public void onPurchaseError() {
                showContactErrorDialog();
            }

            @Override
            public void onPurchaseResult(int status) {}
        });
    }

    /**
     * Redraws right after logout so the header shows the logged-out state.
     */
    private void logout() {
        PurchaseMgr.logout();
        refreshUserInfo();
    }

    /**
     * Draws avatar, name and VIP line from current PurchaseMgr state. A logged-in user gets the
     * token's avatar, rounded with a 20 dp radius, and nickname. A logged-out user with a token
     * sees the tourist name plus the open id's last six characters. An openId ending in 123456
     * shows the tourist name followed by _123456, so openId needs at least six characters. Without
     * a token, the login prompt text is shown.
     */
    private void refreshUserInfo() {
        boolean isLogin = PurchaseMgr.isLogin();
        WxUserToken userToken = PurchaseMgr.getUserToken();


        if (isLogin) {
            String avatarUrl = userToken.getAvatarUrl();
            Glide.with(avatarView)
                .load(avatarUrl)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(20))))
                .into(avatarView);
            userNameView.setText(userToken.getNickname());
        } else {
            Glide.with(avatarView).asDrawable().load(R.drawable.user_logout).into(avatarView);
            if (userToken != null) {
                String openId = userToken.getOpenId();
                userNameView.setText(String.format("%s_%s", getString(R.string.text_tourist_name), openId.substring(openId.length() - 6)));
            } else {
                userNameView.setText(R.string.text_login_now);
            }
        }

        if (PurchaseMgr.isVip()) {
            long expireTime = userToken.getExpireTime();
            String vipCondition;
            // A negative expire time means a permanent VIP. Otherwise the millisecond time is
            // formatted with localized year, month and day units placed after yyyy, M and d.
            if (expireTime < 0) {
                vipCondition = getString(R.string.text_permanent_Vip);
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy" + getString(R.string.time_unit_year) + "M" + getString(R.string.time_unit_month) + "d" + getString(R.string.time_unit_day));
                String dateString = sdf.format(new Date(expireTime));
                vipCondition = dateString + getString(R.string.text_left_days);
            }
            // A VIP who is not logged in also gets the bind hint, joined after a comma.
            if (isLogin) {
                vipInfoView.setText(vipCondition);
            } else {
                vipInfoView.setText(String.format("%s,%s", vipCondition, getString(R.string.text_bind_wx)));
            }
            // VIPs lose the purchase button and get the small header image; everyone else gets the
            // big image and the button again.
            purchaseButton.setVisibility(View.GONE);
            headerBg.setImageResource(R.drawable.img_header_small_bg);
        } else {
            vipInfoView.setText(R.string.text_upgrade_Vip);
            headerBg.setImageResource(R.drawable.img_header_big_bg);
            purchaseButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getPageName() {
        return "SettingActivity";
    }
}
