// Stand-in for the WeChat OpenSDK pay request (see BaseReq).
package com.tencent.mm.opensdk.modelpay;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public static final int TYPE = 5;
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;

    @Override
    public int getType() {
        return TYPE;
    }

    @Override
    public void toBundle(Bundle bundle) {
        super.toBundle(bundle);
        // Only appId and prepayId are written; the SDK's PayReq also writes partnerId, nonceStr,
        // timeStamp, packageValue and sign.
        bundle.putString("pay_app_id", appId);
        bundle.putString("pay_prepay_id", prepayId);
    }
}
