/*
 * Delivers one server call's outcome: either the typed result or an error code.
 */
package app.core;

/**
 * Answer of one purchase-server call: the result, or an error code.
 */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(int code);
}
