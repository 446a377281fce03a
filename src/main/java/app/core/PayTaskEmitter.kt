/*
 * Emits one PayTask bound to the activity and then completes, so payV2 runs once per subscription.
 */
package app.core

import android.app.Activity
import com.alipay.sdk.app.PayTask
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class PayTaskEmitter(private val activity: Activity) : ObservableOnSubscribe<PayTask> {
    override fun subscribe(it: ObservableEmitter<PayTask>) {
        // If disposed, return before building a PayTask or completing.
        if (it.isDisposed) {
            return
        }
        // Built on the subscribing thread, which PayManager sets to io.
        it.onNext(PayTask(activity))
        it.onComplete()
    }
}
