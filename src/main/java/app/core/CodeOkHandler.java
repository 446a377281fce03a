package app.core;

/**
 * A non-200 code is forwarded unchanged. A 200 with invalid CodeInfo becomes 10002 instead of
 * success.
 */
public final class CodeOkHandler<T> implements Consumer<Result<CodeInfo>> {

    public final ResultCallback callback;

    public CodeOkHandler(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Result<CodeInfo> codeResult) {
        if (codeResult.getCode() != 200) {
            callback.onError(codeResult.getCode());
        } else {
            if (!codeResult.getData().isValid()) {
                callback.onError(10002);
            } else {
                ResultCallback resultCallback = callback;
                resultCallback.onSuccess(codeResult);
            }
        }
    }
}
