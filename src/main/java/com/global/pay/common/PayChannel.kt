/*
 * AliPay is the only constant; a new channel needs a constant here.
 */
package com.global.pay.common

/** The payment channels PayChannelManager knows. */
enum class PayChannel {
    AliPay
}
