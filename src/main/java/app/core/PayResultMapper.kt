/*
 * Calls payV2 with the order string on the stream's thread and wraps the raw map in PayResult.
 */
package app.core

import com.alipay.sdk.app.PayTask
import io.reactivex.functions.Function

class PayResultMapper(private val orderInfo: String) : Function<PayTask, PayResult> {
    override fun apply(payTask: PayTask): PayResult {
        val result = payTask.payV2(orderInfo, true)
        return PayResult(result)
    }
}
