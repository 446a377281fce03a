/*
 * Receives WeChat's sign-in callback. handleIntent routes the launching intent to this handler's
 * onReq or onResp, only authorization responses are passed to PaymentFlow, and the activity
 * finishes during onCreate so it does not stay on screen.
 */
package com.pritenia.erase.photo.clonestamp.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.go.purchase.payment.PaymentFlow;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.core.WxApiHelper;

/**
 * WeChat starts this page with its sign-in answer; the answer goes to PaymentFlow and the page closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * WeChat's OpenSDK looks for this class name in the wxapi package under the app's package, so
     * neither may change.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxApiHelper.instance.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            PaymentFlow.INSTANCE.onAuthResponse((SendAuth.Resp) resp);
        }
    }
}
