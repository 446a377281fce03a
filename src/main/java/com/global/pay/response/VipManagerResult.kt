package com.global.pay.response

/** The member's subscription as the pay server answers it: next charge time, amount, agreement. */
data class VipManagerResult(
    val nextTime: String?,
    val singleAmount: String?,
    val agreementNo: String?,
    val inCycle: Boolean
)
