/*
 * Stores the whole WxUserToken as one Gson JSON string under a single key in a private preferences
 * file, read and rewritten on every call with no cache.
 */
package app.core

import android.content.Context
import com.go.purchase.PurchaseMgr
import com.google.gson.Gson

/**
 * The account's token (openId, WeChat name and avatar, VIP expiry), kept in SharedPreferences.
 */
object TokenStore {
    private const val KEY_TOKEN = "token"

    private fun prefs() = PurchaseMgr.getContext().getSharedPreferences("purchase_account", Context.MODE_PRIVATE)

    fun getToken(): WxUserToken? {
        // No stored value gives null without touching Gson.
        val json = prefs().getString(KEY_TOKEN, null) ?: return null
        return Gson().fromJson(json, WxUserToken::class.java)
    }

    fun setToken(token: WxUserToken?) {
        // A null token writes null, after which getToken returns null.
        prefs().edit().putString(KEY_TOKEN, if (token == null) null else Gson().toJson(token)).apply()
    }

    fun restoreToken(token: WxUserToken?) {
        setToken(token)
    }

    /**
     * "" when there is no token or no openId.
     */
    fun getOpenId(): String = getToken()?.openId ?: ""

    fun getUserId(): String = getOpenId()

    /**
     * Goes by AccountState.loginId, not by the stored token.
     */
    fun isLoggedIn(): Boolean = !AccountState.loginId.isNullOrEmpty()

    /**
     * Keeps the WeChat name and avatar and takes openId and expiry from the server's record.
     */
    fun saveUserInfo(info: UserInfo) {
        val old = getToken()
        // With no stored token the name and avatar become null.
        setToken(WxUserToken(info.openId, old?.nickname, old?.avatarUrl, info.expireTime))
    }
}
