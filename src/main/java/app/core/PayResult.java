/*
 * Copies the three fields out of one payment call's answer map and turns a missing map or status
 * into defaults, so callers can test isSuccess with no null checks.
 */
package app.core;

import java.util.Map;

/**
 * Alipay's answer map from PayTask.payV2: resultStatus ("9000" = paid), result, memo.
 */
public class PayResult {
    private final String resultStatus;
    private final String result;
    private final String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map gives status "", so isSuccess is false; result and memo stay null.
        String status = rawResult == null ? null : rawResult.get("resultStatus");
        resultStatus = status == null ? "" : status;
        result = rawResult == null ? null : rawResult.get("result");
        memo = rawResult == null ? null : rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String status() {
        return resultStatus;
    }

    public String message() {
        return memo == null ? "" : memo;
    }

    public boolean isSuccess() {
        return "9000".equals(resultStatus);
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
