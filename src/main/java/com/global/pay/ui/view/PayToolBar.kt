/*
 * Toolbar card that inflates its own layout when constructed and offers setters for the title, the
 * back button, a right-hand menu button and an optional container for custom action views. Every
 * setter reaches its child view through viewBinding, and init reads it first, so the layout exists
 * before any later call. The back button runs backListener or closes the hosting activity. One
 * right-hand listener is shared by the menu button and the action container.
 */
package com.global.pay.ui.view

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import com.global.pay.common.databinding.PayToolbarLayoutBinding
import lc.StatusBarUtils

class PayToolBar(
    private val context: Context,
    private val attrs: AttributeSet
) : CardView(context, attrs, 0) {
    /**
     * Inflating with this card as parent attaches the layout's views directly to the card.
     */
    private val bindingLazy = lazy { PayToolbarLayoutBinding.inflate(LayoutInflater.from(context), this) }
    private val viewBinding get() = bindingLazy.value
    private var selectedIndex = -1

    var backListener: ((View) -> Unit)? = null


    init {
        cardElevation = 0f
        // Without a back listener the hosting activity is closed
        viewBinding.backButton.setOnClickListener {
            // A set listener returns Unit, which is non-null, so the elvis branch runs only when
            // backListener is null; if the context is not an Activity, the click then does
            // nothing.
            backListener?.invoke(it) ?: (context as? Activity)?.finish()
        }
    }

    fun addCustomView(view: View, width: Int = LayoutParams.WRAP_CONTENT, height: Int = LayoutParams.WRAP_CONTENT, leftMargin: Int = 0) {
        viewBinding.actionContainer.visibility = VISIBLE
        viewBinding.actionContainer.addView(view, FrameLayout.LayoutParams(width, height))
        // The cast needs the title's layout params to be FrameLayout params; both margins take
        // leftMargin, and each call overwrites the previous value.
        val lp = viewBinding.titleText.layoutParams as FrameLayout.LayoutParams
        lp.leftMargin = leftMargin
        lp.rightMargin = leftMargin
    }

    fun adjustStatusBarHeight() {
        viewBinding.backgroundView.layoutParams.height = StatusBarUtils.getStatusBarHeight(context)
    }

    fun setRightButtonListener(l: OnClickListener?) {
        viewBinding.menuButton.setOnClickListener(l)
        // The same listener goes on both views, so tapping a custom action view acts like tapping
        // the menu button.
        viewBinding.actionContainer.setOnClickListener(l)
    }

    fun setTitle(@StringRes resId: Int) {
        viewBinding.titleText.setText(resId)
    }

    fun setTitleTypeFace(typeface: Typeface) {
        viewBinding.titleText.setTypeface(typeface)
    }

    fun setTitle(title: String?) {
        // A null title clears the text.
        viewBinding.titleText.text = title ?: ""
    }

    fun setBackBtnImage(drawableResId: Int) {
        viewBinding.backButton.setImageResource(drawableResId)
    }

    fun setBackBtnVisible(visible: Boolean) {
        viewBinding.backButton.visibility = if (visible) VISIBLE else GONE
    }

    fun setRightButtonEnabled(enabled: Boolean) {
        viewBinding.menuButton.isEnabled = enabled
    }

    fun setRightButtonImage(drawableResId: Int) {
        viewBinding.menuButton.setImageResource(drawableResId)
    }

    fun setRightButtonVisible(visible: Boolean) {
        viewBinding.menuButton.visibility = if (visible) VISIBLE else GONE
    }

    fun setStatusBarColor(color: Int) {
        viewBinding.backgroundView.setBackgroundColor(color)
    }

    fun setTitleColor(color: Int) {
        viewBinding.titleText.setTextColor(color)
    }
}
