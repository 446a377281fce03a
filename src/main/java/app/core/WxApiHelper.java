/*
 * Wraps one WeChat OpenSDK IWXAPI, created and registered with the configured app id in the static
 * initializer when the class first loads, so PurchaseMgr's context and config must be ready by
 * then. It sends login and payment requests and forwards incoming intents to the SDK. It also
 * turns auth and pay responses into calls on the caller's callbacks, passing a successful login
 * code to PurchaseApi.verifyCode with a WxAuthCallback that finishes the login.
 */
package app.core;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.go.purchase.PurchaseMgr;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WxApiHelper {

    /**
     * Set only in the static initializer; every method uses it.
     */
    private static IWXAPI api;

    @NonNull
    public static final app.core.WxApiHelper instance = new WxApiHelper();

    /**
     * Copies the seven payment fields of the order unchanged into a PayReq.
     */
    private final PayReq buildPayReq(ItemStatus info) {
        PayReq req = new PayReq();
        req.appId = info.getAppId();
        req.prepayId = info.getPrepayId();
        req.timeStamp = info.getTimeStamp();
        req.partnerId = info.getPartnerId();
        req.packageValue = info.getPackageValue();
        req.nonceStr = info.getNonceStr();
        req.sign = info.getSign();
        return req;
    }

    public final void handleIntent(@Nullable Intent intent, @Nullable IWXAPIEventHandler eventHandler) {
        api.handleIntent(intent, eventHandler);
    }

    public final void handleAuthResp(
            @NonNull SendAuth.Resp authResp,
            @NonNull Function0<Unit> notifyLoginSuccess,
            @NonNull Function1<? super Integer, Unit> notifyLoginFail,
            @NonNull Function1<? super Integer, Unit> notifyBindFail) {
        Intrinsics.checkNotNullParameter(authResp, "authResp");
        Intrinsics.checkNotNullParameter(notifyLoginSuccess, "notifyLoginSuccess");
        Intrinsics.checkNotNullParameter(notifyLoginFail, "notifyLoginFail");
        Intrinsics.checkNotNullParameter(notifyBindFail, "notifyBindFail");

        // An errCode of 0 is success: PurchaseApi.verifyCode exchanges the one-time code and
        // WxAuthCallback reports the outcome, while any other errCode goes straight to
        // notifyLoginFail.
        if (authResp.errCode == 0) {
            PurchaseApi repository = PurchaseApi.INSTANCE;
            String code = authResp.code;
            Intrinsics.checkNotNullExpressionValue(code, "authResp.code");
            repository.verifyCode(code, new app.core.WxAuthCallback(notifyLoginFail, notifyLoginSuccess, notifyBindFail));
        } else {
            notifyLoginFail.invoke(authResp.errCode);
        }

    }

    public final void handlePayResp(
            @NonNull PayResp payResp,
            @NonNull Function1<? super Integer, Unit> notifyPayFail,
            @NonNull Function0<Unit> serviceCheck) {
        Intrinsics.checkNotNullParameter(payResp, "payResp");
        Intrinsics.checkNotNullParameter(notifyPayFail, "notifyPayFail");
        Intrinsics.checkNotNullParameter(serviceCheck, "serviceCheck");

        // A successful client result only runs serviceCheck; any other errCode is passed to
        // notifyPayFail.
        if (payResp.errCode == 0) {
            serviceCheck.invoke();
        } else {
            notifyPayFail.invoke(payResp.errCode);
        }

    }

    public final boolean isWxInstalled() {
        return api.isWXAppInstalled();
    }

    public final void sendPayReq(@NonNull ItemStatus info) {
        Intrinsics.checkNotNullParameter(info, "info");
        api.sendReq(this.buildPayReq(info));
    }

    /**
     * Returns false after a toast when WeChat is not installed; otherwise it records a login start
     * event and sends a userinfo-scope auth request. True only means the request was handed to
     * sendReq, whose return value is ignored.
     */
    public final boolean sendAuthRequest() {
        boolean sent;

        if (!api.isWXAppInstalled()) {
            ToastHelper.INSTANCE.show(StringResources.text.wechat_not_installed);
            sent = false;
        } else {
            PurchaseMgr.tracker().track("login", MapsKt.mapOf(TuplesKt.to("state", "start")));
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "easy_retouch_wx_lg";
            api.sendReq(req);
            sent = true;
        }
        return sent;
    }

    private WxApiHelper() {}

    static {
        // The app id from config is used both to create the API object and to register it.
        IWXAPI api = WXAPIFactory.createWXAPI(PurchaseMgr.getContext(), PurchaseMgr.getConfig().getWechatAppId(), false);
        api.registerApp(PurchaseMgr.getConfig().getWechatAppId());
        Intrinsics.checkNotNullExpressionValue(api, "WXAPIFactory.createWXAPI\u2026hatAppId())\n            }");
        WxApiHelper.api = api;
    }
}
