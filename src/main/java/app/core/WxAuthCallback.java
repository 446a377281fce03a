/*
 * Finishes a WeChat login after the server returns a token for the auth code. With no current
 * login, the token's openId becomes the login id, the token is stored, and PaymentFlow binds the
 * openId before success is reported. With a login present, the new token replaces the old one
 * while PurchaseApi binds WeChat to the existing login id. A bind failure restores the old token
 * and calls notifyBindFail, and errors from the token request go to notifyLoginFail.
 */
package app.core;

import android.support.annotation.NonNull;

import com.go.purchase.payment.PaymentFlow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WxAuthCallback implements ResultCallback<Result<WxUserToken>> {
    public final Function1 notifyLoginFail;
    public final Function0 notifyLoginSuccess;
    public final Function1 notifyBindFail;

    @Override
    public void onError(int code) {
        this.notifyLoginFail.invoke(code);
    }

    @Override
    public void onSuccess(@NonNull Result<WxUserToken> result) {
        Intrinsics.checkNotNullParameter(result, "t");
        TokenStore store = TokenStore.INSTANCE;

        if (!store.isLoggedIn()) {
            AccountState.INSTANCE.setLoginId(result.getData().getOpenId());
            store.setToken(result.getData());
            // Success is reported only after PaymentFlow calls back onSuccess.
            PaymentFlow.INSTANCE.bindOpenId(result.getData().getOpenId(), new LoginCallback() {
                @Override
                public void onSuccess(String userId) {
                    WxAuthCallback.this.notifyLoginSuccess.invoke();
                }
            });
        } else {
            // Keep the current token so it can be restored if binding fails
            WxUserToken previousToken = store.getToken();
            // The new token is installed before binding, and onError puts the previous one back.
            store.setToken(result.getData());
            // Binds to the login id already held in AccountState, which this path leaves
            // unchanged.
            app.core.PurchaseApi.INSTANCE.bindWechat(app.core.AccountState.INSTANCE.getLoginId(), result.getData().getOpenId(), new ResultCallback<BindResult>() {
                @Override
                public void onError(int code) {
                    app.core.TokenStore.INSTANCE.restoreToken(previousToken);
                    WxAuthCallback.this.notifyBindFail.invoke(code);
                }

                @Override
                public void onSuccess(BindResult bindResult) {
                    // After a successful bind, the openId is also bound in PaymentFlow, as on the
                    // first-login path.
                    PaymentFlow.INSTANCE.bindOpenId(result.getData().getOpenId(), new LoginCallback() {
                        @Override
                        public void onSuccess(String userId) {
                            app.core.WxAuthCallback.this.notifyLoginSuccess.invoke();
                        }
                    });
                }
            });
        }

    }

    /**
     * Argument order matches the call in WxApiHelper.handleAuthResp: login failure, login success,
     * bind failure.
     */
    public WxAuthCallback(Function1 notifyLoginFail, Function0 notifyLoginSuccess, Function1 notifyBindFail) {
        super();
        this.notifyLoginFail = notifyLoginFail;
        this.notifyLoginSuccess = notifyLoginSuccess;
        this.notifyBindFail = notifyBindFail;
    }
}
