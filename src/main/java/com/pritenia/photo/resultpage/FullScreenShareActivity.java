/*
 * Shows the image whose Uri arrives as the launching intent's data full screen, logs visibility,
 * tap and back events under one analytics key, and fades out on any exit. onCreate reads the Uri
 * before building the views, so the image load already has its source. onStart logs each time the
 * screen becomes visible.
 */
package com.pritenia.photo.resultpage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.pritenia.erase.photo.clonestamp.R;

import java.util.List;

import app.core.Analytics;
import com.pritenia.photo.photowonder.BaseActivity;
import app.core.ShareHandlerBase;
import app.core.ShareItemFactory;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;

import org.json.JSONException;
import org.json.JSONObject;

public class FullScreenShareActivity extends BaseActivity {
    private static final String TAG = "FullScreenShareActivity";

    private Uri shareUri = null;
    private String shareUrl = null;
    private String shareText = "";

    private int activityEnter;

    private boolean statsSent = false;

    private ImageView saveImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shareUri = getIntent().getData();

        readEnterType();
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

        trackEvent("fssp_sh");
    }

    @Override
    public void finish() {
        super.finish();

        // Putting the fade-out in finish() covers every exit, because both the image tap and the
        // back press end in finish().
        overridePendingTransition(0, R.anim.full_screen_share_fade_out);
    }

    /**
     * Sends the event name as the "action" field of a JSON object under the fixed name
     * "fssp_main". If the put fails, the stack trace is printed and the object is logged without
     * that field.
     */
    public void trackEvent(String event) {
        JSONObject extra = new JSONObject();
        try {
            extra.put("action", event);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        Analytics.getInstance(this).logJsonEvent("fssp_main", extra);
    }

    private void initViews() {
        setContentView(R.layout.full_screen_share_layout);

        findViewById(R.id.save_img_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trackEvent("fssp_pc");
                finish();
            }
        });

        saveImageView = findViewById(R.id.save_img);

        // The memory cache is skipped, so the bitmap is decoded from the Uri on each load rather
        // than reused from an earlier load of the same Uri.
        Glide.with(this)
                .applyDefaultRequestOptions(new RequestOptions().skipMemoryCache(true))
                .load(shareUri)
                .into(saveImageView);
    }

    private void readEnterType() {
        activityEnter = getIntent().getIntExtra(
                ResultPageActivity.ACTIVITY_ENTER_KEY, ResultPageActivity.ENTER_TYPE_1);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        trackEvent("fssp_bc");
    }

    /**
     * Puts the extras under the key names SendShareActivity reads and asks for the result under
     * request code 100. No "ShareType" is put, so a receiver that defaults that extra to 3 treats
     * this as an image share. The url is added only when it is non-empty.
     */
    private void shareToApp(ShareHandlerBase shareHandler, Uri shareURI) {
        Intent openUri = new Intent(Intent.ACTION_VIEW,
                Uri.parse("retouch://com.easy.remover.pic/lc_send_share"));

        Bundle bundle = new Bundle();
        if (shareURI != null) {
            bundle.putString("ShareURI", shareURI.toString());
        }
        String url = shareUrl;
        if (!TextUtils.isEmpty(url)) {
            bundle.putString("shareUrl", url);
        }
        bundle.putString("ShareText", shareText);
        bundle.putBoolean("full_screen", true);
        bundle.putInt("ShareID", shareHandler.getShareId());

        openUri.putExtras(bundle);
        startActivityForResult(openUri, 100);
    }

    /**
     * Returns the factory's share handlers: all of them when size is -1, otherwise removing from
     * the end until at most size remain. For example, five handlers with size 3 keep the first
     * three. A null list from the factory is returned as null.
     */
    private List<ShareHandlerBase> getLimitedCards(int size) {
        List<ShareHandlerBase> cards = ShareItemFactory.getShareItems(this);
        if (cards == null) {
            return null;
        }

        if (size == -1) {
            return cards;
        }

        while (cards.size() > size) {
            cards.remove(cards.size() - 1);
        }

        return cards;
    }

    @Override
    public String getPageName() {
        return "page_result_preview";
    }
}
