/*
 * Subscription calls are suspend functions, so they must be called from a coroutine, unlike
 * PayService's Callables. PayApiClient's single instance always returns PayServer.
 */
package lc

import com.global.pay.response.ResponseResult
import com.global.pay.response.VipManagerResult

/** The pay server's subscription service. */
interface SubscribeApi {
    suspend fun vipManager(openId: String): ResponseResult<VipManagerResult>

    suspend fun unSignByAgreement(request: UnSignRequest): ResponseResult<Boolean>
}

/**
 * agreementNo is nullable like VipManagerResult.agreementNo, so that value can be passed straight
 * through.
 */
data class UnSignRequest(val agreementNo: String?)

/** Client of the pay server's subscription service (the server here is the stand-in PayServer, stubs/). */
class PayApiClient private constructor() {
    fun getSubscribeApi(): SubscribeApi = PayServer

    companion object {
        private val instance = PayApiClient()

        fun getInstance() = instance
    }
}
