/*
 * Singleton facade that passes login, payment setup, VIP-state observation and user updates to
 * AliPayManager. A token read once through TokenUtils is shared by the payment configuration and
 * by user updates. Payment setup registers a PayEventListener that opens agreement pages in
 * WebViewActivity and forwards analytics events to ReportHelper.
 */
package com.pritenia.photo.payhelper

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.global.pay.AliPayManager
import com.global.pay.common.ActionEvent
import com.pritenia.erase.photo.clonestamp.R
import com.pritenia.photo.photowonder.MainApplication
import com.pritenia.photo.utils.ReportHelper
import com.pritenia.photo.webView.WebViewActivity
import lc.DeviceUtils
import lc.PayActionListener
import lc.PayCallback
import lc.PayConfig
import lc.PayUserInfo
import lc.TestUser
import lc.TokenUtils
import lc.VipState

class PayHelper private constructor() {
    companion object {

        /**
         * SYNCHRONIZED lazy creation means concurrent first calls to instance still build only one
         * PayHelper.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PayHelper()
        }

        @JvmStatic
        val instance: PayHelper
            get() = instanceLazy.value

    }

    /**
     * Uses the application context, and the lookup runs only on first access, whichever caller
     * triggers it.
     */
    private val tokenLazy = lazy { TokenUtils.getToken(MainApplication.getInstance().applicationContext) }


    fun init(context: Context) {
        AliPayManager.instance.init(context.applicationContext)
    }

    fun login(context: Context, source: String, stateListener: PayCallback? = null) {
        AliPayManager.instance.pay(context, source, stateListener)
    }

    fun checkLogin(context: Context, source: String, callback: ((Boolean) -> Unit)? = null) {
        // A VIP user gets true at once without starting the pay flow; otherwise the result arrives
        // later through BooleanCallback, or is dropped when callback is null.
        if (isVip) {
            callback?.invoke(true)
        } else {
            AliPayManager.instance.pay(context, source, BooleanCallback(callback))
        }
    }

    fun startPay(context: Context) {
        pay(context)
    }

    private fun pay(context: Context) {
        // The config carries the cached token, fixed version, package and channel strings, the
        // language from a string resource and device identifiers; the listener keeps the caller's
        // context for later page launches.
        AliPayManager.instance.initialize(
            context,
            PayConfig.Builder()
                .setToken(token)
                .setVersion("1.2.1.4")
                .setPackageName("com.pritenia.erase.photo.clonestamp")
                .setLanguage(context.getString(R.string.language_new))
                .setChannel("promotion")
                .setDeviceId(DeviceUtils.getDeviceId())
                .setAndroidId(DeviceUtils.getAndroidId())
                .setCountry(DeviceUtils.getCountry())
                .setModel(DeviceUtils.getModel())
                .build(),
            PayEventListener(context)
        )
    }

    /**
     * 状态监听
     *
     * @param owner    生命周期绑定
     * @param observer 状态变更监听
     */
    fun observeState(owner: LifecycleOwner, observer: Observer<VipState?>) {
        AliPayManager.instance.observeVipStatus(owner, observer)
    }

    fun updateUser(testUser: TestUser) {
        // Only userId, vipLevel and expireTime come from testUser; the token is always the cached
        // one.
        val result = PayUserInfo(
            token,
            userId = testUser.userId,
            vipLevel = testUser.vipLevel,
            expireTime = testUser.expireTime
        )
        AliPayManager.instance.updateUserInfo(result)
    }


    /**
     * 获取token
     */
    private val token get() = tokenLazy.value

    fun isAuthorized(): Boolean = AliPayManager.instance.isChannelActive()

    /**
     * Read from AliPayManager on every access rather than stored here.
     */
    val isVip: Boolean
        get() = AliPayManager.instance.isChannelReady()
    private class BooleanCallback(private val callback: ((Boolean) -> Unit)?) : PayCallback {
        // Start notifications are ignored; only the final result reaches the Boolean callback.
        override fun onPayStart() {}
        override fun onPayResult(isLogin: Boolean) {
            callback?.invoke(isLogin)
        }
    }

    private class PayEventListener(private val context: Context) : PayActionListener {

        override fun onAction(action: ActionEvent) {
            // Only the user-agreement and privacy-policy actions are handled; each opens
            // WebViewActivity with two string resources, and other actions are ignored.
            if (action == ActionEvent.ACTION_CLICK_USER_AGREEMENT) {
                WebViewActivity.start(
                    context, context.getString(R.string.agreement_user_agreement),
                    context.getString(R.string.user_agreement_text)
                )
            } else if (action == ActionEvent.ACTION_CLICK_PRIVACY_POLICY) {
                WebViewActivity.start(
                    context,
                    context.getString(R.string.agreement_privacy_policy),
                    context.getString(R.string.private_policy_text)
                )
            }
        }

        override fun onEvent(
            key: String,
            params: Map<String, String>?,
            value: Int
        ) {
            // The value argument is not reported; a null params map logs the bare event key.
            if (params == null) {
                ReportHelper.instance.logEvent(key)
            } else {
                ReportHelper.instance.logEventWithParams(key, params)
            }
        }
    }
}
