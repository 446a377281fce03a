/*
 * Loads the user's subscription-management data and cancels a subscription agreement through the
 * subscribe API, publishing each outcome to its own LiveData for the UI to observe. Each call
 * launches a coroutine in viewModelScope, so it is cancelled when the ViewModel is cleared, and
 * each call is independent of the other.
 */
package com.global.pay.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.global.pay.response.ResponseResult
import com.global.pay.response.VipManagerResult
import kotlinx.coroutines.launch
import lc.PayApiClient
import lc.UnSignRequest

class SubManagerViewModel : ViewModel() {

    val vipManagerResponseLiveData: MutableLiveData<ResponseResult<VipManagerResult>> by lazy {
        MutableLiveData<ResponseResult<VipManagerResult>>()
    }


    val vipUnSignResponseLiveData: MutableLiveData<ResponseResult<Boolean>> by lazy {
        MutableLiveData<ResponseResult<Boolean>>()

    }

    private val api by lazy {
        PayApiClient.Companion.getInstance().getSubscribeApi()
    }

    public fun queryVipManager(openId: String) {
        viewModelScope.launch {
            try {
                val result = api.vipManager(openId)
                vipManagerResponseLiveData.value = result
            } catch (e: Exception) {
                // Any exception becomes a result with ret -1 and no payload, so observers always
                // receive a value and can tell failure apart by ret.
                ResponseResult<VipManagerResult>().apply {
                    setRet(-1)
                    setResult(null)
                    vipManagerResponseLiveData.value = this

                }
            }
        }
    }


    fun unSignByAgreement(agreementNo: String?) {
        viewModelScope.launch {
            try {
                val result = api.unSignByAgreement(UnSignRequest(agreementNo = agreementNo))
                vipUnSignResponseLiveData.value = result
            } catch (e: Exception) {
                // A failed cancellation is reported as ret -1 with result false rather than
                // leaving the LiveData unchanged.
                ResponseResult<Boolean>().apply {
                    setRet(-1)
                    setResult(false)
                    vipUnSignResponseLiveData.value = this

                }
            }
        }
    }
}
