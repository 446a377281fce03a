/*
 * Error consumer used by PurchaseApi.queryOrderStatus: any Throwable, whatever its type, is
 * reported to the callback as code 10001.
 */
package app.core;

import io.reactivex.functions.Consumer;

public final class StringErrorHandler<T> implements Consumer<Throwable> {

    public final ResultCallback callback;

    public StringErrorHandler(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Throwable t) {
        callback.onError(10001);
    }
}
