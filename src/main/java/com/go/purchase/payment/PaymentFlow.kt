/*
 * Singleton facade that starts WeChat login, takes WeChat or Alipay payments, requests refunds,
 * and routes platform responses back to the caller's listener. A payment stores its callback and
 * params in shared fields and fetches prepay data from the server through dispatchPay. It then
 * hands that data to the platform SDK and, once the platform reports completion, refreshes user
 * info through requestBindOpenId before reporting success. The notify helpers track the event,
 * invoke the stored listener and clear the fields, so only one login and one payment can be
 * pending, and a newer call replaces the older listener. The host must forward responses to
 * onAuthResponse and onPayResponse after the matching start call.
 */
package com.go.purchase.payment

import com.go.purchase.PurchaseMgr
import com.go.purchase.billing.PayType
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import app.core.BindListener
import app.core.BindResult
import app.core.ItemStatus
import app.core.LoginCallback
import app.core.LoginListener
import app.core.PurchaseApi.INSTANCE as LoginRepository
import app.core.Logger
import app.core.PayCallback
import app.core.PayManager
import app.core.PurchaseRequest as PayParams
import app.core.RefundListener
import app.core.Result
import app.core.ResultCallback
import app.core.StringResources
import app.core.ToastHelper
import app.core.TokenStore
import app.core.UserInfo
import app.core.WxApiHelper

/**
 * 对外 SDK 门面（单例）。
 *
 * 使用方式：
 *   PaymentFlow.startLogin(loginCallback)
 *   PaymentFlow.pay(params, callback)
 *   PaymentFlow.refund(callback)
 *   PaymentFlow.onAuthResponse(resp)
 *   PaymentFlow.onPayResponse(resp)
 */
object PaymentFlow {

    // ══════════════════════════════════════════════════════════════════
    //  共享状态
    // ══════════════════════════════════════════════════════════════════

    private var loginCallback: LoginListener? = null
    /**
     * Set together in pay and cleared together by notifyPaySuccess and notifyPayFail, which read
     * currentParams with !! and therefore need pay to have run first.
     */
    private var payCallback: PayCallback? = null
    private var currentParams: PayParams? = null

    // ══════════════════════════════════════════════════════════════════
    //  私有方法：预支付信息分发
    // ══════════════════════════════════════════════════════════════════

    private fun dispatchPay(
        params: PayParams,
        openId: String,
        onPrePay: (ItemStatus?) -> Unit = {},
        onStringPay: (String?) -> Unit = {}
    ) {
        // Only one of the two lambdas is ever invoked, chosen by type, and any other type invokes
        // neither, so the caller gets no result.
        when (params.type) {
            PayType.WECHAT -> {
                // WeChat needs a structured ItemStatus for the order and openId, and a request
                // error is passed on as null, so the caller handles failure and missing data in
                // the same way.
                LoginRepository.queryItemStatus(params.orderId, openId, object : ResultCallback<Result<ItemStatus>> {
                    override fun onSuccess(result: Result<ItemStatus>) {
                        if (PurchaseMgr.isDebug()) {
                            Logger.debug("ActionManager", "wx PrePayInfo:$result")
                        }
                        onPrePay.invoke(result.data)
                    }
                    override fun onError(code: Int) {
                        onPrePay.invoke(null)
                    }
                })
            }
            PayType.ALIPAY -> {
                // Alipay needs a plain order string, and as with WeChat an error becomes null.
                LoginRepository.queryOrderStatus(params.orderId, openId, object : ResultCallback<Result<String>> {
                    override fun onSuccess(result: Result<String>) {
                        if (PurchaseMgr.isDebug()) {
                            Logger.debug("ActionManager", "ali PrePayInfo:${result.data}")
                        }
                        onStringPay.invoke(result.data)
                    }
                    override fun onError(code: Int) {
                        onStringPay.invoke(null)
                    }
                })
            }
            else -> {}
        }
    }

