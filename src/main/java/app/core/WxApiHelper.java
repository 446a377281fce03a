package app.core;

import android.content.Intent;

import com.go.purchase.PurchaseMgr;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Singleton around the shared IWXAPI. The API is built in the static initializer, so PurchaseMgr's
 * context and config must be ready before this class is first touched.
 */
public final class WxApiHelper {

    private static IWXAPI api;

    @NonNull2
    public static final app.core.WxApiHelper instance = new WxApiHelper();

    /**
     * Copies every payment field one to one into the request, with no conversion.
     */
    private final PayReq buildPayReq(WxPayInfo info) {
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

    public final void handleIntent(@Nullable2 Intent intent, @Nullable2 IWXAPIEventHandler eventHandler) {
        api.handleIntent(intent, eventHandler);
    }

    /**
     * errCode 0 means the user authorized. The auth code is then sent to LoginRepository, and its
     * outcome arrives through WxAuthCallback. Any other code goes straight to notifyLoginFail.
     */
    public final void handleAuthResp(
            @NonNull2 SendAuth.Resp authResp,
            @NonNull2 Action0<UnitValue> notifyLoginSuccess,
            @NonNull2 Consumer1<? super Integer, UnitValue> notifyLoginFail,
            @NonNull2 Consumer1<? super Integer, UnitValue> notifyBindFail) {
        KotlinIntrinsics.checkNotNullParameter(authResp, "authResp");
        KotlinIntrinsics.checkNotNullParameter(notifyLoginSuccess, "notifyLoginSuccess");
        KotlinIntrinsics.checkNotNullParameter(notifyLoginFail, "notifyLoginFail");
        KotlinIntrinsics.checkNotNullParameter(notifyBindFail, "notifyBindFail");

        if (authResp.errCode == 0) {
            LoginRepository repository = LoginRepository.INSTANCE;
            String code = authResp.code;
            KotlinIntrinsics.checkNotNullExpressionValue(code, "authResp.code");
            repository.verifyCode(code, new app.core.WxAuthCallback(notifyLoginFail, notifyLoginSuccess, notifyBindFail));
        } else {
            notifyLoginFail.invoke(authResp.errCode);
        }

    }

    /**
     * A zero errCode runs serviceCheck rather than reporting success directly. Any other code is
     * passed unchanged to notifyPayFail.
     */
    public final void handlePayResp(
            @NonNull2 PayResp payResp,
            @NonNull2 Consumer1<? super Integer, UnitValue> notifyPayFail,
            @NonNull2 Action0<UnitValue> serviceCheck) {
        KotlinIntrinsics.checkNotNullParameter(payResp, "payResp");
        KotlinIntrinsics.checkNotNullParameter(notifyPayFail, "notifyPayFail");
        KotlinIntrinsics.checkNotNullParameter(serviceCheck, "serviceCheck");

        if (payResp.errCode == 0) {
            serviceCheck.invoke();
        } else {
            notifyPayFail.invoke(payResp.errCode);
        }

    }

    public final boolean isWxInstalled() {
        return api.isWXAppInstalled();
    }

    public final void sendPayReq(@NonNull2 WxPayInfo info) {
        KotlinIntrinsics.checkNotNullParameter(info, "info");
        api.sendReq(this.buildPayReq(info));
    }

    /**
     * Returns false and shows a toast when WeChat is missing. Otherwise it reports the login start
     * before sending the auth request.
     */
    public final boolean sendAuthRequest() {
        boolean sent;

        if (!api.isWXAppInstalled()) {
            ToastHelper.INSTANCE.show(StringResources.text.wechat_not_installed);
            sent = false;
        } else {
            PurchaseMgr.INSTANCE.getReporter().report("login", MapUtils.mapOf(PairsKt.pairOf("state", "start")));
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
        PurchaseMgr mgr = PurchaseMgr.INSTANCE;
        IWXAPI api = WXAPIFactory.createWXAPI(mgr.getContext(), mgr.getConfig().getWechatAppId(), false);
        // The app is registered with the same app id it was created with.
        api.registerApp(mgr.getConfig().getWechatAppId());
        KotlinIntrinsics.checkNotNullExpressionValue(api, "WXAPIFactory.createWXAPI\u2026hatAppId())\n            }");
        WxApiHelper.api = api;
    }
}
