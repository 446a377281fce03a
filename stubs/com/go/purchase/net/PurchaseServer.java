// Stand-in for the purchase server (billing; the real one is not available here). It offers three
// products, signs WeChat users in and answers UNPAID: no order, no prepay, no VIP. Only a test's
// own call to answerPaid(true) makes it hand out orders and report the bought product as VIP.
package com.go.purchase.net;

import java.util.Arrays;
import java.util.List;

import app.core.BindResult;
import app.core.ItemStatus;
import app.core.PurchaseItem;
import app.core.PurchaseService;
import app.core.ReceiptResult;
import app.core.Result;
import app.core.UserInfo;
import app.core.WxUserToken;
import io.reactivex.Observable;
import okhttp3.RequestBody;

public final class PurchaseServer implements PurchaseService {
    private static final int NO_ORDER = 403;
    private static final int NO_USER = 404;
    private static boolean paid;
    private static PurchaseItem ordered;

    /** For tests only: from now on orders are paid. */
    public static void answerPaid(boolean answerPaid) {
        paid = answerPaid;
        ordered = null;
    }

    private static final List<PurchaseItem> PRODUCTS = Arrays.asList(
            new PurchaseItem(3, null, "Lifetime VIP", "6800", "1", "FOREVER", 3,
                    "{\"permanent\":true,\"tips\":{\"text\":\"Pay once, use every tool forever\"},\"button\":{\"text\":\"Buy for 68 yuan\"}}", null),
            new PurchaseItem(2, null, "One year VIP", "3800", "1", "YEAR", 2, null, null),
            new PurchaseItem(1, null, "One month VIP", "1200", "1", "MONTH", 1, null, null));

    private static PurchaseItem find(String itemId) {
        for (PurchaseItem item : PRODUCTS) {
            if (String.valueOf(item.getId()).equals(itemId)) {
                return item;
            }
        }
        return null;
    }

    private static long expiry(PurchaseItem item) {
        long day = 24L * 3600 * 1000;
        int n = Integer.parseInt(item.getDuration());
        switch (item.getDurationUnit()) {
            case "FOREVER":
                return -1;
            case "YEAR":
                return System.currentTimeMillis() + n * 365 * day;
            default:
                return System.currentTimeMillis() + n * 30 * day;
        }
    }

    @Override
    public Observable<Result<List<PurchaseItem>>> getProducts(String pkg) {
        return Observable.just(new Result<>(200, PRODUCTS));
    }

    @Override
    public Observable<Result<String>> queryOrderStatus(String itemId, String openId, String pkg) {
        PurchaseItem item = find(itemId);
        if (!paid || item == null) {
            return Observable.just(new Result<>(NO_ORDER, ""));
        }
        ordered = item;
        return Observable.just(new Result<>(200, "app_id=standin&biz_content=" + itemId));
    }

    @Override
    public Observable<Result<ItemStatus>> queryItemStatus(String itemId, String openId, String pkg) {
        PurchaseItem item = find(itemId);
        if (!paid || item == null) {
            return Observable.just(new Result<>(NO_ORDER, null));
        }
        ordered = item;
        return Observable.just(new Result<>(200, new ItemStatus("standin", "standin", "prepay_" + itemId,
                "Sign=WXPay", "nonce", String.valueOf(System.currentTimeMillis() / 1000), "sign")));
    }

    @Override
    public Observable<Result<UserInfo>> queryUserInfo(String openId, String pkg) {
        String id = openId == null || openId.isEmpty() ? (ordered == null ? "" : "guest_" + System.nanoTime()) : openId;
        if (id.isEmpty()) {
            return Observable.just(new Result<>(NO_USER, null));
        }
        return Observable.just(new Result<>(200, new UserInfo(id, ordered == null ? 0 : expiry(ordered))));
    }

    @Override
    public Observable<Result<WxUserToken>> verifyCode(String code, String pkg) {
        return Observable.just(new Result<>(200, new WxUserToken("wx_" + code, "WeChat user", null, 0)));
    }

    @Override
    public Observable<BindResult> bindWechat(String openId, String wxOpenId, String pkg) {
        return Observable.just(new BindResult(200));
    }

    @Override
    public Observable<BindResult> queryPackageAuth(String pkg, String openId) {
        return Observable.just(new BindResult(9100));
    }

    @Override
    public Observable<Result<String>> queryToken(String pkg) {
        return Observable.just(new Result<>(200, ""));
    }

    @Override
    public Observable<ReceiptResult> submitParams(RequestBody body) {
        return Observable.just(new ReceiptResult(200, ""));
    }
}
