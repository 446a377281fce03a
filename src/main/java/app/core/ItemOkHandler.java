/*
 * Success consumer for queryItemStatus. A non-200 code goes to onError unchanged, a 200 whose
 * ItemStatus fails isValid becomes error 10002, and otherwise the whole Result goes to onSuccess.
 */
package app.core;

import io.reactivex.functions.Consumer;

public final class ItemOkHandler<T> implements Consumer<Result<ItemStatus>> {

    public final ResultCallback callback;

    public ItemOkHandler(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Result<ItemStatus> itemResult) {
        if (itemResult.getCode() != 200) {
            callback.onError(itemResult.getCode());
        } else {
            if (!itemResult.getData().isValid()) {
                callback.onError(10002);
            } else {
                ResultCallback resultCallback = callback;
                resultCallback.onSuccess(itemResult);
            }
        }
    }
}
