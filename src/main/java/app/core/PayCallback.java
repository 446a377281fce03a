/*
 * Reports how one payment ended: onSuccess once it is paid, onFail otherwise.
 */
package app.core;

/**
 * Outcome of one payment.
 */
public interface PayCallback {
    void onSuccess();
    void onFail();
}
