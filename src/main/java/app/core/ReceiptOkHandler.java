/*
 * Success consumer for submitParams. A non-200 code goes to onError unchanged, a 200 receipt
 * failing its own isValid becomes error 10002, and a valid receipt goes to onSuccess.
 */
package app.core;

import io.reactivex.functions.Consumer;

public final class ReceiptOkHandler<T> implements Consumer<ReceiptResult> {

    public final ResultCallback callback;

    public ReceiptOkHandler(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(ReceiptResult receiptResult) {
        if (receiptResult.getCode() != 200) {
            callback.onError(receiptResult.getCode());
        } else {
            if (!receiptResult.isValid()) {
                callback.onError(10002);
            } else {
                ResultCallback resultCallback = callback;
                resultCallback.onSuccess(receiptResult);
            }
        }
    }
}
