/*
 * Reports any error from the payment stream as failure code 10004.
 */
package app.core

import io.reactivex.functions.Consumer

class PayErrorConsumer(private val notifyPayFail: (Int) -> Unit) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        notifyPayFail(10004)
    }
}