    // ══════════════════════════════════════════════════════════════════
    //  私有方法：支付回调通知
    // ══════════════════════════════════════════════════════════════════

    private fun notifyPaySuccess() {
        // The page comes from the stored params, so this has to run before currentParams is
        // cleared below.
        PurchaseMgr.tracker().track("pay", mapOf(
            "state" to "success", "page" to currentParams!!.page
        ))
        payCallback?.onSuccess()
        payCallback = null
        currentParams = null
    }

    /**
     * The error code is folded into the state value, so 10003 is tracked as "error_10003".
     */
    private fun notifyPayFail(errorCode: Int) {
        PurchaseMgr.tracker().track("pay", mapOf(
            "state" to "error_$errorCode", "page" to currentParams!!.page
        ))
        payCallback?.onFail()
        payCallback = null
        currentParams = null
    }

    // ══════════════════════════════════════════════════════════════════
    //  私有方法：登录回调通知
    // ══════════════════════════════════════════════════════════════════

    private fun notifyLoginSuccess() {
        PurchaseMgr.tracker().track("login", mapOf("state" to "success"))
        loginCallback?.onSuccess()
        loginCallback = null
    }

    private fun notifyLoginFail(errorCode: Int) {
        PurchaseMgr.tracker().track("login", mapOf("state" to "error_$errorCode"))
        loginCallback?.onFail(errorCode)
        loginCallback = null
    }

    /**
     * A bind failure is tracked under the login event with a "bind_error_" prefix and ends the
     * pending login through onBindFail instead of onFail.
     */
    private fun notifyBindFail(errorCode: Int) {
        PurchaseMgr.tracker().track("login", mapOf("state" to "bind_error_$errorCode"))
        loginCallback?.onBindFail()
        loginCallback = null
    }

    // ══════════════════════════════════════════════════════════════════
    //  公开 API
    // ══════════════════════════════════════════════════════════════════

    /**
     * 发起微信登录。
     * 发起微信授权登录请求；后续结果通过 [onAuthResponse] 处理。
     */
    fun startLogin(loginCallback: LoginListener) {
        // The listener is stored only when the auth request was sent; if it was not, this listener
        // is never called and any earlier listener stays in place.
        if (WxApiHelper.instance.sendAuthRequest()) {
            PurchaseMgr.tracker().track("login", mapOf("state" to "start"))
            this.loginCallback = loginCallback
        }
    }

    /**
     * 发起退款。
     */
    fun refund(callback: RefundListener) {
        PurchaseMgr.tracker().track("refund", mapOf("state" to "start"))
        // The refund is a package auth query with the configured userId and the stored openId, and
        // a successful query counts as a successful refund.
        LoginRepository.queryPackageAuth(PurchaseMgr.getConfig().userId(), TokenStore.getOpenId(), object : ResultCallback<BindResult> {
            override fun onSuccess(result: BindResult) {
                PurchaseMgr.tracker().track("refund", mapOf("state" to "success"))
                callback.onSuccess()
            }

            override fun onError(errorCode: Int) {
                // Only codes 9100 to 9102 show a toast, but every code is still passed to the
                // callback.
                when (errorCode) {
                    9100 -> ToastHelper.show(StringResources.Toast.refund9100)
                    9101 -> ToastHelper.show(StringResources.Toast.refund9101)
                    9102 -> ToastHelper.show(StringResources.Toast.refund9102)
                }
                callback.onError(errorCode)
                PurchaseMgr.tracker().track("refund", mapOf("state" to "error_$errorCode"))
            }
        })
    }

