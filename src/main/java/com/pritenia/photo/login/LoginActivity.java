/*
 * The first screen shown to the user. On creation it reports a show event and builds an agreement
 * line with two tappable links, each opening a web page. Skip opens MainActivity and closes this
 * screen. The one-key login button only reports a click event and does not navigate.
 */
package com.pritenia.photo.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.photowonder.MainActivity;
import com.pritenia.photo.utils.ReportHelper;
import com.pritenia.photo.webView.WebViewActivity;

import java.util.HashMap;

import com.pritenia.photo.photowonder.BaseActivity;
import app.core.LinkSpanUtil;

public class LoginActivity extends BaseActivity{

    private View skipButton;
    private View oneKeyLoginButton;
    private TextView privacyText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The anonymous HashMap subclass fills itself in its initializer; the event name is used
        // as both key and value.
        ReportHelper.getInstance().reportEvent("wp_show", new HashMap<String, String>(){{
            put("wp_show", "wp_show");
        }});
        initViews();
    }

    private CharSequence buildAgreementText() {
        String clause = getResources().getString(R.string.agreement_dialog_text_user);
        String privacy = getResources().getString(R.string.agreement_dialog_text_private);

        // Strips the 《 》 title brackets so that only the bare title becomes link text.
        clause = clause.replace("》", "").replace("《", "");
        privacy = privacy.replace("》", "").replace("《", "");

        // The result reads: login prompt, user agreement link, the "and" string, privacy policy
        // link.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getResources().getString(R.string.login_to_agree_user_provacy));
        builder.append(LinkSpanUtil.createLinkSpan(clause, ContextCompat.getColor(this, R.color.retouch_edit_function_color), () -> openUserAgreement()));
        builder.append(getResources().getString(R.string.agreement_dialog_text_and));
        builder.append(LinkSpanUtil.createLinkSpan(privacy, ContextCompat.getColor(this, R.color.retouch_edit_function_color), () -> openPrivacyPolicy()));

        return builder;
    }

    private void startMainActivity(){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // finish removes this screen from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }
    private void initViews(){
        skipButton = findViewById(R.id.btn_skip);
        oneKeyLoginButton = findViewById(R.id.ll_onkey_login);
        privacyText = findViewById(R.id.user_privacy);

        skipButton.setOnClickListener(view -> onSkipClick(view));
        oneKeyLoginButton.setOnClickListener(view -> onLoginClick(view));
        privacyText.setText(buildAgreementText());
        // Lets clickable spans in the text respond to taps; without it the links would not react.
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        // Stops a colored highlight from showing behind a link when it is tapped.
        privacyText.setHighlightColor(Color.TRANSPARENT);
    }

    private void openUserAgreement() {
        WebViewActivity.start(this, getResources().getString(R.string.agreement_user_agreement), getResources().getString(R.string.user_agreement_text));
    }

    private void openPrivacyPolicy() {
        WebViewActivity.start(this, getResources().getString(R.string.agreement_privacy_policy), getResources().getString(R.string.private_policy_text));
    }

    private void onSkipClick(View view){
        startMainActivity();
    }

    /**
     * Only reports the event; it starts no login flow and opens no screen.
     */
    private void onLoginClick(View view){
        ReportHelper.getInstance().reportEvent("wp_login_click", new HashMap<String, String>(){{
            put("wp_login_click", "wp_login_click");

        }});
    }
    @Override
    public String getPageName() {
        return "LoginActivity";
    }
}
