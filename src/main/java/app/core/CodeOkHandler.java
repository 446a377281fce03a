/*
 * Success consumer for verifyCode responses, turning each emitted Result into one onError or
 * onSuccess call on the stored callback.
 */
package app.core;

import io.reactivex.functions.Consumer;

/**
 * A non-200 code is forwarded unchanged. A 200 with invalid WxUserToken becomes 10002 instead of
 * success.
 */
public final class CodeOkHandler<T> implements Consumer<Result<WxUserToken>> {

    public final ResultCallback callback;

    public CodeOkHandler(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Result<WxUserToken> codeResult) {
        if (codeResult.getCode() != 200) {
            callback.onError(codeResult.getCode());
        } else {
            // A 200 response must carry token data here, because getData() is dereferenced before
            // its isValid check.
            if (!codeResult.getData().isValid()) {
                callback.onError(10002);
            } else {
                ResultCallback resultCallback = callback;
                // The whole Result is passed on, not only the WxUserToken inside it.
                resultCallback.onSuccess(codeResult);
            }
        }
    }
}