    /**
     * 发起支付。
     * 支持微信和支付宝，根据 [PayParams.type] 自动分发。
     */
    fun pay(params: PayParams, callback: PayCallback) {
        // This returns before the callback is stored, so the caller sees only the toast and no
        // callback.
        if (params.type == PayType.WECHAT && !WxApiHelper.instance.isWxInstalled()) {
            ToastHelper.show(StringResources.Toast.wechatNotInstalled)
            return
        }
        // These are stored before any request so that the later response handlers can reach them,
        // and they overwrite any payment still pending.
        payCallback = callback
        currentParams = params
        PurchaseMgr.tracker().track("pay", mapOf(
            "state" to "start", "page" to params.page, "type" to params.type.name
        ))

        when (params.type) {
            PayType.WECHAT -> {
                dispatchPay(params, TokenStore.getOpenId(), onPrePay = { prePayInfo ->
                    if (prePayInfo != null) {
                        WxApiHelper.instance.sendPayReq(prePayInfo)
                    } else {
                        // A missing or failed WeChat prepay lookup is reported as 10003.
                        notifyPayFail(10003)
                    }
                })
            }
            PayType.ALIPAY -> {
                dispatchPay(params, TokenStore.getOpenId(), onStringPay = { payOrderString ->
                    if (payOrderString != null) {
                        // If the activity is null, no payment starts, and the stored callback
                        // stays set without being called.
                        val activity = params.activityRef.get()
                        if (activity != null) {
                            // 支付完成后重新拉取用户信息，拉取成功即视为支付成功
                            PayManager.pay(activity, payOrderString, ::notifyPayFail, {
                                requestBindOpenId(TokenStore.getOpenId(), object : BindListener {
                                    override fun onSuccess() {
                                        notifyPaySuccess()
                                    }

                                    override fun onError(errorCode: Int) {
                                        notifyPayFail(errorCode)
                                    }
                                })
                            })
                        }
                    } else {
                        // A missing or failed Alipay order string is reported as 10004.
                        notifyPayFail(10004)
                    }
                })
            }
            else -> {}
        }
    }

    /**
     * 处理微信授权回调，将 [SendAuth.Resp] 转发给 SDK。
     */
    fun onAuthResponse(authResp: SendAuth.Resp) {
        // The WxApiHelper result picks one of three notifiers, and each one clears loginCallback
        // after use.
        WxApiHelper.instance.handleAuthResp(authResp, ::notifyLoginSuccess, ::notifyLoginFail, ::notifyBindFail)
    }

    /**
     * 处理微信支付回调，将 [PayResp] 转发给 SDK。
     */
    fun onPayResponse(payResp: PayResp) {
        // 支付完成后重新拉取用户信息，拉取成功即视为支付成功
        WxApiHelper.instance.handlePayResp(payResp, ::notifyPayFail, {
            // This follows the same rule as the Alipay path: success is confirmed only after the
            // user info has been refreshed.
            requestBindOpenId(TokenStore.getOpenId(), object : BindListener {
                override fun onSuccess() {
                    notifyPaySuccess()
                }

                override fun onError(errorCode: Int) {
                    notifyPayFail(errorCode)
                }
            })
        })
    }

    /**
     * 绑定用户 OpenID。
     */
    fun bindOpenId(OpenId: String, loginCallback: LoginCallback?) {
        // Both outcomes call onSuccess with the stored userId. On error TokenStore was not
        // updated, so the id is whatever it held before.
        requestBindOpenId(OpenId, object : BindListener {
            override fun onSuccess() {
                loginCallback?.onSuccess(TokenStore.getUserId())
            }

            override fun onError(errorCode: Int) {
                loginCallback?.onSuccess(TokenStore.getUserId())
            }
        })
    }

    /**
     * 请求绑定微信 OpenID。
     */
    fun requestBindOpenId(OpenId: String, callback: BindListener) {
        // The user info is saved before the callback runs, so notifyPaySuccess and bindOpenId see
        // the fresh data from TokenStore.
        LoginRepository.queryUserInfo(OpenId, object : ResultCallback<Result<UserInfo>> {
            override fun onSuccess(result: Result<UserInfo>) {
                TokenStore.saveUserInfo(result.data)
                callback.onSuccess()
            }

            override fun onError(errorCode: Int) {
                callback.onError(errorCode)
            }
        })
    }
}
