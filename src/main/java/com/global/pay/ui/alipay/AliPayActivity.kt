/*
 * Runs the Alipay membership purchase screen: it shows a rotating banner, loads a product list,
 * creates an order for the chosen product and hands the order string to the Alipay SDK. Setup
 * happens in observePayInfo, which starts the banner, may reset the cached membership state and
 * kicks off loadProducts through refreshVipView. From there a product flows along one path:
 * loadProducts, onProductsLoaded, bindProductPrice, selectProduct and bindAgreement. A purchase
 * follows a second path: startPay, createOrder, then alipayImpl. The static payCallback and the
 * destroyed flag are shared across these steps, and finish reports the paid result once and
 * cancels any pending requests.
 */
package com.global.pay.ui.alipay

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.alipay.sdk.app.PayTask
import com.bumptech.glide.Glide
import com.global.pay.AliPayManager
import com.global.pay.common.ActionEvent
import com.global.pay.common.UserVipInfoConfig
import com.global.pay.common.databinding.ActivityAlipayBinding
import com.global.pay.response.ResponseResult
import com.global.pay.response.SubProductItem
import com.global.pay.ui.BasePayActivity
import com.global.pay.ui.SubManagerActivity
import com.youth.banner.loader.ImageLoader
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.PayResult
import lc.ApiCallback
import lc.ApiRequest
import lc.CoroutineDispatchers
import lc.PayApi
import lc.PayResultListener
import lc.ProductCache
import lc.R as R2
import lc.VipUserInfo

/**
 * 支付宝 支付页面
 */
class AliPayActivity : BasePayActivity() {

    companion object {
        /**
         * Kept in the companion, so it is shared by every instance; each call to start replaces
         * it, and finish reports to it and then clears it.
         */
        private var payCallback: PayResultListener? = null
        private var sourceExtraKey = "extra_source"

        /**
         * 启动
         */
        fun start(context: Context, source: String, callback: PayResultListener?) {
            payCallback = callback
            Intent(context, AliPayActivity::class.java).apply {
                putExtra(sourceExtraKey, source)
                // A non-Activity context has no task to launch into, so the new activity is
                // started in a new task.
                if (context !is Activity) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }.also {
                context.startActivity(it)
            }
        }
    }

    private lateinit var binding: ActivityAlipayBinding
    /**
     * Set only after a successful payment; finish passes it to payCallback.
     */
    private var paid = false

    /**
     * Becomes true in finish, and from then on the analytics and action callbacks are skipped.
     */
    private var destroyed = false
    /**
     * Stays null until products arrive; startPay refuses to create an order while it is null.
     */
    private var selectedProduct: SubProductItem? = null

    /**
     * Created once and reused, so later product loads restart the same animation.
     */
    private var pulseAnimator: AnimatorSet? = null

    // 商品请求取消 调用
    private var productRequest: ApiRequest<ResponseResult<List<SubProductItem>>>? = null

    // 下单请求取消 调用
    private var orderRequest: ApiRequest<ResponseResult<String>>? = null

    // 轮播切换间隔（毫秒）
    private val bannerDelayTime = 3000
    //  来源标记
    private var source: String? = ""

    /**
     * 第一行标题（数量需要跟图片数保持一致）
     */
    private val titleResIds = arrayOf(
        R2.string.vip_banner_title_1, R2.string.vip_banner_title_2
    )

    /**
     * 第二行描述（数量需要跟图片数保持一致）
     */
    private val descResIds = arrayOf(
        R2.string.vip_banner_desc_1, R2.string.vip_banner_desc_2
    )

    override fun createContentView(): View {
        binding = ActivityAlipayBinding.inflate(layoutInflater)
        return binding.root
    }

