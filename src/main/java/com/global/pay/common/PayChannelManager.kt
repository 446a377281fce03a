/*
 * Routes every ChannelHandler call to the one registered handler, the AliPay channel, looked up
 * from a map by the fixed channel key. A missing entry turns pay, init and setup into no-ops and
 * makes isReady and isActive report false.
 */
package com.global.pay.common

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import lc.AliPayChannel
import lc.ChannelHandler
import lc.PayCallback
import lc.VipStatus

internal class PayChannelManager : ChannelHandler {
    // Only the AliPay channel is registered
    private val channel = PayChannel.AliPay
    private val channelMap: Map<PayChannel, ChannelHandler> = hashMapOf(
        channel to AliPayChannel()
    )

    override fun pay(context: Context, source: String, callback: PayCallback?) {
        channelMap[channel]?.pay(context, source, callback)
    }

    override fun init(context: Context) {
        channelMap[channel]?.init(context)
    }

    override fun setup(context: Context) {
        channelMap[channel]?.setup(context)
    }

    override fun isReady(): Boolean {
        return channelMap[channel]?.isReady() ?: false
    }

    override fun isActive(): Boolean {
        return channelMap[channel]?.isActive() ?: false
    }

    fun observeStatus(owner: LifecycleOwner, observer: Observer<VipStatus>) {

    }

    companion object {
        /**
         * One shared instance, created on the first getInstance call under a lock.
         */
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PayChannelManager() }

        fun getInstance() = lazyInstance
    }
}
