// Stand-in for the WeChat OpenSDK factory (the real SDK's classes fail JVM bytecode verification
// under Robolectric). WeChat counts as installed when package com.tencent.mm is; a request starts
// WeChat with the request as extras; an answer arrives as extras of the intent that starts the
// app's wxapi entry activity and is handed to the handler. It never answers on its own.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public final class WXAPIFactory {
    private static final String WECHAT = "com.tencent.mm";

    private WXAPIFactory() {
    }

    /**
     * checkSignature is ignored here; the SDK uses it to check WeChat's signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        final Context app = context.getApplicationContext();
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                // The id is ignored and nothing is registered with WeChat, unlike the SDK; this
                // only reports whether WeChat is installed.
                return isWXAppInstalled();
            }

            @Override
            public boolean isWXAppInstalled() {
                try {
                    app.getPackageManager().getPackageInfo(WECHAT, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!isWXAppInstalled()) {
                    return false;
                }
                Bundle bundle = new Bundle();
                req.toBundle(bundle);
                bundle.putString("app_id", appId);
                bundle.putString("caller_package", app.getPackageName());
                Intent intent = new Intent().setClassName(WECHAT, WECHAT + ".plugin.base.stub.WXEntryActivity")
                        .putExtras(bundle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                app.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || intent.getExtras() == null || handler == null) {
                    return false;
                }
                BaseResp resp;
                // Only answers of types 1 and 5 reach the handler and onReq is never called,
                // whereas the SDK also passes requests from WeChat to onReq.
                switch (intent.getIntExtra("command_type", 0)) {
                    case SendAuth.TYPE:
                        resp = new SendAuth.Resp();
                        break;
                    case PayReq.TYPE:
                        resp = new PayResp();
                        break;
                    default:
                        return false;
                }
                resp.fromBundle(intent.getExtras());
                handler.onResp(resp);
                return true;
            }
        };
    }
}
