/*
 * Subscription management screen. The base onCreate calls createContentView to inflate the
 * binding, then calls observePayInfo to wire the view-model observers, the login info observer,
 * the toolbar and the unsign button. Each login info update fills in the name and status and
 * queries the VIP manager data by user id. A successful query fills in the renewal details, and a
 * failed one shows an error placeholder. The unsign button asks for confirmation and then requests
 * cancellation by agreement number. A failed cancellation shows a toast, and a successful one
 * shows the renew row.
 */
package com.global.pay.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.global.pay.AliPayManager
import com.global.pay.common.databinding.ActivitySubManagerBinding
import com.global.pay.response.ResponseResult
import com.global.pay.response.VipManagerResult
import lc.R
import lc.VipUserInfo

/**
 * 会员管理的界面
 */
class SubManagerActivity : BasePayActivity() {

    /**
     * Assigned in createContentView, which runs before observePayInfo. Using it any earlier
     * throws.
     */
    private lateinit var binding: ActivitySubManagerBinding

    private var errorView: View? = null

    /**
     * Built directly through the factory rather than stored in the activity's ViewModelStore. The
     * lazy delegate gives one instance per activity object.
     */
    private val viewModel: SubManagerViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            .create(SubManagerViewModel::class.java)
    }

    private fun observeViewModel() {
        viewModel.vipManagerResponseLiveData.observe(this, ::onVipInfoResult)
        viewModel.vipUnSignResponseLiveData.observe(this, ::onAgreementResult)
    }

    private fun onVipInfoResult(result: ResponseResult<VipManagerResult>) {
        // Success needs both ret 200 and a non-null result. For example, ret 200 with a null
        // result still shows the error view.
        if (result.ret == 200 && result.result != null) {
            toggleErrorView(false)
            bindVipInfo(result.result!!)
        } else {
            toggleErrorView(true)
        }
    }

    /**
     * A ViewStub inflates only once, so the inflated view is cached and later calls only toggle
     * its visibility. Hiding before the stub has ever been inflated does nothing.
     */
    fun toggleErrorView(show: Boolean) {
        if (show) {
            // 显示错误占位图
            if (errorView == null) {
                errorView = binding.viewStub.inflate()
            }
            errorView?.visibility = View.VISIBLE
        } else {
            errorView?.visibility = View.GONE
        }
    }

    private fun onAgreementResult(result: ResponseResult<Boolean>) {
        if (result.ret != 200 || result.result != true) {
            Toast.makeText(this, R.string.pay_unsign_failed, Toast.LENGTH_SHORT).show()
            return
        }
        if (result.result == true) {
            AliPayManager.getInstance().init(this@SubManagerActivity)
            // On success the row's click handler becomes onRenewRowClick, replacing the one set in
            // bindVipInfo.
            binding.cycleRenewRow.apply {
                visibility = View.VISIBLE
                setOnClickListener(::onRenewRowClick)
            }
        }
    }

    private fun onCancelClicked(view: View?) {
        ConfirmDialog(this).setMessageRes(R.string.pay_unsign_confirm)
            .setSecondaryTextRes(R.string.pay_unsign_cancel)
            .setPrimaryTextRes(R.string.pay_unsign_ok)
            .setPrimaryListener {
                // If there is no agreement number, no request is made. Returning false then
                // dismisses the dialog either way. The cancel button has no listener, so it just
                // dismisses.
                if (!TextUtils.isEmpty(viewModel.vipManagerResponseLiveData.value?.result?.agreementNo)) {
                    viewModel.unSignByAgreement(viewModel.vipManagerResponseLiveData.value?.result?.agreementNo)
                }
                return@setPrimaryListener false
            }
            .show()
    }

    private fun onCycleRowClick(view: View?) {
        // 仅消费点击事件
    }

    private fun onRenewRowClick(view: View?) {
        // 仅消费点击事件
    }

    /**
     * A null nextTime or singleAmount shows as empty text. The unsign button is enabled only when
     * agreementNo is non-empty, and the row is hidden while inCycle is true.
     */
    fun bindVipInfo(result: VipManagerResult) {
        // 到期时间
        binding.nextTimeText.text = result.nextTime ?: ""
        // 单次金额
        binding.singleAmountText.text = getString(R.string.pay_single_amount, result.singleAmount ?: "")
        // 解约按钮状态
        binding.unsignButton.isEnabled = !TextUtils.isEmpty(result.agreementNo)
        // 循环续订 ->
        binding.cycleRenewRow.apply {
            visibility = if (result.inCycle) View.GONE else View.VISIBLE
            setOnClickListener(::onCycleRowClick)
        }
    }

    override fun createContentView(): View {
        binding = ActivitySubManagerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun observePayInfo() {
        observeViewModel()
        super.observePayInfo()
        binding.toolBar.apply {
            adjustStatusBarHeight()
            backListener = { finish() }
            setTitle(R.string.pay_sub_manager_title)
        }
        // 解约按钮点击事件
        binding.unsignButton.setOnClickListener(::onCancelClicked)
    }

    override fun onPayInfoUpdated(data: VipUserInfo?) {
        binding.userNameText.text = data?.userName()
        binding.vipStatusText.text = data?.vipStatusText(this)
        // With null data the query still runs, using an empty user id.
        val userId = data?.userId() ?: ""
        viewModel.queryVipManager(userId)
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SubManagerActivity::class.java)
            // A non-activity context has no task to start in, so the new-task flag is needed.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

}
