/*
 * Maps a PayResult to one callback: status 9000 calls serviceCheck, and any other status calls
 * notifyPayFail with a code.
 */
package app.core

import com.go.purchase.PurchaseMgr
import io.reactivex.functions.Consumer

class PaySuccessConsumer(
    private val serviceCheck: () -> Unit,
    private val notifyPayFail: (Int) -> Unit
) : Consumer<PayResult> {
    override fun accept(payResult: PayResult) {
        if (PurchaseMgr.isDebug()) {
            Logger.debug("AliApiManager", "PayResult:$payResult")
        }
        // This is a text comparison, so " 9000" with spaces does not count as success.
        if (payResult.resultStatus == "9000") {
            serviceCheck()
        } else {
            // A numeric status is passed on as the failure code, anything else falls back to 10004
            val resultStatus = payResult.resultStatus
            // For example, "4000" gives 4000, while "abc" or an empty status gives 10004.
            if (resultStatus.isNotEmpty() && resultStatus.toIntOrNull() != null) {
                notifyPayFail(resultStatus.toInt())
            } else {
                notifyPayFail(10004)
            }
        }
    }
}
