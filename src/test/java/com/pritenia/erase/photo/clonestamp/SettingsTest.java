/*
 * Robolectric tests for the settings screen. The first test checks what a signed-out user sees,
 * and where the feedback, about and VIP buttons lead. The second test carries a WeChat sign-in
 * from the login row, through WeChat's reply to the entry activity, and back out through the
 * logout confirmation. setUp makes io-scheduled RxJava work run in place and points WxApiHelper at
 * this test's application. Because of that, the helper click only has to idle the main looper
 * before results can be read.
 */
package com.pritenia.erase.photo.clonestamp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.go.purchase.PurchaseMgr;
import com.pritenia.erase.photo.clonestamp.wxapi.WXEntryActivity;
import com.pritenia.photo.buy.BuyActivity;
import com.pritenia.photo.photowonder.AboutActivity;
import com.pritenia.photo.setting.SettingActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.core.DensityUtil;
import app.core.WxApiHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The Robolectric application. It is the context for the WeChat API built in setUp and for the
     * package manager used to fake a WeChat install.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // With the trampoline handler, anything the app subscribes on Schedulers.io() runs on the
        // calling thread. Its result is then ready by the time click idles the main looper.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // a fresh process: WxApiHelper's WeChat API is built once per process, on this test's application
        ReflectionHelpers.setStaticField(WxApiHelper.class, "api", WXAPIFactory.createWXAPI(app, "wx0000000000000000", false));
    }

    @After
    public void tearDown() {
        // Removes the io scheduler handler so that it cannot reach tests run later in the same
        // JVM.
        RxJavaPlugins.reset();
    }

    private SettingActivity open() {
        // setup() drives the activity through create, start, resume and visible, so its views are
        // laid out and its listeners are set.
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        // Runs what the click posted to the main looper, such as a dialog fragment's transaction,
        // before the test looks for the result.
        shadowOf(getMainLooper()).idle();
    }

    private static String text(SettingActivity activity, int id) {
        // The view with this id must be a TextView, or the cast throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void newUserSeesLoginAndUpgradeAndReachesContactAboutAndBuy() {
        SettingActivity activity = open();
        assertEquals("Log in now", text(activity, R.id.user_name));
        assertEquals("Upgrade to VIP", text(activity, R.id.vip_info));

        click(activity.findViewById(R.id.btn_feedback));
        // The dialog fragment is looked up by tag. If the click did not show it, the lookup gives
        // null and the next line throws.
        android.app.DialogFragment contact = (android.app.DialogFragment) activity.getFragmentManager().findFragmentByTag("showContactDialog");
        assertEquals(DensityUtil.dp2px(280), contact.getDialog().getWindow().getAttributes().width);

        click(activity.findViewById(R.id.btn_about));
        // getNextStartedActivity removes the intent it returns from the queue, so each later check
        // sees only what its own click started.
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        click(activity.findViewById(R.id.btn_purchase_vip));
        // The buy screen is expected to be started for a result, with request code 1001 and the
        // extra from set to "setting".
        ShadowActivity.IntentForResult buy = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BuyActivity.class.getName(), buy.intent.getComponent().getClassName());
        assertEquals("setting", buy.intent.getStringExtra("from"));
        assertEquals(1001, buy.requestCode);
    }

    @Test
    public void wechatSignInThroughTheEntryActivityThenLogout() {
        SettingActivity activity = open();
        click(activity.findViewById(R.id.cl_login));
        // No package named com.tencent.mm is installed yet, so the first tap is expected to end in
        // a toast and not a request.
        assertEquals("WeChat is not installed", ShadowToast.getTextOfLatestToast());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering a PackageInfo under WeChat's package name is enough for the second tap to be
        // expected to send the auth request.
        shadowOf(app.getPackageManager()).installPackage(wechat);
        click(activity.findViewById(R.id.cl_login));
        // The WeChat API was built on app in setUp, so its request is looked for among the
        // application's started intents, not the activity's.
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", request.getStringExtra("auth_scope"));

        // This plays WeChat's answer. An auth response with errCode 0 and a code is written into a
        // Bundle, and WXEntryActivity is launched with it, as WeChat would launch it.
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.errCode = 0;
        answer.code = "c0de12";
        Bundle extras = new Bundle();
        answer.toBundle(extras);
        Robolectric.buildActivity(WXEntryActivity.class, new Intent(app, WXEntryActivity.class).putExtras(extras)).setup();
        // Lets the entry activity's work and anything it posts reach the already open settings
        // screen.
        shadowOf(getMainLooper()).idle();
        assertTrue(PurchaseMgr.isLogin());
        // "WeChat user" is the nickname that PurchaseServer.verifyCode returns for any code. The
        // token it returns for this code is "wx_c0de12".
        assertEquals("WeChat user", text(activity, R.id.user_name));

        click(activity.findViewById(R.id.cl_login));
        // A second tap on the login row, now signed in, is expected to show the logout
        // confirmation. btn_left inside it is the confirming button.
        android.app.DialogFragment confirm = (android.app.DialogFragment) activity.getFragmentManager().findFragmentByTag("mLogoutConfirmDialog");
        click(confirm.getView().findViewById(R.id.btn_left));
        assertFalse(PurchaseMgr.isLogin());
        // After logout, the name shown is expected to be "tourist_c0de12", which carries the same
        // code the sign-in used.
        assertEquals("tourist_c0de12", text(activity, R.id.user_name));
    }
}
