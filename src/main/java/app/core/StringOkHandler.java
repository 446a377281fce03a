/*
 * Success consumer for queryOrderStatus. A non-200 code goes to onError unchanged, a 200 with an
 * empty data string becomes error 10002, and non-empty data passes the whole Result to onSuccess.
 */
package app.core;

import io.reactivex.functions.Consumer;

public final class StringOkHandler<T> implements Consumer<Result<String>> {

    public final ResultCallback callback;

    public StringOkHandler(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Result<String> result) {
        if (result.getCode() != 200) {
            callback.onError(result.getCode());
        } else {
            if (result.getData().length() == 0) {
                callback.onError(10002);
            } else {
                ResultCallback resultCallback = callback;
                resultCallback.onSuccess(result);
            }
        }
    }
}
