package app.core

import android.app.Activity
import com.alipay.sdk.app.PayTask
import app.core.qi0
import app.core.ri0

class PayTaskEmitter(private val activity: Activity) : ri0<PayTask> {
    override fun a(it: qi0<PayTask>) {
        // If f() is true, return before building a PayTask or calling b().
        if (it.f()) {
            return
        }
        it.i(PayTask(activity))
        it.b()
    }
}
