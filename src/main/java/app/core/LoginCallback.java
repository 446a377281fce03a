/*
 * Receives the user id as its only argument on success; it has no failure method.
 */
package app.core;

/**
 * Called once the signed-in openId is bound.
 */
public interface LoginCallback {
    void onSuccess(String userId);
}
