/*
 * Interfaces that link the pay module to its channels and its host app. In AliPayChannel, the
 * ChannelHandler shown, init refreshes the stored user and setup caches the product list. There,
 * isReady needs both login and VIP, while isActive needs VIP alone.
 */
package lc

import android.content.Context
import com.global.pay.common.ActionEvent

/** One payment channel of the pay module (PayChannelManager keeps one per PayChannel). */
interface ChannelHandler {
    fun pay(context: Context, source: String, callback: PayCallback?)

    fun init(context: Context)

    fun setup(context: Context)

    fun isReady(): Boolean

    fun isActive(): Boolean
}

/** Told when a payment starts and whether it ended paid. */
interface PayCallback {
    fun onStart()

    fun onResult(result: Boolean)
}

/** The result the VIP page reports once, when it finishes: true when the user paid. */
fun interface PayResultListener {
    fun onResult(paid: Boolean)
}

/** The host app's hooks for the pay module: agreement links and analytics events. */
interface InitCallback {
    fun onAction(action: ActionEvent)

    /**
     * value defaults to 0 when a caller leaves it out.
     */
    fun onEvent(key: String, params: Map<String, String>?, value: Int = 0)
}

/** What the host app gives AliPayManager.initialize. */
class InitParam(val appId: String?)
