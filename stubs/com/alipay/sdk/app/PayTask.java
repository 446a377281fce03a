// Stand-in for the Alipay SDK's PayTask (billing; under Robolectric the real SDK has no Alipay
// app to pay with). payV2 answers "6001" (user cancelled); only a test's own call to
// answerPaid(true) makes it answer "9000" (paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paid;

    /**
     * The activity is ignored here, whereas the Alipay SDK's PayTask uses it to show the payment
     * screen.
     */
    public PayTask(Activity activity) {
    }

    /** For tests only. */
    public static void answerPaid(boolean answerPaid) {
        paid = answerPaid;
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", paid ? "" : "cancelled");
        return result;
    }
}
