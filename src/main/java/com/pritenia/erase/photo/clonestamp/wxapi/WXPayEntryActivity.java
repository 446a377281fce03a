/*
 * Receives WeChat's payment callback. handleIntent routes the launching intent to this handler's
 * onReq or onResp, only PayResp answers are passed to PaymentFlow, and the activity finishes
 * during onCreate so it does not stay on screen.
 */
package com.pritenia.erase.photo.clonestamp.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.go.purchase.payment.PaymentFlow;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.core.WxApiHelper;

/**
 * WeChat starts this page with its pay answer; the answer goes to PaymentFlow and the page closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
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
        if (resp instanceof PayResp) {
            PaymentFlow.INSTANCE.onPayResponse((PayResp) resp);
        }
    }
}
