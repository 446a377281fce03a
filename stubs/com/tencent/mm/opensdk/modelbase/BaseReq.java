// Stand-in for the WeChat OpenSDK request base (the real SDK's classes fail JVM bytecode
// verification under Robolectric). A request travels to WeChat as intent extras.
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

/**
 * Unlike the SDK's BaseReq, this has no transaction or openId fields and no checkArgs.
 */
public abstract class BaseReq {
    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt("command_type", getType());
    }
}
