package app.core

import app.core.uj0

class PayErrorConsumer(private val notifyPayFail: (Int) -> Unit) : uj0<Throwable> {
    override fun accept(error: Throwable) {
        // Every error gets 10004, the same code as a non-numeric status.
        notifyPayFail(10004)
    }
}
