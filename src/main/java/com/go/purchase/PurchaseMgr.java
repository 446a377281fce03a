/*
 * Static entry point for purchase features. Payment, sign-in and status calls go through
 * PaymentFlow, product lists come from ApiClient's service, and every VIP check reads the
 * WxUserToken held by TokenStore. purchase, login and queryVipStatus only adapt PaymentFlow's
 * listener types to the caller's, so results arrive whenever PaymentFlow calls back. The
 * AppConfig2 instance is created on the first getConfig() and shared afterwards, and TRACKER is
 * one Tracker shared by all callers.
 */
package com.go.purchase;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.go.purchase.net.ApiClient;
import com.go.purchase.payment.PaymentFlow;
import com.pritenia.photo.photowonder.MainApplication;
import com.pritenia.photo.utils.ReportHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.AccountState;
import app.core.AppConfig2;
import app.core.BindListener;
import app.core.LoginListener;
import app.core.PayCallback;
import app.core.PurchaseItem;
import app.core.PurchaseListener;
import app.core.PurchaseRequest;
import app.core.Result;
import app.core.TokenStore;
import app.core.WxUserToken;

/**
 * The app's purchase front. The purchase state is the stored account's VIP expiry, which the purchase server's
 * answer after a completed payment (or an account query) writes: negative is permanent, else a time.
 */
public class PurchaseMgr {
    private static final Tracker TRACKER = new Tracker();
    private static AppConfig2 config;

    public static boolean isPurchased() {
        WxUserToken token = TokenStore.INSTANCE.getToken();
        // A null token counts as not purchased. For example, expireTime -1 gives true whatever the
        // clock says, and an expireTime one hour ahead gives true until that moment. An expireTime
        // of 0, or one exactly equal to now, gives false.
        return token != null && (token.getExpireTime() < 0 || token.getExpireTime() > System.currentTimeMillis());
    }

    public static boolean isVip() {
        return isPurchased();
    }

    public static Context getContext() {
        return MainApplication.getInstance();
    }

    /**
     * Synchronized on the class, so concurrent first calls still create only one AppConfig2.
     */
    public static synchronized AppConfig2 getConfig() {
        if (config == null) {
            config = new AppConfig2(getContext());
        }
        return config;
    }

    public static boolean isDebug() {
        // True when the installed app was built debuggable, read from the FLAG_DEBUGGABLE bit of
        // its ApplicationInfo.
        return (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static Tracker tracker() {
        return TRACKER;
    }

    /**
     * Pays through PaymentFlow; a completed payment has stored the account's new expiry before the listener hears of it.
     */
    public static void purchase(PurchaseRequest request, PurchaseListener listener) {
        PaymentFlow.INSTANCE.pay(request, new PayCallback() {
            @Override
            public void onSuccess() {
                listener.onSuccess();
            }

            @Override
            public void onFail() {
                listener.onFailure();
            }
        });
    }

    /**
     * The products the purchase service offers, in its order; empty when it gives none.
     */
    public static List<PurchaseItem> getProducts() {
        try {
            // blockingFirst() blocks the calling thread until the service emits its first answer.
            Result<List<PurchaseItem>> result = ApiClient.COMPANION.getInstance().getService()
                    .getProducts(getConfig().getPackageName()).blockingFirst();
            // Only code 200 with a non-null list is returned as is. Any other code, a null list,
            // or a RuntimeException from the call falls through to a new empty list, so callers
            // always get a list, never null.
            if (result.getCode() == 200 && result.getData() != null) {
                return result.getData();
            }
        } catch (RuntimeException e) {
            app.core.Logger.logThrowable("PurchaseMgr", e);
        }
        return new ArrayList<>();
    }

    public static boolean isLogin() {
        return TokenStore.INSTANCE.isLoggedIn();
    }

    /**
     * WeChat sign-in: success changes the account, a failed bind is an error, other failures pass their code.
     */
    public static void login(PurchaseListener listener) {
        PaymentFlow.INSTANCE.startLogin(new LoginListener() {
            @Override
            public void onSuccess() {
                listener.onPurchaseChanged();
            }

            @Override
            public void onFail(int code) {
                listener.onPurchaseResult(code);
            }

            @Override
            public void onBindFail() {
                listener.onPurchaseError();
            }
        });
    }

    public static void logout() {
        // Only the login id held by AccountState is cleared here.
        AccountState.INSTANCE.setLoginId(null);
    }

    public static WxUserToken getUserToken() {
        return TokenStore.INSTANCE.getToken();
    }

    /**
     * Re-reads the account from the purchase server when there is one, then answers isVip().
     */
    public static void queryVipStatus(VipStatusCallback callback) {
        String openId = TokenStore.INSTANCE.getOpenId();
        // With no open id there is nothing to re-read, so the answer comes at once from the stored
        // token.
        if (openId.isEmpty()) {
            callback.onResult(isVip());
            return;
        }
        PaymentFlow.INSTANCE.requestBindOpenId(openId, new BindListener() {
            @Override
            public void onSuccess() {
                // Both outcomes answer from the stored token, so the callback fires once whichever
                // method PaymentFlow calls. After an error, the answer reflects whatever expiry
                // was stored before.
                callback.onResult(isVip());
            }

            @Override
            public void onError(int code) {
                callback.onResult(isVip());
            }
        });
    }

    public interface VipStatusCallback {
        void onResult(boolean isVip);
    }

    /**
     * Hands the purchase classes' events to the app's analytics.
     */
    public static class Tracker {
        public void track(String event, Map<String, String> params) {
            ReportHelper.getInstance().reportEvent(event, params);
        }
    }
}
