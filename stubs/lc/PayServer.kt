/*
 * Stand-in for the pay module's server (the order service behind lc.PayApi and the subscription
 * service behind lc.PayApiClient), which cannot be had here. It answers in memory, with no HTTP:
 * two products, orders for them, and a user who has not paid. Only a test's own call to
 * answerPaid(true) makes it answer that the user paid (a VIP with an auto-renew agreement).
 */
package lc

import com.global.pay.response.ResponseResult
import com.global.pay.response.SubProductItem
import com.global.pay.response.VipManagerResult
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

object PayServer : PayService, SubscribeApi {
    private val products = listOf(
        SubProductItem(1, 1500, 3000, 1, "MONTH", "subscribe", 0, null),
        SubProductItem(2, 9800, null, 1, "YEAR", "subscribe", 0, null)
    )

    /** False: the server cannot be reached, every call fails. */
    @Volatile
    var reachable = true

    @Volatile
    private var paid = false

    @Volatile
    private var agreementNo: String? = null

    /** Tests only: true, and from now on the user has paid the first product and signed its auto-renew agreement. */
    fun answerPaid(paid: Boolean) {
        this.paid = paid
        agreementNo = if (paid) "AGR" + System.currentTimeMillis() else null
    }

    private fun <T> answer(result: () -> ResponseResult<T>) = Callable {
        if (!reachable) throw IOException("pay server unreachable")
        result()
    }

    private fun expireTime() = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30)

    override val productItems: Callable<ResponseResult<List<SubProductItem>>>
        get() = answer { ResponseResult(200, products) }

    override fun unifiedOrder(email: String, productId: String) = answer<String> {
        val product = products.firstOrNull { it.id.toString() == productId }
        if (product == null) ResponseResult<String>(404, null)
        else ResponseResult(200, "out_trade_no=${System.currentTimeMillis()}&product_id=$productId" +
                "&buyer=$email&total_amount=${product.price}")
    }

    override fun userInfo(token: String) = answer<UserInfo> {
        ResponseResult(200, UserInfo(token).apply {
            userId = "u" + Integer.toHexString(token.hashCode())
            if (paid) {
                vipExpireTime = expireTime()
                vipType = "VIP"
                isAutoRenew = agreementNo != null
            }
        })
    }

    override suspend fun vipManager(openId: String): ResponseResult<VipManagerResult> {
        if (!reachable) throw IOException("pay server unreachable")
        if (!paid) return ResponseResult(200, VipManagerResult(null, null, null, false))
        val next = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(expireTime()))
        return ResponseResult(200, VipManagerResult(next, products[0].nextSubscribe.price, agreementNo, agreementNo != null))
    }

    override suspend fun unSignByAgreement(request: UnSignRequest): ResponseResult<Boolean> {
        if (!reachable) throw IOException("pay server unreachable")
        if (request.agreementNo == null || request.agreementNo != agreementNo) return ResponseResult(400, false)
        agreementNo = null
        return ResponseResult(200, true)
    }
}
