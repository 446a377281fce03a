/*
 * Robolectric tests of BuyActivity: the permanent offer with WeChat missing and then with Alipay,
 * a WeChat answer coming back through WXPayEntryActivity, and the settings plan list with its pay
 * dialog. setUp makes RxJava's io work run on the calling thread, so a click followed by an idle
 * already has its result. tearDown resets RxJava and sets PurchaseServer and PayTask back to
 * unpaid, so each test starts unpaid. open and click are package-visible helpers.
 */
package com.pritenia.erase.photo.clonestamp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alipay.sdk.app.PayTask;
import com.go.purchase.PurchaseMgr;
import com.go.purchase.net.PurchaseServer;
import com.pritenia.erase.photo.clonestamp.wxapi.WXPayEntryActivity;
import com.pritenia.photo.buy.BuyActivity;
import com.pritenia.photo.setting.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.core.WxApiHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class BuyTest {
    @Before
    public void setUp() {
        // Trampoline runs io-scheduled work right away on the current thread, so no waiting loop
        // is needed after a click.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        PurchaseServer.answerPaid(false);
        PayTask.answerPaid(false);
    }

    /**
     * FROM_KEY picks the page's layout. SOURCE_SPLASH shows the permanent offer, and
     * SOURCE_SETTING shows the plan list.
     */
    static BuyActivity open(String from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyActivity.class).putExtra(BuyActivity.FROM_KEY, from);
        return Robolectric.buildActivity(BuyActivity.class, intent).setup().get();
    }

    static void click(BuyActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void permanentOfferEndsUnpaidUntilTheStandInsAnswerPaid() {
        BuyActivity activity = open(BuyActivity.SOURCE_SPLASH);
        assertEquals("Pay once, use every tool forever", ((TextView) activity.findViewById(R.id.permanent_buy_tips)).getText().toString());
        assertEquals("Buy for 68 yuan", ((TextView) activity.findViewById(R.id.permanent_buy)).getText().toString());

        // WeChat is the default payment method, and with no WeChat package installed the click
        // ends in this toast.
        click(activity, R.id.permanent_buy); // WeChat is chosen and not installed
        assertEquals("WeChat is not installed", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.pay_ali);
        click(activity, R.id.permanent_buy);
        // Unpaid answers leave RESULT_CANCELED and keep the page open, so the user can try again.
        assertEquals(BuyActivity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertFalse(activity.isFinishing());
        assertFalse(PurchaseMgr.isPurchased());

        PurchaseServer.answerPaid(true);
        PayTask.answerPaid(true);
        click(activity, R.id.permanent_buy);
        // Only with both answers paid does the page set RESULT_PAID, finish, and mark the
        // purchase.
        assertEquals(BuyActivity.RESULT_PAID, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertTrue(PurchaseMgr.isPurchased());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Settings reads the purchase state, so its VIP line now shows lifetime VIP.
        assertEquals("Lifetime VIP,bind WeChat", ((TextView) settings.findViewById(R.id.vip_info)).getText().toString());
    }

    /**
     * Serializes a PayResp with the given errCode into extras, the form WXPayEntryActivity reads,
     * and builds that activity with them. The test below checks that -2 leaves the purchase
     * cancelled and 0 completes it.
     */
    private static void answerFromWechat(int errCode) {
        PayResp answer = new PayResp();
        answer.errCode = errCode;
        Bundle extras = new Bundle();
        answer.toBundle(extras);
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(WXPayEntryActivity.class, new Intent(app, WXPayEntryActivity.class).putExtras(extras)).setup();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void wechatPayAnswerComesBackThroughTheEntryActivity() {
        Application app = RuntimeEnvironment.getApplication();
        // a fresh process: WxApiHelper's WeChat API is built once per process, on this test's application
        ReflectionHelpers.setStaticField(WxApiHelper.class, "api", WXAPIFactory.createWXAPI(app, "wx0000000000000000", false));
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // With a package of this name installed, the WeChat check passes, so the click starts the
        // pay activity instead of showing the not-installed toast.
        shadowOf(app.getPackageManager()).installPackage(wechat);
        PurchaseServer.answerPaid(true);
        BuyActivity activity = open(BuyActivity.SOURCE_SPLASH);

        click(activity, R.id.permanent_buy);
        // The prepay id answered by PurchaseServer is passed on as "pay_prepay_id".
        assertEquals("prepay_3", shadowOf(app).getNextStartedActivity().getStringExtra("pay_prepay_id"));
        answerFromWechat(-2);
        assertEquals(BuyActivity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertFalse(PurchaseMgr.isPurchased());

        // A second attempt from the same page works after a cancelled one.
        click(activity, R.id.permanent_buy);
        answerFromWechat(0);
        assertEquals(BuyActivity.RESULT_PAID, shadowOf(activity).getResultCode());
        assertTrue(PurchaseMgr.isPurchased());
    }

    @Test
    public void settingShowsPlansThatOpenThePayDialogAndCloseFinishes() {
        BuyActivity activity = open(BuyActivity.SOURCE_SETTING);
        // The three plan buttons take their labels from the plan list shown on the settings path.
        assertEquals("Lifetime VIP ¥68", ((TextView) activity.findViewById(R.id.btn_first_item)).getText().toString());
        assertEquals("12 months ¥38", ((TextView) activity.findViewById(R.id.btn_second_item)).getText().toString());
        assertEquals("1 months ¥12", ((TextView) activity.findViewById(R.id.btn_thrid_item)).getText().toString());

        click(activity, R.id.btn_second_item);
        // A plan click shows the payment-method dialog under the tag "paySelectDialogFragment",
        // with that plan's title in it.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("paySelectDialogFragment");
        assertNotNull(dialog);
        assertEquals("12个月：￥38", ((TextView) dialog.getView().findViewById(R.id.tv_pay_title)).getText().toString());

        click(activity, R.id.close_page);
        assertTrue(activity.isFinishing());
    }
}
