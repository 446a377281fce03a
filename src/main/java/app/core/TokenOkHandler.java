/*
 * Success consumer for queryToken. A non-200 code goes to onError unchanged, and a 200 passes the
 * Result to onSuccess without looking at its data, unlike StringOkHandler.
 */
package app.core;

import io.reactivex.functions.Consumer;

public final class TokenOkHandler<T> implements Consumer<Result<String>> {

    public final ResultCallback callback;

    public TokenOkHandler(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Result<String> tokenResult) {
        if (tokenResult.getCode() != 200) {
            callback.onError(tokenResult.getCode());
        } else {
            ResultCallback resultCallback = callback;
            resultCallback.onSuccess(tokenResult);
        }
    }
}
