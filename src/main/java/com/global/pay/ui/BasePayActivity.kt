/*
 * Base screen for the pay flow that shows the logged-in user's VIP info and an optional success
 * overlay. onCreate colours the status bar and sets light, full-screen system UI flags before
 * calling super. It then installs the subclass's view from createContentView and only after that
 * calls observePayInfo, so subclass overrides can already use their views. Each VIP info update is
 * stored in payInfo and then passed to onPayInfoUpdated.
 */
package com.global.pay.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.global.pay.AliPayManager
import com.global.pay.common.UserVipInfoConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lc.R
import lc.VipUserInfo

abstract class BasePayActivity : AppCompatActivity() {
    /**
     * 当前登录用户的 会员信息
     */
    var payInfo: VipUserInfo? = null

    /**
     * Stores the value before notifying, so a subclass that reads payInfo inside onPayInfoUpdated
     * sees the new data.
     */
    private fun onPayInfoChanged(data: VipUserInfo?) {
        payInfo = data
        onPayInfoUpdated(data)
    }

    abstract fun onPayInfoUpdated(data: VipUserInfo?)

    private fun onBackClicked(view: View) {
        finish()
    }

    /**
     * Each overlay view is looked up as nullable, so a layout without one of them skips that step.
     * setOnClickListener(null) still marks the mask clickable, so it swallows taps meant for views
     * underneath.
     */
    fun showPaySuccess() {
        AliPayManager.getInstance().init(this)
        findViewById<Group>(R.id.pay_success_group)?.visibility = View.VISIBLE
        findViewById<View>(R.id.pay_success_mask)?.setOnClickListener(null)
        findViewById<View>(R.id.pay_success_close)?.apply {
            setOnClickListener(::onBackClicked)
        }
        findViewById<LottieAnimationView>(R.id.pay_success_anim)?.apply {
            playAnimation()
        }
        // Tied to lifecycleScope, so the 3-second auto-finish is cancelled if the activity is
        // destroyed first. The close button can finish the screen earlier.
        lifecycleScope.launch {
            delay(3_000L)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val decorView = window.decorView
        window.statusBarColor = resources.getColor(R.color.pay_window_bg)
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        super.onCreate(savedInstanceState)
        setContentView(createContentView())
        observePayInfo()
    }

    /**
     * 生成内容界面
     */
    abstract fun createContentView(): View

    open fun observePayInfo() {
        val loginUserInfo = UserVipInfoConfig.getInstance()
        loginUserInfo.observeLoginUserInfo(this, ::onPayInfoChanged)
    }

}
