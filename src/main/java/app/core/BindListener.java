/*
 * A callback pair: onSuccess takes no data, and onError gets an integer failure code.
 */
package app.core;

/**
 * Outcome of re-reading the user from the purchase server.
 */
public interface BindListener {
    void onSuccess();
    void onError(int code);
}