    // 页面生命周期：只负责组装（绑定 View 与事件）
    override fun observePayInfo() {
        super.observePayInfo()
        // Falls back to "unknown" when the launcher passed no source; the value is then used in
        // event keys such as "from_unknown".
        source = intent.getStringExtra(sourceExtraKey) ?: "unknown"
        // 点击关闭
        binding.imageView.setOnClickListener { onCloseClicked(it) }

        // 轮播图
        val list: MutableList<Any> = arrayListOf(R2.drawable.vip_banner_1, R2.drawable.vip_banner_2)

        // 轮播图初始化
        binding.banner.apply {
            // The banner shows drawable resource ids, which ImageAdapter passes straight to Glide.
            setImageLoader(ImageAdapter())
            setImages(list)
            setDelayTime(bannerDelayTime)
            // 设置轮播监听
            setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // The position indexes titleResIds and descResIds, so the banner's image count
                // must match those arrays.
                override fun onPageSelected(position: Int) {
                    updateTexts(position)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            start()
        }
        // 会员信息
        val globalConfig = UserVipInfoConfig.getInstance()
        // 除已开通会员的测试账号外，重置会员信息并初始化支付
        if (!TextUtils.equals(globalConfig.loginUserInfo.userName(), "TestUser")
            || !globalConfig.loginUserInfo.isVip()
        ) {
            // Runs unless the user is named "TestUser" and is already VIP; the stored VIP info is
            // cleared to an empty string and saved back to the global config.
            globalConfig.loginUserInfo.apply {
                setVipInfo("")
                globalConfig.updateUserInfo(this)
            }

            AliPayManager.getInstance().init(this)
        }

        // Passing null selects the default agreement template before any product is known.
        bindAgreement(null)
        // true makes this first refresh also request the product list.
        refreshVipView(true)
        // 购买按钮
        binding.firstTextView.setOnClickListener { onPayClicked(it) }
        // The buy button stays disabled until bindProductPrice enables it after products arrive.
        binding.firstTextView.isEnabled = false
        // 已开通会员 - 订阅管理
        binding.sixthTextView.setOnClickListener { onSubManagerClicked(it) }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, so the page-show event can fire more
        // than once per instance.
        if (!destroyed) {
            // 本页面展示埋点
            AliPayManager.getInstance().callback?.onEvent(
                "vip_page_show", mapOf("source" to (source ?: "unknown"))
            )
        }
    }

    // 会员信息变化回调：刷新大标题/到期时间/管理按钮显示
    override fun onPayInfoUpdated(info: VipUserInfo?) {
        binding.run {
            fourthTextView.text = info?.title()
            fifthTextView.text = info?.expireText(this@AliPayActivity)
            // Subscription management is shown only when the user is VIP and also subscribed; a
            // null info hides it.
            sixthTextView.visibility =
                if (info?.isVip() == true && info.isSubscribed()) View.VISIBLE else View.GONE
        }
        // 会员信息变化后刷新一次页面（更新按钮/状态等）
        refreshVipView(false)
    }

    override fun finish() {
        super.finish()
        // The flag is set before the callback, so the request callbacks and span clicks that
        // follow are muted.
        destroyed = true
        payCallback?.onResult(paid)
        payCallback = null
        // 取消接口请求
        productRequest?.cancel()
        // Cancelling keeps the pending product or order callbacks from touching this finished
        // screen.
        orderRequest?.cancel()
    }

    /** 关闭 */
    private fun onCloseClicked(v: View) {
        finish()
    }

    /** 支付 */
    private fun onPayClicked(v: View) {
        startPay()
    }

    /** 订阅管理 */
    private fun onSubManagerClicked(v: View) {
        SubManagerActivity.start(this)
    }


    // ********************************  业务方法 ********************************

    /** 点击了购买：无选中商品直接提示；有则创建订单 */
    fun startPay() {
        // With no product selected, a toast is shown and the click is still logged, with "unknown"
        // as the product.
        if (selectedProduct == null) {
            Toast.makeText(this, R2.string.pay_select_product, Toast.LENGTH_SHORT).show()
            if (!destroyed) {
                AliPayManager.getInstance().callback?.onEvent(
                    "pay_btn_click", mapOf("from_$source" to "unknown")
                )
            }
            return
        }
        if (!destroyed) {
            AliPayManager.getInstance().callback?.onEvent(
                "pay_btn_click",
                mapOf("from_$source" to ("p_" + selectedProduct!!.id))
            )
        }
        // Disabled to stop double orders; it is enabled again by the order failure path or at the
        // end of alipayImpl.
        binding.firstTextView.isEnabled = false
        createOrder()
    }

    /** 单行居中，多行靠左 */
    private fun TextView.centerIfSingleLine() {
        // lineCount is only meaningful after layout, which is why bindAgreement calls this through
        // post.
        gravity = if (lineCount <= 1) Gravity.CENTER else Gravity.LEFT
    }

    /** 启动/刷新按钮呼吸动效 */
    private fun startPulseAnimation() {
        // The animator is built only on the first call; later calls just restart it.
        if (pulseAnimator == null) {
            // 获取 firstTextView 的引用
            val firstTextView = binding.firstTextView

            // 避免视图未加载完成导致的空指针
            if (firstTextView != null) {
                pulseAnimator = AnimatorSet().apply {
                    // 1. 定义动画
                    val scaleX = ObjectAnimator.ofFloat(firstTextView, "scaleX", 1f, 1.05f, 1f, 1.04f)
                    val scaleY = ObjectAnimator.ofFloat(firstTextView, "scaleY", 1f, 1.05f, 1f, 1.03f)

                    // Setting the duration on the set applies 1500 ms to both child animators,
                    // which each repeat forever and reverse direction on every cycle.
                    duration = 1500
                    scaleX.repeatCount = ObjectAnimator.INFINITE
                    scaleY.repeatCount = ObjectAnimator.INFINITE
                    scaleX.repeatMode = ObjectAnimator.REVERSE
                    scaleY.repeatMode = ObjectAnimator.REVERSE

                    // 2. 组合动画
                    playTogether(scaleX, scaleY)
                    start()
                }
            }
        }

        // 确保动画运行
        pulseAnimator?.let {
            // A running animation is cancelled first so that it starts again from the beginning.
            if (it.isRunning) it.cancel()
            it.start()
        }
    }

    /** 拉取产品列表：结果到达后默认选中第一个并刷新价格 */
    private fun loadProducts() {
        // 获取接口服务
        val service = PayApi.getInstance().apiService()

        // 请求产品列表
        productRequest = service.productItems.let { ApiRequest(it, object : ApiCallback<ResponseResult<List<SubProductItem>>> {
            override fun onSuccess(items: ResponseResult<List<SubProductItem>>) = onProductsLoaded(items.result)
            // On failure the cached product list is used if it holds a result; only when there is
            // none does the user get a network error toast.
            override fun onFailure(code: Int, msg: String?) {
                // 请求失败时读取本地缓存
                ProductCache.cachedProducts().let { cached ->
                    if (cached?.result != null) onProductsLoaded(cached.result)
                    else Toast.makeText(this@AliPayActivity, R2.string.network_error, Toast.LENGTH_SHORT).show()
                }
            }
        }) }.execute() // 立即执行请求
    }

    /** 根据会员/连接状态决定 UI；可选是否拉取产品 */
    private fun refreshVipView(doLoad: Boolean) {
        // The group view is hidden while the channel is active and shown otherwise.
        val channelActive = AliPayManager.getInstance().isChannelActive()
        // 连接状态
        if (channelActive) {
            binding.group.visibility = View.GONE
        } else {
            binding.group.visibility = View.VISIBLE
        }
        // Only the first call from observePayInfo passes true; onPayInfoUpdated and a successful
        // payment refresh without reloading.
        if (doLoad) loadProducts()
    }

    /** 产品到达：选择默认项、刷新价格 */
    private fun onProductsLoaded(items: List<SubProductItem>?) {
        // An empty or null list returns early, which leaves the buy button disabled and no product
        // selected.
        if (items.isNullOrEmpty()) return
        // The first product is always the default choice; no other item is selected here.
        val first = items[0]
        bindProductPrice(first)
    }

    /** 存储选中商品、刷新协议文案 */
    private fun selectProduct(item: SubProductItem?) {
        // The selection drives both the order id and the renewal wording in the agreement text.
        selectedProduct = item
        bindAgreement(item)
    }

    /** 绑定大标题与价格区域；启动/刷新动画；更新选中态 */
    private fun bindProductPrice(first: SubProductItem) {
        // Enabling the button and starting the pulse happen only once a product is in place, which
        // ties the button's state to a valid selection.
        binding.thirdTextView.text = first.getPriceDescText(this)
        binding.firstTextView?.isEnabled = true
        startPulseAnimation()
        selectProduct(first)
    }

    /** 生成协议文案：普通/周期两套模板，给《用户协议》《隐私协议》加点击高亮 */
    private fun bindAgreement(p: SubProductItem?) {
        val tUserAgreement = getString(R2.string.vip_user_agreement)
        val tPrivacyPolicy = getString(R2.string.vip_privacy_policy)
        // The default template takes both link titles as arguments, so they appear verbatim in the
        // text and can be found with indexOf.
        val templateDefault = getString(R2.string.vip_policy_tip, tUserAgreement, tPrivacyPolicy)

        val text =
            if (p?.isSubProduct() == true) {
                // 续订价格
                val price = p.nextSubscribe?.price ?: ""
                val cycle = p.nextSubscribe?.getSubProductCycle(this) ?: ""
                // 周期
                getString(R2.string.vip_subscribe_tip, price, cycle, templateDefault)
            } else {
                // 默认模板
                templateDefault
            }

        val ss = SpannableString(text)
        // Both link titles must occur in the final text, since the span bounds are computed from
        // their first match, start plus title length.
        val startUserAgreementIndex = ss.indexOf(tUserAgreement)
        val startPrivacyIndex = ss.indexOf(tPrivacyPolicy)
        val endUserAgreementIndex = startUserAgreementIndex + tUserAgreement.length
        val endPrivacyIndex = startPrivacyIndex + tPrivacyPolicy.length
        // Clicking a link only reports an action to the manager callback; opening the document is
        // left to that callback.
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (!destroyed) {
                    AliPayManager.getInstance().callback?.onAction(ActionEvent.ACTION_CLICK_USER_AGREEMENT)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                // This colours the link text, removes any shadow and underlines it, so both links
                // look the same.
                ds.color = resources.getColor(R2.color.agreement_link_color)
                ds.clearShadowLayer()
                ds.isUnderlineText = true
            }
        },
            startUserAgreementIndex,
            endUserAgreementIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (!destroyed) {
                    AliPayManager.getInstance().callback?.onAction(ActionEvent.ACTION_CLICK_PRIVACY_POLICY)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R2.color.agreement_link_color)
                ds.clearShadowLayer()
                ds.isUnderlineText = true
            }
        },
            startPrivacyIndex,
            endPrivacyIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.secondTextView.apply {
            // Without LinkMovementMethod the ClickableSpans would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            setText(ss)
            post { centerIfSingleLine() }
        }
    }

    /** 创建订单：用返回的订单串拉起支付；失败提示并恢复按钮 */
    fun createOrder() {
        val service = PayApi.getInstance().apiService()
        // A missing payInfo or email is sent as an empty string.
        val email = payInfo?.email() ?: ""

        // 下单
        orderRequest = service.unifiedOrder(email, selectedProduct?.id.toString())
            .let {
                ApiRequest(it, object : ApiCallback<ResponseResult<String>> {
                    override fun onSuccess(body: ResponseResult<String>) {
                        // A null result becomes an empty order string, which is still passed on to
                        // the SDK.
                        val orderToken = body.result ?: ""
                        // true is passed as showDialog to payV2.
                        alipayImpl(selectedProduct?.id.toString(), orderToken, true)
                    }
                    override fun onFailure(code: Int, msg: String?) {
                        Toast.makeText(this@AliPayActivity, R2.string.network_error, Toast.LENGTH_SHORT).show()
                        // The button is enabled again so the user can retry after a failed order.
                        binding.firstTextView?.isEnabled = true
                        if (!destroyed) {
                            // 下单失败
                            AliPayManager.getInstance().callback?.onEvent(
                                "fail", mapOf("pay_fail" to "unifiedOrder_fail_$code")
                            )
                        }
                    }
                })
            }.apply { execute() }
    }

    /** 真正拉起支付 */
    fun alipayImpl(productId: String, orderToken: String, showDialog: Boolean) {
        lifecycleScope.launch {
            // payV2 blocks, so it runs on the IO dispatcher; the code after withContext runs back
            // in lifecycleScope.
            val pay = withContext(CoroutineDispatchers.io()) {
                val aliPayRuntimeContext = PayTask(this@AliPayActivity)
                val resMap = aliPayRuntimeContext.payV2(orderToken, showDialog)
                PayResult(resMap)
            }

            // On success the view is refreshed without reloading products, paid is set for finish,
            // and a success screen is shown.
            if (pay.isSuccess()) {
                refreshVipView(false)
                paid = true
                showPaySuccess()
                if (!destroyed) {
                    // 支付成功
                    AliPayManager.getInstance().callback?.onEvent(
                        "pay_success",
                        mapOf("from_$source" to ("p_$productId")),
                        2
                    )
                }
            } else {
                // The failure toast appends the SDK's message to the localized "payment failed"
                // text.
                Toast.makeText(this@AliPayActivity, getString(R2.string.pay_failed) + pay.message(), Toast.LENGTH_SHORT).show()
                if (!destroyed) {
                    // 支付失败
                    AliPayManager.getInstance().callback?.onEvent(
                        "fail", mapOf("pay_fail" to "pay_fail_${pay.status()}")
                    )
                }
            }
            // Runs after both outcomes, so the button is usable again whether payment succeeded or
            // failed.
            binding.firstTextView?.isEnabled = true
        }
    }

    /**
     * Loads any banner item through Glide, using the ImageView as the request scope.
     */
    class ImageAdapter : ImageLoader() {
        override fun displayImage(context: Context, path: Any, imageView: ImageView) {
            Glide.with(imageView).load(path).into(imageView)
        }

        /**
         * adjustViewBounds together with CENTER_CROP fills the banner area and crops the overflow.
         */
        override fun createImageView(context: Context): ImageView {
            val imageView = ImageView(context)
            imageView.apply {
                adjustViewBounds = true
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            return imageView
        }
    }

    /** 轮播：更新标题/描述 */
    private fun updateTexts(index: Int) {
        // The eighth view holds the title and the seventh holds the description for the banner
        // page at index.
        binding.eighthTextView.setText(titleResIds[index])
        binding.seventhTextView.setText(descResIds[index])
    }

}
