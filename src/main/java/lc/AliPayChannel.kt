/*
 * Implements ChannelHandler for Alipay. pay hands off to AliPayActivity, and init and setup fetch
 * the user and the product list through PayApi and ApiRequest. The two status checks read the
 * login user stored in UserVipInfoConfig.
 */
package lc

import android.content.Context
import com.global.pay.common.UserVipInfoConfig
import com.global.pay.response.ResponseResult
import com.global.pay.response.SubProductItem
import com.global.pay.ui.alipay.AliPayActivity

/** The Alipay channel: pays on the VIP page, keeps the user's VIP state as the pay server answers it. */
class AliPayChannel : ChannelHandler {

    override fun pay(context: Context, source: String, callback: PayCallback?) {
        // onStart fires before the activity starts, and the activity's paid flag is passed on;
        // with a null callback, both calls are dropped.
        callback?.onStart()
        AliPayActivity.start(context, source) { paid -> callback?.onResult(paid) }
    }

    // 向服务器查询当前用户的会员信息
    override fun init(context: Context) {
        val config = UserVipInfoConfig.getInstance()
        // With no stored token, an empty string is sent. Only ret 200 with a non-null result
        // updates the stored user; failures are ignored and the previous state stays.
        val call = PayApi.getInstance().apiService().userInfo(config.loginUserInfo.token ?: "")
        ApiRequest(call, object : ApiCallback<ResponseResult<UserInfo>> {
            override fun onSuccess(body: ResponseResult<UserInfo>) {
                if (body.ret == 200 && body.result != null) config.updateUserInfo(body.result)
            }

            override fun onFailure(code: Int, msg: String?) {}
        }).execute()
    }

    // 预取商品列表到本地缓存
    override fun setup(context: Context) {
        val call = PayApi.getInstance().apiService().productItems
        ApiRequest(call, object : ApiCallback<ResponseResult<List<SubProductItem>>> {
            override fun onSuccess(body: ResponseResult<List<SubProductItem>>) {
                // The whole envelope is cached, and only after a successful answer, so an earlier
                // cache survives a failed fetch.
                if (body.ret == 200 && body.result != null) ProductCache.save(body)
            }

            override fun onFailure(code: Int, msg: String?) {}
        }).execute()
    }

    // 已登录的会员
    override fun isReady() = UserVipInfoConfig.getInstance().loginUserInfo.let { it.isLoggedIn && it.isVip() }

    // 会员已激活（有效期内或永久）
    override fun isActive() = UserVipInfoConfig.getInstance().loginUserInfo.isVip()
}
