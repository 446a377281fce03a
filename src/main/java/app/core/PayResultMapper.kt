package app.core

import com.alipay.sdk.app.PayTask
import app.core.ck0

class PayResultMapper(private val orderInfo: String) : ck0<PayTask, PayResult> {
    override fun apply(payTask: PayTask): PayResult {
        // payV2 blocks until payment ends; true shows the SDK loading dialog.
        val result = payTask.payV2(orderInfo, true)
        return PayResult(result)
    }
}
