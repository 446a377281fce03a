/*
 * Runs one payment through an RxJava chain and reports its outcome on the main thread. In pay,
 * PayTaskEmitter supplies a PayTask, PayResultMapper calls payV2 on an io thread, and
 * PaySuccessConsumer or PayErrorConsumer turns the result into a callback. mHandler is a separate
 * path that only logs results posted to it while debug is on.
 */
package app.core

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.go.purchase.PurchaseMgr
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal object PayManager {
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Only messages with what 10001 are read, and their obj must be a Map of strings or
            // the cast throws.
            if (msg.what == 10001) {
                @Suppress("UNCHECKED_CAST")
                val resultInfo = msg.obj as Map<String, String>
                val payResult = PayResult(resultInfo)
                if (PurchaseMgr.isDebug()) {
                    Logger.debug("AliApiManager", "PayResult:$payResult")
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
        // subscribeOn keeps PayTask creation and payV2 off the main thread, and observeOn brings
        // both consumers back onto it.
        Observable.create(PayTaskEmitter(activity))
            .map(PayResultMapper(orderInfo))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                PaySuccessConsumer(serviceCheck, notifyPayFail),
                PayErrorConsumer(notifyPayFail)
            )
    }
}
