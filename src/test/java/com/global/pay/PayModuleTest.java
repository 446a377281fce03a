/*
 * Robolectric tests that drive the pay module the way a host app does: AliPayManager initializes
 * and starts AliPayActivity, and the tests check product loading, the agreement link, failed and
 * successful payment, and a network error. Two more tests cover SubManagerActivity's subscription
 * details, its unsign dialog and its error view. Each test picks what PayServer.INSTANCE and
 * PayTask answer through answerPaid and setReachable, and the @Before method puts those answers
 * back to unpaid and reachable. The outcome a PayCallback reports lands in the shared paid array.
 * waitFor pumps the main looper between real sleeps, so results posted back to it are seen.
 */
package com.global.pay;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.alipay.sdk.app.PayTask;
import com.global.pay.common.ActionEvent;
import com.global.pay.common.UserVipInfoConfig;
import com.global.pay.ui.SubManagerActivity;
import com.global.pay.ui.alipay.AliPayActivity;
import com.pritenia.photo.webView.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.function.BooleanSupplier;

import lc.InitCallback;
import lc.InitParam;
import lc.PayCallback;
import lc.PayServer;
import lc.ProductCache;
import lc.R;

@RunWith(RobolectricTestRunner.class)
public class PayModuleTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A one-element array lets the anonymous PayCallback write the result. Null means onResult was
     * never called, which keeps "not reported" apart from Boolean.FALSE.
     */
    private final Boolean[] paid = {null};

    @Before
    public void freshServer() {
        // PayServer.INSTANCE and PayTask keep these answers across tests, so a test that sets paid
        // or unreachable would otherwise change the next one.
        PayServer.INSTANCE.answerPaid(false);
        PayTask.answerPaid(false);
        PayServer.INSTANCE.setReachable(true);
        // a fresh process: no product list cached by an earlier test's initialize
        ReflectionHelpers.setStaticField(ProductCache.class, "products", null);
    }

    /**
     * Polls at most 1000 rounds of about 10 ms real time each, so roughly 10 s. It ends with an
     * assertion, so a condition that never turns true fails the test rather than passing silently.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            // Runs the tasks queued on the main looper so far, so results posted there since the
            // last round are delivered before the condition is checked again.
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The way a host starts the module (README): initialize with the agreement hook, then pay. */
    private AliPayActivity startVipPage() {
        // The InitCallback's onAction starts WebViewActivity with the action's name. The first
        // test reads that name back as the "url_tag" extra, ACTION_CLICK_USER_AGREEMENT.
        AliPayManager.getInstance().initialize(app, new InitParam("test"), new InitCallback() {
            @Override
            public void onAction(ActionEvent action) {
                WebViewActivity.start(app, action.name(), null);
            }

            @Override
            public void onEvent(String key, Map<String, String> params, int value) {
            }
        });
        AliPayManager.getInstance().pay(app, "test", new PayCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(boolean result) {
                paid[0] = result;
            }
        });
        // Robolectric only records the start that pay made. Taking that intent from the queue and
        // building AliPayActivity with it runs the page through its lifecycle with the same
        // extras.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(AliPayActivity.class, intent).setup().get();
    }

    /**
     * Casts to TextView, so an id that is missing or names another view type throws rather than
     * returning text.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void vipPageShowsFirstProductAndPayEndsUnpaid() throws Exception {
        AliPayActivity page = startVipPage();
        View pay = page.findViewById(R.id.first_text_view);
        // The pay button turns enabled once the product list has loaded, so the assertions below
        // only run after the page has its data.
        waitFor(pay::isEnabled);
        assertEquals("￥15 for the first month", text(page.getWindow().getDecorView(), R.id.third_text_view));
        TextView links = page.findViewById(R.id.second_text_view);
        ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class)[0].onClick(links);
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("ACTION_CLICK_USER_AGREEMENT", web.getStringExtra("url_tag"));

        pay.performClick();
        // With both answers unpaid, payment ends in a toast. Only its start is compared with
        // pay_failed, so extra text after it still matches.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith(page.getString(R.string.pay_failed)));
        // Closing through image_view reports FALSE to the PayCallback and finishes the page.
        page.findViewById(R.id.image_view).performClick();
        assertEquals(Boolean.FALSE, paid[0]);
        assertTrue(page.isFinishing());
    }

    @Test
    public void paidAnswerShowsSuccessAndReportsPaid() throws Exception {
        // Both the server and PayTask must answer paid for the success path; one alone is not set
        // up by any test here.
        PayServer.INSTANCE.answerPaid(true);
        PayTask.answerPaid(true);
        AliPayActivity page = startVipPage();
        View pay = page.findViewById(R.id.first_text_view);
        waitFor(pay::isEnabled);
        pay.performClick();
        waitFor(() -> page.findViewById(R.id.pay_success_anim).getVisibility() == View.VISIBLE);
        waitFor(() -> page.findViewById(R.id.sixth_text_view).getVisibility() == View.VISIBLE);

        // Advancing the looper's clock by 3 s is enough for the page to finish on its own after
        // showing success.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertTrue(page.isFinishing());
        assertEquals(Boolean.TRUE, paid[0]);
    }

    @Test
    public void unreachableServerShowsNetworkError() throws Exception {
        PayServer.INSTANCE.setReachable(false);
        AliPayActivity page = startVipPage();
        waitFor(() -> page.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void subManagerShowsSubscriptionAndUnsigns() throws Exception {
        PayServer.INSTANCE.answerPaid(true);
        // init alone, without pay, is enough for the user info to turn VIP when the server answers
        // paid.
        AliPayManager.getInstance().init(app);
        waitFor(() -> UserVipInfoConfig.Companion.getInstance().getLoginUserInfo().isVip());

        SubManagerActivity page = Robolectric.buildActivity(SubManagerActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        // next_time_text filling in marks the subscription details as loaded.
        waitFor(() -> !text(root, R.id.next_time_text).isEmpty());
        assertTrue(text(root, R.id.vip_status_text).startsWith("VIP until "));
        assertEquals("Amount each time: ￥30", text(root, R.id.single_amount_text));
        // The renew row stays hidden while a subscription is shown. After unsign it turns visible,
        // which the last wait checks.
        assertEquals(View.GONE, root.findViewById(R.id.cycle_renew_row).getVisibility());

        root.findViewById(R.id.unsign_button).performClick();
        // The unsign button opens a dialog. Its second_text holds the confirm question, and its
        // third_text is the view clicked to confirm.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(page.getString(R.string.pay_unsign_confirm), text(dialog, R.id.second_text));
        dialog.findViewById(R.id.third_text).performClick();
        waitFor(() -> root.findViewById(R.id.cycle_renew_row).getVisibility() == View.VISIBLE);
    }

    @Test
    public void subManagerShowsErrorViewWhenServerUnreachable() throws Exception {
        PayServer.INSTANCE.setReachable(false);
        SubManagerActivity page = Robolectric.buildActivity(SubManagerActivity.class).setup().get();
        // A ViewStub leaves the view tree once it is inflated, so a null lookup means the error
        // layout has been put in place.
        waitFor(() -> page.findViewById(R.id.view_stub) == null);
        assertTrue(((TextView) page.findViewById(R.id.pay_sub_manager_error)).isShown());
    }
}
