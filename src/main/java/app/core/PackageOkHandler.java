/*
 * Success consumer for queryPackageAuth. A BindResult whose code is not 200 goes to onError with
 * that code; otherwise the whole result goes to onSuccess unchecked.
 */
package app.core;

import io.reactivex.functions.Consumer;

public final class PackageOkHandler<T> implements Consumer<BindResult> {

    public final ResultCallback callback;

    public PackageOkHandler(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(BindResult bindResult) {
        if (bindResult.getCode() != 200) {
            callback.onError(bindResult.getCode());
        } else {
            ResultCallback resultCallback = callback;
            resultCallback.onSuccess(bindResult);
        }
    }
}
