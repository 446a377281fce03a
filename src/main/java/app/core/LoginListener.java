/*
 * Success, failure with a code, and a failed bind after sign-in each get their own method.
 */
package app.core;

/**
 * Outcome of a WeChat sign-in.
 */
public interface LoginListener {
    void onSuccess();
    void onFail(int code);
    void onBindFail();
}
