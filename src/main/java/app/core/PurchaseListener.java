/*
 * Every callback has an empty default body, so a listener overrides only the calls it needs and
 * the rest do nothing.
 */
package app.core;

/**
 * What a screen hears from PurchaseMgr: the buy page overrides onSuccess/onFailure of a payment,
 * Settings the onPurchase* calls of a sign-in.
 */
public interface PurchaseListener {
    default void onSuccess() {
    }

    default void onFailure() {
    }

    default void onPurchaseChanged() {
    }

    default void onPurchaseError() {
    }

    default void onPurchaseResult(int status) {
    }
}
