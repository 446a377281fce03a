/*
 * Stores the account id in the private "purchase_account" preferences; reads give null until an id
 * is set, and each write is applied asynchronously.
 */
package app.core

import android.content.Context
import com.go.purchase.PurchaseMgr

/**
 * Id of the signed-in account; empty when nobody is signed in.
 */
object AccountState {
    private fun prefs() = PurchaseMgr.getContext().getSharedPreferences("purchase_account", Context.MODE_PRIVATE)

    var loginId: String?
        get() = prefs().getString("login_id", null)
        set(value) {
            prefs().edit().putString("login_id", value).apply()
        }
}
