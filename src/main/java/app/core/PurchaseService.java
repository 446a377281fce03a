/*
 * Declares the purchase server's calls, each returning an RxJava Observable of a typed answer.
 * Defaults adds wrappers that take a bit mask. Where the package name's bit is set, a wrapper
 * replaces the passed package name with the configured one before calling the service.
 */
package app.core;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * The purchase server's calls. Defaults fills the package name where a caller leaves it out
 * (mask bit set).
 */
public interface PurchaseService {
    Observable<Result<String>> queryToken(String pkg);

    Observable<Result<UserInfo>> queryUserInfo(String openId, String pkg);

    Observable<Result<String>> queryOrderStatus(String itemId, String openId, String pkg);

    Observable<ReceiptResult> submitParams(RequestBody body);

    Observable<Result<WxUserToken>> verifyCode(String code, String pkg);

    Observable<BindResult> bindWechat(String openId, String wxOpenId, String pkg);

    Observable<BindResult> queryPackageAuth(String pkg, String openId);

    Observable<Result<ItemStatus>> queryItemStatus(String itemId, String openId, String pkg);

    Observable<Result<List<PurchaseItem>>> getProducts(String pkg);

    /**
     * submitParams, queryPackageAuth and getProducts have no wrapper here, so their callers always
     * pass every argument themselves.
     */
    final class Defaults {
        private Defaults() {
        }

        /**
         * The bit matches the position of the package parameter in each call: first 1, second 2,
         * third 4. Example: queryOrderStatus with mask 4 sends the configured package name, and
         * with mask 3 sends the given one.
         */
        private static String pkg(String pkg, int mask, int bit) {
            return (mask & bit) != 0 ? com.go.purchase.PurchaseMgr.getConfig().getPackageName() : pkg;
        }

        public static Observable<Result<String>> queryToken(PurchaseService service, String pkg, int mask, Object unused) {
            return service.queryToken(pkg(pkg, mask, 1));
        }

        public static Observable<Result<UserInfo>> queryUserInfo(PurchaseService service, String openId, String pkg, int mask, Object unused) {
            return service.queryUserInfo(openId, pkg(pkg, mask, 2));
        }

        public static Observable<Result<String>> queryOrderStatus(PurchaseService service, String itemId, String openId, String pkg, int mask, Object unused) {
            return service.queryOrderStatus(itemId, openId, pkg(pkg, mask, 4));
        }

        public static Observable<Result<WxUserToken>> verifyCode(PurchaseService service, String code, String pkg, int mask, Object unused) {
            return service.verifyCode(code, pkg(pkg, mask, 2));
        }

        public static Observable<BindResult> bindWechat(PurchaseService service, String openId, String wxOpenId, String pkg, int mask, Object unused) {
            return service.bindWechat(openId, wxOpenId, pkg(pkg, mask, 4));
        }

        public static Observable<Result<ItemStatus>> queryItemStatus(PurchaseService service, String itemId, String openId, String pkg, int mask, Object unused) {
            return service.queryItemStatus(itemId, openId, pkg(pkg, mask, 4));
        }
    }
}
