package app.core

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.go.purchase.PurchaseMgr
import app.core.hz0
import app.core.oi0
import app.core.zg0

internal object PayManager {
    /**
     * Bound to the main looper, so handleMessage always runs on the UI thread.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Only message 10001 carries a result map; every message still reaches the base
            // handler.
            if (msg.what == 10001) {
                @Suppress("UNCHECKED_CAST")
                val resultInfo = msg.obj as Map<String, String>
                val payResult = PayResult(resultInfo)
                if (PurchaseMgr.instance.isDebug()) {
                    Logger.log("AliApiManager", "PayResult:$payResult")
                }
                payResult.resultStatus
            }
            super.handleMessage(msg)
        }
    }

    fun pay(
        activity: Activity,
        orderInfo: String,
        notifyPayFail: (Int) -> Unit,
        serviceCheck: () -> Unit
    ) {
        // Only a 9000 status reaches serviceCheck; every other outcome, including a thrown error,
        // goes to notifyPayFail.
        oi0.A1(PayTaskEmitter(activity))
            .U3(PayResultMapper(orderInfo))
            .l6(hz0.e())
            .w4(zg0.d())
            .i6(
                PaySuccessConsumer(serviceCheck, notifyPayFail),
                PayErrorConsumer(notifyPayFail)
            )
    }
}
