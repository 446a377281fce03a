/*
 * Shows the about screen. onCreate sets the layout and only then calls initViews, because the
 * views must exist before they are looked up. The title is the app name in upper case, and the
 * version line shows a label followed by the package versionName. Two text links open
 * WebViewActivity with a title and a text resource, one pair for the privacy policy and one for
 * the user agreement.
 */
package com.pritenia.photo.photowonder;

import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.webView.WebViewActivity;

import com.pritenia.photo.photowonder.BaseActivity;

public class AboutActivity extends BaseActivity {

    private TextView versionView;
    private TextView privacyStatementView;
    private TextView privacySdkView;

    private void initViews() {
        findViewById(R.id.about_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView titleTextView = findViewById(R.id.main_title_text);
        Resources resource = getResources();
        // toUpperCase here uses the default locale.
        titleTextView.setText(resource.getString(R.string.main_app_name).toUpperCase());

        versionView = findViewById(R.id.about_version);
        privacyStatementView = findViewById(R.id.privacy_statement);
        privacySdkView = findViewById(R.id.privacy_sdk);

        // If the package info cannot be read, the version line is hidden rather than shown without
        // a number.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionView.setText(getResources().getText(R.string.about_version) + packageInfo.versionName);
        } catch (Exception e) {
            versionView.setVisibility(View.GONE);
        }

        // The clicked view is passed on, but neither opener uses it; each only chooses which pair
        // of string resources WebViewActivity receives.
        View.OnClickListener openPrivatePolicy = v -> openPrivacyPolicy(v);
        privacyStatementView.setOnClickListener(openPrivatePolicy);

        View.OnClickListener openPrivacySDK = v -> openUserAgreement(v);
        privacySdkView.setOnClickListener(openPrivacySDK);
    }

    private void openPrivacyPolicy(View view) {
        WebViewActivity.start(AboutActivity.this,
                getResources().getString(R.string.agreement_privacy_policy),
                getResources().getString(R.string.private_policy_text));
    }

    private void openUserAgreement(View view) {
        WebViewActivity.start(AboutActivity.this,
                getResources().getString(R.string.agreement_user_agreement),
                getResources().getString(R.string.user_agreement_text));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collage_about_activity);
        initViews();
    }

    @Override
    public String getPageName() {
        return "page_about";
    }

    public String getPageTitle() {
        return "About";
    }
}
