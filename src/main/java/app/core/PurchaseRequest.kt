package app.core

import android.app.Activity
import com.go.purchase.billing.PayType
import java.lang.ref.WeakReference

/**
 * One payment: the page it starts from, the product id, the pay type and the paying activity.
 */
class PurchaseRequest(
    val page: String?,
    val orderId: String,
    val type: PayType,
    val activityRef: WeakReference<out Activity>
)
