/*
 * Keeps the logged-in user's record in private SharedPreferences as Gson JSON and publishes it,
 * plus a derived VIP status, through LiveData. init must run before any lazy property is touched.
 * The record is read once on first access, so an earlier read sees no preferences and caches an
 * empty UserInfo with an empty token. updateUserInfo mutates that single cached record, saves it
 * and posts the new state.
 */
package com.global.pay.common

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.global.pay.AliPayManager
import com.google.gson.Gson
import lc.UserInfo
import lc.VipStatus

internal class UserVipInfoConfig {
    val loginUserInfo: UserInfo by lazy { readLoginUserInfo() }
    private val loginUserInfoLiveData by lazy { MutableLiveData(loginUserInfo) }
    /**
     * A user counts as VIP when isVipValid or isForeverVip is true.
     */
    private val vipStatusLiveData by lazy { MutableLiveData(VipStatus(loginUserInfo.isLoggedIn, loginUserInfo.isVipValid || loginUserInfo.isForeverVip)) }

    private var preferences: SharedPreferences? = null
    private val tokenKey = "key_u_tk"
    private var token: String = ""

    fun init(context: Context, token: String?) {
        // A null or empty token falls back to the AliPayManager signature, and the chosen token is
        // written under tokenKey.
        this.token = if (TextUtils.isEmpty(token)) AliPayManager.getInstance().signature else token!!
        preferences = context.getSharedPreferences("u_v_config", Context.MODE_PRIVATE)
        putString(tokenKey, this.token)
    }

    private fun readLoginUserInfo(): UserInfo {
        val userInfoJson = getString("login_user_info", "")
        return try {
            // Gson returns null for the empty default string, so with nothing stored the result is
            // UserInfo(token) below. Malformed JSON is caught and ends the same way.
            val user = Gson().fromJson(userInfoJson, UserInfo::class.java)
            // Whatever token was stored is replaced by the current one.
            user?.token = token
            user ?: UserInfo(token)
        } catch (e: Exception) {
            UserInfo(token)
        }
    }

    fun observeLoginUserInfo(owner: LifecycleOwner, observer: Observer<UserInfo>) {
        loginUserInfoLiveData.observe(owner, observer)
    }

    fun observeVipStatus(owner: LifecycleOwner, observer: Observer<VipStatus>) {
        vipStatusLiveData.observe(owner, observer)
    }

    fun updateUserInfo(user: UserInfo?) {
        // A null user clears every copied field, setting the flags to false and the expiry to 0.
        loginUserInfo.userId = user?.userId
        loginUserInfo.nickname = user?.nickname
        loginUserInfo.avatar = user?.avatar
        loginUserInfo.isAutoRenew = user?.isAutoRenew ?: false
        loginUserInfo.vipExpireTime = user?.vipExpireTime ?: 0L
        loginUserInfo.isForeverVip = user?.isForeverVip ?: false
        loginUserInfo.vipType = user?.vipType

        saveLoginUserInfo(loginUserInfo)
        loginUserInfoLiveData.postValue(loginUserInfo)
        // Only a change in login or VIP state posts a new status, so profile-only edits do not
        // wake status observers. postValue delivers later on the main thread.
        if (vipStatusLiveData.value?.isLoggedIn != loginUserInfo.isLoggedIn
            || vipStatusLiveData.value?.isVip != (loginUserInfo.isVipValid || loginUserInfo.isForeverVip)
        ) {
            vipStatusLiveData.postValue(VipStatus(loginUserInfo.isLoggedIn, loginUserInfo.isVipValid || loginUserInfo.isForeverVip))
        }
    }

    private fun getString(key: String, defaultVal: String = ""): String {
        return (preferences?.getString(key, defaultVal) ?: "")
    }

    private fun putString(key: String, value: String) {
        // commit writes synchronously, and before init preferences is null, so nothing is saved.
        preferences?.edit()?.putString(key, value)?.commit()
    }

    private fun saveLoginUserInfo(userInfo: UserInfo) {
        val json = Gson().toJson(userInfo)
        putString("login_user_info", json)
    }

    companion object {
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UserVipInfoConfig() }

        fun getInstance() = lazyInstance
    }
}
