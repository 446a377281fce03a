/*
 * Success consumer for queryUserInfo. A non-200 code goes to onError unchanged, a 200 whose
 * UserInfo fails isValid becomes error 10002, and otherwise the whole Result goes to onSuccess.
 */
package app.core;

import io.reactivex.functions.Consumer;

public final class UserInfoOkHandler<T> implements Consumer<Result<UserInfo>> {

    public final ResultCallback callback;

    public UserInfoOkHandler(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Result<UserInfo> result) {
        if (result.getCode() != 200) {
            callback.onError(result.getCode());
        } else {
            if (!result.getData().isValid()) {
                callback.onError(10002);
            } else {
                ResultCallback resultCallback = callback;
                resultCallback.onSuccess(result);
            }
        }
    }
}
