/*
 * Runs one share through the handler that ShareItemFactory makes for the ShareID extra and reports
 * the outcome as the activity result: 101 for success, 102 for failure or a missing image Uri, 103
 * when the share call itself returns true. onCreate reads the extras that belong to the ShareType,
 * then startShare dispatches on that type. After that, the outcome comes from the handler
 * callbacks, from onActivityResult, or, for the SHARE_MOMENTS id, from onResume. resultPending and
 * resumeCount are shared between the callbacks and onResume, so a delivered result stops the
 * resume check from ending the share as a failure.
 */
package com.pritenia.photo.resultpage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import com.pritenia.erase.photo.clonestamp.R;

import app.core.ShareConstants;
import app.core.ShareHandlerBase;
import app.core.ShareItemFactory;
import app.core.ToastUtil;

public class SendShareActivity extends Activity implements ShareHandlerBase.Callback {
    private static final String TAG = "SendShareActivity";
    private boolean fullScreen;
    private ShareHandlerBase shareHandler;
    public int shareType = 3;
    private int shareId = 0;
    private Uri shareUri = null;
    private String shareText = "";
    private String shareUrl = "";
    private String shareTitle = "";
    private String shareDesc = "";
    private String shareImagePath = "";
    private float duration;
    private String videoUrl;
    private int linkCardImageMode;
    private boolean toMsgActivity = true;
    private boolean resultPending = true;
    private int resumeCount = 0;

    private void finishWithCode(int code) {
        setResult(code);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The window goes full screen unless the caller puts full_screen as false.
        fullScreen = getIntent().getBooleanExtra("full_screen", true);
        if (fullScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // ShareType defaults to 3, the image share. Values outside 1 to 4 read no payload, and
        // startShare then calls no share method, leaving success false.
        shareType = getIntent().getIntExtra("ShareType", 3);
        shareId = getIntent().getIntExtra("ShareID", 0);
        String shareUriTemp = getIntent().getStringExtra("ShareURI");
        toMsgActivity = getIntent().getBooleanExtra("isToMsgActivity", true);

        switch (shareType) {
            // An image share needs a Uri, so a missing one ends the activity with 102 before any
            // handler is created.
            case 3:
                shareText = getIntent().getStringExtra("ShareText");
                if (shareUriTemp != null) {
                    shareUri = Uri.parse(shareUriTemp);
                }
                if (shareUri == null) {
                    finishWithCode(102);
                    return;
                }
                break;
            case 2:
                shareUrl = getIntent().getStringExtra("shareUrl");
                shareTitle = getIntent().getStringExtra("shareTitle");
                shareDesc = getIntent().getStringExtra("shareDesc");
                if (shareUriTemp != null) {
                    shareUri = Uri.parse(shareUriTemp);
                }
                break;
            case 4:
                shareUrl = getIntent().getStringExtra("shareUrl");
                shareTitle = getIntent().getStringExtra("shareTitle");
                shareDesc = getIntent().getStringExtra("shareDesc");

                if (shareUriTemp != null) {
                    shareUri = Uri.parse(shareUriTemp);
                }
                break;
            case 1:
                shareUrl = getIntent().getStringExtra("shareUrl");
                shareImagePath = getIntent().getStringExtra("shareImagePath");
                // Defaults when the extras are absent: duration 2 and image mode 1.
                duration = getIntent().getFloatExtra("duration", 2f);
                linkCardImageMode = getIntent().getIntExtra("linkcard_useimg", 1);
                videoUrl = getIntent().getStringExtra("videoUrl");
                break;
        }
        startShare();
    }

    private void startShare() {
        boolean success = false;

        if (shareId == 13) {
            checkFinishing();
        }

        shareHandler = ShareItemFactory.create(shareId, this);
        switch (shareType) {
            case 1:
                success = shareHandler.shareLinkCard(this, shareUrl, shareImagePath,
                        duration, linkCardImageMode, videoUrl, this);
                break;
            case 3:
                shareHandler = ShareItemFactory.create(shareId, this);
                success = shareHandler.shareImage(this, shareText, shareUri, this);
                break;
            case 2:
                success = shareHandler.shareUrl(this, shareUri, shareUrl,
                        shareTitle, shareDesc, this, toMsgActivity);
                break;
            case 4:
                success = shareHandler.shareMiniProgram(this, shareUri, shareUrl,
                        shareTitle, shareDesc, this, toMsgActivity);
                break;
        }

        // A true return ends at once with 103. On false the activity stays open for a callback, an
        // activity result or the resume check to finish it.
        if (success) {
            finishWithCode(103);
        }
    }

    private void checkFinishing() {
        if (isFinishing()) {

        }
    }

    @Override
    public void onShareResult(int code, int subCode) {
        resultPending = false;
        resumeCount = 0;

        // Code 0 becomes result 101 and any other code becomes 102.
        if (code == 0) {
            finishWithCode(101);
        } else {
            finishWithCode(102);
        }
    }

    @Override
    public void onShareStatus(final int code) {
        // Either callback clears the pending flag and the resume count, so onResume no longer ends
        // the activity as failed.
        resultPending = false;
        resumeCount = 0;

        // The toast and finish run on the UI thread, whichever thread reports the status.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (code) {
                    case 0:
                        ToastUtil.showText(getString(R.string.share_success_toast));

                        // For link card and mini program, a success status finishes with 101.
                        // For URL and image, it does so only when toMsgActivity is false.
                        if (shareType == 1 ||
                                shareType == 4) {
                            finishWithCode(101);
                            return;
                        }

                        if (!toMsgActivity) {
                            finishWithCode(101);
                        }

                        break;
                    // Codes 1 and 2 each show their own error toast, while -1 and any unknown code
                    // show the generic one; all of them end with 102.
                    case 1:
                        ToastUtil.showText(getString(R.string.share_network_error_toast));
                        finishWithCode(102);
                        break;
                    case 2:
                        ToastUtil.showText(getString(R.string.share_auth_error_toast));
                        finishWithCode(102);
                        break;
                    case -1:
                    default:
                        ToastUtil.showText(getString(R.string.share_other_error_toast));
                        finishWithCode(102);
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // The handler sees the result first so it can deliver its own callback. After that,
        // request code 100 maps to 101 only when the returned code is 101, and to 102 otherwise.
        if (shareHandler != null) {
            shareHandler.onActivityResult(this, requestCode, resultCode, data);
        }

        if (100 == requestCode) {
            if (resultCode != 101) {
                finishWithCode(102);
            } else {
                finishWithCode(101);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();

        // For SHARE_MOMENTS, the first resume only raises resumeCount to 1. A later resume before
        // any callback ends with 102, for example when the user comes back from the other app
        // without a result.
        if (shareId == ShareConstants.SHARE_MOMENTS) {
            if (resultPending && resumeCount >= 1) {
                finishWithCode(102);
            }

            ++resumeCount;
        }
    }
}
