package app.core;

import com.go.purchase.payment.PaymentFlow;

/**
 * Handles the result of exchanging a WeChat auth code. When logged out it signs in, and when
 * already logged in it binds WeChat to the current account.
 */
public final class WxAuthCallback implements ResultCallback<ApiResult<WxUserToken>> {
    public final Consumer1 notifyLoginFail;
    public final Action0 notifyLoginSuccess;
    public final Consumer1 notifyBindFail;

    @Override
    public void onFailure(int code) {
        this.notifyLoginFail.invoke(code);
    }

    @Override
    public void onSuccess(@NonNull2 ApiResult<WxUserToken> result) {
        KotlinIntrinsics.checkNotNullParameter(result, "t");
        TokenStore store = TokenStore.INSTANCE;

        // The login id and token are stored before bindOpenId, so the bind runs under the new
        // identity.
        if (!store.isLoggedIn()) {
            AccountState.INSTANCE.setLoginId(result.getData().getOpenId());
            store.setToken(result.getData());
            PaymentFlow.instance.bindOpenId(result.getData().getOpenId(), new LoginCallback() {
                @Override
                public void onResult(boolean isVip) {
                    // Success is reported whatever the VIP state is.
                    WxAuthCallback.this.notifyLoginSuccess.invoke();
                }
            });
        } else {
            // Keep the current token so it can be restored if binding fails
            WxUserToken previousToken = store.getToken();
            // The new token is installed before binding, and onFailure puts the previous one back.
            store.setToken(result.getData());
            // The account is identified by the existing login id, not by the new openId.
            app.core.TokenRefresher.INSTANCE.bind(app.core.AccountState.INSTANCE.getLoginId(), result.getData().getOpenId(), new TokenRefresher.Listener() {
                @Override
                public void onFailure(int code) {
                    app.core.TokenStore.INSTANCE.restoreToken(previousToken);
                    WxAuthCallback.this.notifyBindFail.invoke(code);
                }

                @Override
                public void onSuccess() {
                    PaymentFlow.instance.bindOpenId(result.getData().getOpenId(), new LoginCallback() {
                        @Override
                        public void onResult(boolean isVip) {
                            app.core.WxAuthCallback.this.notifyLoginSuccess.invoke();
                        }
                    });
                }
            });
        }

    }

    public WxAuthCallback(Consumer1 notifyLoginFail, Action0 notifyLoginSuccess, Consumer1 notifyBindFail) {
        super();
        this.notifyLoginFail = notifyLoginFail;
        this.notifyLoginSuccess = notifyLoginSuccess;
        this.notifyBindFail = notifyBindFail;
    }
}
