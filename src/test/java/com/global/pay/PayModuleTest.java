package com.global.pay;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.alipay.sdk.app.PayTask;
import com.global.pay.common.UserVipInfoConfig;
import com.global.pay.ui.SubManagerActivity;
import com.global.pay.ui.alipay.AliPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import lc.PayServer;
import lc.R;

@RunWith(RobolectricTestRunner.class)
public class PayModuleTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Boolean[] paid = {null};

    @Before
    public void freshServer() {
        PayServer.INSTANCE.answerPaid(false);
        PayTask.answerPaid(false);
        PayServer.INSTANCE.setReachable(true);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private AliPayActivity startVipPage() {
        AliPayActivity.Companion.start(app, "test", result -> paid[0] = result);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(AliPayActivity.class, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void vipPageShowsFirstProductAndPayEndsUnpaid() throws Exception {
        AliPayActivity page = startVipPage();
        View pay = page.findViewById(R.id.first_text_view);
        waitFor(pay::isEnabled);
        assertEquals("￥15 for the first month", text(page.getWindow().getDecorView(), R.id.third_text_view));

        pay.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith(page.getString(R.string.pay_failed)));
        page.findViewById(R.id.image_view).performClick();
        assertEquals(Boolean.FALSE, paid[0]);
        assertTrue(page.isFinishing());
    }

    @Test
    public void paidAnswerShowsSuccessAndReportsPaid() throws Exception {
        PayServer.INSTANCE.answerPaid(true);
        PayTask.answerPaid(true);
        AliPayActivity page = startVipPage();
        View pay = page.findViewById(R.id.first_text_view);
        waitFor(pay::isEnabled);
        pay.performClick();
        waitFor(() -> page.findViewById(R.id.pay_success_anim).getVisibility() == View.VISIBLE);
        waitFor(() -> page.findViewById(R.id.sixth_text_view).getVisibility() == View.VISIBLE);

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
        AliPayManager.getInstance().init(app);
        waitFor(() -> UserVipInfoConfig.Companion.getInstance().getLoginUserInfo().isVip());

        SubManagerActivity page = Robolectric.buildActivity(SubManagerActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        waitFor(() -> !text(root, R.id.next_time_text).isEmpty());
        assertTrue(text(root, R.id.vip_status_text).startsWith("VIP until "));
        assertEquals("Amount each time: ￥30", text(root, R.id.single_amount_text));
        assertEquals(View.GONE, root.findViewById(R.id.cycle_renew_row).getVisibility());

        root.findViewById(R.id.unsign_button).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(page.getString(R.string.pay_unsign_confirm), text(dialog, R.id.second_text));
        dialog.findViewById(R.id.third_text).performClick();
        waitFor(() -> root.findViewById(R.id.cycle_renew_row).getVisibility() == View.VISIBLE);
    }

    @Test
    public void subManagerShowsErrorViewWhenServerUnreachable() throws Exception {
        PayServer.INSTANCE.setReachable(false);
        SubManagerActivity page = Robolectric.buildActivity(SubManagerActivity.class).setup().get();
        waitFor(() -> page.findViewById(R.id.view_stub) == null);
        assertTrue(((TextView) page.findViewById(R.id.pay_sub_manager_error)).isShown());
    }
}
