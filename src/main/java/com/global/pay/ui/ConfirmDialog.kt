/*
 * Confirm dialog with a message and two buttons: thirdText is the primary button, firstText the
 * secondary one and secondText the message. Every setter returns the dialog, so calls can be
 * chained before show(). A tap on either button calls that button's listener, and the dialog
 * closes unless the listener returns true.
 */
package com.global.pay.ui

import android.app.Dialog
import android.content.Context
import android.view.View
import com.global.pay.common.databinding.PayLayoutConfirmDialogBinding
import lc.R

class ConfirmDialog(context: Context) : Dialog(context) {

    /**
     * The first access is in init, so the layout is inflated while the dialog is being
     * constructed.
     */
    private val binding by lazy { PayLayoutConfirmDialogBinding.inflate(layoutInflater) }

    private var primaryListener: ((Dialog) -> Boolean)? = null
    private var secondaryListener: ((Dialog) -> Boolean)? = null

    init {
        window?.setBackgroundDrawableResource(R.color.pay_window_bg)
        setContentView(binding.root)

        binding.thirdText.setOnClickListener { onPrimaryClick(it) }
        binding.firstText.setOnClickListener { onSecondaryClick(it) }
    }

    private fun onPrimaryClick(view: View) {
        // An unset listener makes invoke yield null, which is not true, so the dialog dismisses. A
        // listener returning false also dismisses, while returning true keeps the dialog open.
        if (primaryListener?.invoke(this) != true) {
            dismiss()
        }
    }

    private fun onSecondaryClick(view: View) {
        if (secondaryListener?.invoke(this) != true) {
            dismiss()
        }
    }

    fun setSecondaryText(text: String) = apply {
        binding.firstText.text = text
    }

    fun setSecondaryTextRes(resId: Int) = apply {
        binding.firstText.setText(resId)
    }

    fun setPrimaryText(text: String) = apply {
        binding.thirdText.text = text
    }

    fun setPrimaryTextRes(resId: Int) = apply {
        binding.thirdText.setText(resId)
    }

    fun setMessage(message: String) = apply {
        binding.secondText.text = message
    }

    fun setMessageRes(resId: Int) = apply {
        binding.secondText.setText(resId)
    }

    fun setPrimaryListener(listener: (Dialog) -> Boolean) = apply {
        this.primaryListener = listener
    }

    fun setSecondaryListener(listener: (Dialog) -> Boolean) = apply {
        this.secondaryListener = listener
    }
}
