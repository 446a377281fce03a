/*
 * Singleton that issues the purchase backend calls. Each call method gets the service from
 * ApiClient, subscribes on the io scheduler and observes on the Android main thread. Each one
 * pairs an Ok consumer, which checks the response code and sometimes the data, with an Error
 * consumer that maps any Throwable to 10001. submitParams is the only method that sends a JSON
 * body, built by buildParams from the PurchaseMgr configuration and its device info. Every outcome
 * reaches the caller solely through the ResultCallback it passes in.
 */
package app.core;

import com.go.purchase.PurchaseMgr;
import com.go.purchase.net.ApiClient;

import android.support.annotation.NonNull;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public final class PurchaseApi {

    /**
     * The only instance; the private constructor below keeps other code from creating more.
     */
    @NonNull
    public static final PurchaseApi INSTANCE = new PurchaseApi();

    private PurchaseApi() {
    }

    @NonNull
    public final Map<String, String> buildParams() {
        AppConfig2 appConfig = PurchaseMgr.getConfig();
        DeviceInfo deviceInfo = appConfig.getDeviceInfo();
        // The array length must match the nine slots filled below, or mapOf would receive a null
        // entry.
        Pair[] pairs = new Pair[9];
        pairs[0] = TuplesKt.to("pkg", appConfig.getPackageName());
        String token = deviceInfo.getToken();
        pairs[1] = TuplesKt.to("tk", token == null ? "" : token);
        pairs[2] = TuplesKt.to("plat", "android");
        String imMd5 = deviceInfo.getImMd5();
        pairs[3] = TuplesKt.to("immd5", imMd5 == null ? "" : imMd5);
        String imNewMd5 = deviceInfo.getImNewMd5();
        pairs[4] = TuplesKt.to("imnewmd5", imNewMd5 == null ? "" : imNewMd5);
        String oaid = deviceInfo.getOaid();
        pairs[5] = TuplesKt.to("oaid", oaid == null ? "" : oaid);
        String androidId = deviceInfo.getAndroidId();
        pairs[6] = TuplesKt.to("anid", androidId != null ? androidId : "");
        // appvn and version are passed through as returned, without the empty-string fallback used
        // for the fields above.
        pairs[7] = TuplesKt.to("appvn", deviceInfo.getAppVersionName());
        pairs[8] = TuplesKt.to("version", PurchaseMgr.getConfig().getVersion());
        return MapsKt.mapOf(pairs);
    }

    public final void queryToken(@NonNull ResultCallback<Result<String>> callback) {
        // The 1 marks the null argument before it as taking its declared default. Work runs on the
        // io scheduler and both consumers run on the main thread, so the callback may touch UI.
        PurchaseService.Defaults.queryToken(
                ApiClient.COMPANION.getInstance().getService(), null, 1, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new TokenOkHandler(callback),
                        new TokenErrorHandler(callback)
                );
    }

    public final void queryUserInfo(@NonNull String openId, @NonNull ResultCallback<Result<UserInfo>> callback) {
        // The mask 2 leaves the second argument, the null after openId, at its declared default.
        PurchaseService.Defaults.queryUserInfo(
                ApiClient.COMPANION.getInstance().getService(), openId, null, 2, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new UserInfoOkHandler(callback),
                        new UserInfoErrorHandler(callback)
                );
    }

    public final void queryOrderStatus(
            @NonNull String itemId,
            @NonNull String openId,
            @NonNull ResultCallback<Result<String>> callback
    ) {
        // The mask 4 leaves the third argument, the null after openId, at its declared default.
        PurchaseService.Defaults.queryOrderStatus(
                ApiClient.COMPANION.getInstance().getService(), itemId, openId, null, 4, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new StringOkHandler(callback),
                        new StringErrorHandler(callback)
                );
    }

    public final void submitParams(@NonNull ResultCallback<ReceiptResult> callback) {
        // JSONObject copies the map from buildParams, so the body carries those nine fields as a
        // JSON object.
        JSONObject jsonObject = new JSONObject(buildParams());
        PurchaseService service = ApiClient.COMPANION.getInstance().getService();
        RequestBody.Companion factory = RequestBody.Companion;
        String jsStr = jsonObject.toString();

        // Unlike the other calls, this invokes the service directly with an explicit UTF-8 JSON
        // body. ReceiptOkHandler then also rejects a 200 receipt that fails isValid.
        service.submitParams(
                factory.create(jsStr, MediaType.Companion.parse("application/json; charset=utf-8"))
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ReceiptOkHandler(callback),
                        new ReceiptErrorHandler(callback)
                );
    }

    public final void verifyCode(@NonNull String code, @NonNull ResultCallback<Result<WxUserToken>> callback) {
        // The mask 2 leaves the argument after code at its declared default.
        PurchaseService.Defaults.verifyCode(ApiClient.COMPANION.getInstance().getService(), code, null, 2, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new CodeOkHandler(callback),
                        new CodeErrorHandler(callback)
                );
    }

    public final void bindWechat(
            @NonNull String openId,
            @NonNull String wxOpenId,
            @NonNull ResultCallback<BindResult> callback
    ) {
        // The mask 4 leaves the argument after wxOpenId at its default. The response is a bare
        // BindResult rather than a wrapped Result.
        PurchaseService.Defaults.bindWechat(ApiClient.COMPANION.getInstance().getService(), openId, wxOpenId, null, 4, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new BindOkHandler(callback),
                        new BindErrorHandler(callback)
                );
    }

    public final void queryPackageAuth(
            @NonNull String pkg,
            @NonNull String openId,
            @NonNull ResultCallback<BindResult> callback
    ) {
        // Called directly on the service with only these two arguments. Codes and errors are
        // handled the same way as for bindWechat.
        ApiClient.COMPANION.getInstance().getService()
                .queryPackageAuth(pkg, openId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new PackageOkHandler(callback),
                        new PackageErrorHandler(callback)
                );
    }

    public final void queryItemStatus(
            @NonNull String itemId,
            @NonNull String openId,
            @NonNull ResultCallback<Result<ItemStatus>> callback
    ) {
        // The mask 4 leaves the argument after openId at its declared default.
        PurchaseService.Defaults.queryItemStatus(ApiClient.COMPANION.getInstance().getService(), itemId, openId, null, 4, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ItemOkHandler(callback),
                        new ItemErrorHandler(callback)
                );
    }
}
