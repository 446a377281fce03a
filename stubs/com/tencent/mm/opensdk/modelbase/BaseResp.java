// Stand-in for the WeChat OpenSDK answer base (see BaseReq). errCode 0 = ok, -2 = user cancelled.
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {
    /**
     * Only errCode is kept; the SDK's BaseResp also carries errStr, transaction and openId.
     */
    public int errCode;

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt("command_type", getType());
        bundle.putInt("err_code", errCode);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt("err_code");
    }
}
