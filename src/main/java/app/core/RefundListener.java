/*
 * Reports a refund's outcome: onSuccess, or onError with the failure code.
 */
package app.core;

/**
 * Outcome of a refund request.
 */
public interface RefundListener {
    void onSuccess();
    void onError(int code);
}
