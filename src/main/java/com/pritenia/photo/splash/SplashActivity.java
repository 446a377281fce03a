/*
 * Runs the launch screen, which decides whether to show a privacy dialog and then routes to the
 * buy page or the main page. onCreate shows the dialog only when privacy has not been accepted and
 * the locale is Chinese. Disagreeing ends the process. Agreeing runs AppInitializer, shows the
 * splash and stores acceptance. Otherwise the splash shows directly. showSplash waits 2000 ms,
 * then opens BuyActivity if nothing is purchased, else MainActivity. Coming back from BuyActivity
 * always continues to MainActivity, which finishes this screen.
 */
package com.pritenia.photo.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.go.purchase.PurchaseMgr;
import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.buy.BuyActivity;
import com.pritenia.photo.photowonder.MainActivity;
import com.pritenia.photo.webView.WebViewActivity;

import app.core.AppInitializer;
import app.core.LocaleUtils;
import app.core.PrefsUtils;
import app.core.PrivacyUtils;
import app.core.PermissionBaseActivity;
import app.core.PrivacyDialog;

public class SplashActivity extends PermissionBaseActivity {


    public static final String TAG3 = "SplashActivity";
    private static final int SPLASH_DELAY_MS = 2000;
    private static final String configTag = "SplashConfig";
    private static final int BUY_REQUEST_CODE = 10000;
    private Handler handler = new Handler();

    /**
     * The empty override makes the back key do nothing while the splash waits, so the delayed
     * routing still runs.
     */
    public void onBackPressed() {
    }


    private void showSplash() {
        setContentView(R.layout.splash_activity_layout);
        if (LocaleUtils.isChinese(this)) {
            ((ImageView) findViewById(android.support.design.R.id.image)).setImageResource(R.drawable.easy_retouch_title_zh);
        } else {
            ((ImageView) findViewById(android.support.design.R.id.image)).setImageResource(R.drawable.easy_retouch_title_en);
        }

        // The purchase state is read when the 2000 ms delay ends, not when the splash is first
        // shown.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!PurchaseMgr.isPurchased()) {
                    openBuyPage();
                } else {
                    openMainPage();
                }

            }
        }, SPLASH_DELAY_MS);
    }


    private void openBuyPage() {
        Intent intent = new Intent(this, BuyActivity.class);
        intent.putExtra("from", "splash");
        // Started for a result so that returning from the buy page reaches onActivityResult. The
        // splash stays in the back stack until then.
        startActivityForResult(intent, BUY_REQUEST_CODE);
    }

    private void openMainPage() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("extra_from", "SplashActivity");
        startActivity(intent);
        // Finishing removes the splash, so pressing back in the main page does not return here.
        finish();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so a purchase and a cancelled buy page both continue to the
        // main page.
        if (requestCode == BUY_REQUEST_CODE) {
            openMainPage();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both conditions must hold; in any other case the dialog is skipped and no acceptance is
        // written from this branch.
        if (!PrivacyUtils.isAccepted(this) && LocaleUtils.isChinese(this)) {
            new PrivacyDialog.Builder().setCallback(new PrivacyDialog.Callback() {
                @Override
                public void onDisagree() {
                    finish();
                    // finish is followed by System.exit, which ends the whole process rather than
                    // only this activity.
                    System.exit(0);
                }

                @Override
                public void onAgree() {
                    // Initialisation runs before the splash is shown. The acceptance flag is
                    // written only after the delayed routing has been scheduled.
                    AppInitializer.getInstance().init();
                    showSplash();
                    PrefsUtils.setPrivacyAccepted(SplashActivity.this, true);
                }
            }).setLinkClickListener(new PrivacyDialog.LinkClickListener() {
                @Override
                public void onPrivacyPolicyClick() {
                    WebViewActivity.start(SplashActivity.this, getResources().getString(R.string.agreement_privacy_policy), getResources().getString(R.string.private_policy_text));
                }

                @Override
                public void onUserAgreementClick() {
                    WebViewActivity.start(SplashActivity.this, getResources().getString(R.string.agreement_user_agreement), getResources().getString(R.string.user_agreement_text));
                }
            }).build().show(SplashActivity.this);
        } else {
            // On this path AppInitializer is not called from this class.
            showSplash();
        }
    }


    @Override
    public String getPageName() {
        return "splash";
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
