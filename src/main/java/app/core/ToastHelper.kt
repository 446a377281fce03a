/*
 * Builds the toast from PurchaseMgr's context and shows it through ThreadHelper, so any thread may
 * call show.
 */
package app.core

import android.widget.Toast
import com.go.purchase.PurchaseMgr

/**
 * Shows a short toast on the main thread.
 */
object ToastHelper {
    fun show(text: String) {
        ThreadHelper.runOnMainThread { Toast.makeText(PurchaseMgr.getContext(), text, Toast.LENGTH_SHORT).show() }
    }
}
