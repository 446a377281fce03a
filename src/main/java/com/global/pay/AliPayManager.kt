/*
 * Gives app code one singleton entry point for payment and VIP state. Channel work goes to
 * PayChannelManager and user data goes to UserVipInfoConfig. initialize stores the signature and
 * parameters, then starts the user config before setting up the channel. VIP changes reach callers
 * as LiveData through observeVipStatus.
 */
package com.global.pay

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.global.pay.common.PayChannelManager
import com.global.pay.common.UserVipInfoConfig
import com.global.pay.utils.MD5Utils
import lc.InitCallback
import lc.InitParam
import lc.PayCallback
import lc.UserInfo
import lc.VipStatus

class AliPayManager private constructor() {

    var initParam: InitParam? = null
        private set
    var signature: String = ""
        private set
    var callback: InitCallback? = null
        private set

    // 初始化
    fun init(context: Context) {
        // Only the application context reaches the channel, never the caller's own context.
        PayChannelManager.getInstance().init(context.applicationContext)
    }

    /**
     * 充值
     */
    fun pay(context: Context, source: String, callback: PayCallback? = null) {
        PayChannelManager.getInstance().pay(context, source, callback)
    }

    /**
     * 充值
     */
    fun checkThenPay(context: Context, source: String, result: ((Boolean) -> Unit)? = null) {
        // When the channel already reports ready, result gets true at once and no payment starts.
        // Otherwise a payment runs and its outcome is forwarded through PayResultCallback.
        if (isChannelReady()) result?.invoke(true)
        else PayChannelManager.getInstance().pay(context, source, PayResultCallback(result))
    }

    fun initialize(context: Context, initParam: InitParam, callback: InitCallback? = null) {
        // For package "com.example" and a null appId, the digested text is "com.example_".
        signature = MD5Utils.digest("${context.packageName}_${initParam.appId ?: ""}")
        this.initParam = initParam
        this.callback = callback
        // Must follow the assignment above, because UserVipInfoConfig falls back to this manager's
        // signature field when the passed token is empty.
        UserVipInfoConfig.getInstance().init(context, signature)
        PayChannelManager.getInstance().setup(context)
    }

    fun observeVipStatus(owner: LifecycleOwner, observer: Observer<VipStatus>) {
        UserVipInfoConfig.getInstance().observeVipStatus(owner, observer)
    }

    // 支付模块是否已经激活
    fun isChannelActive() = PayChannelManager.getInstance().isActive()

    // 支付模块是否已经准备完毕，相当于是否可以 充值了
    fun isChannelReady() = PayChannelManager.getInstance().isReady()

    //更新用户信息
    fun updateUserInfo(user: UserInfo?) {
        UserVipInfoConfig.getInstance().updateUserInfo(user)
    }

    private class PayResultCallback(private val callback: ((Boolean) -> Unit)?) : PayCallback {

        override fun onStart() {}

        override fun onResult(result: Boolean) {
            callback?.invoke(result)
        }

    }

    companion object {
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AliPayManager() }

        @JvmStatic
        fun getInstance() = lazyInstance
    }

}
