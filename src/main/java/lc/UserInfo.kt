/*
 * Models the pay module's user: token, identity and VIP fields, where VIP means an unexpired
 * vipExpireTime or isForeverVip. The VipUserInfo methods turn these fields into the flags and
 * strings the screens show, falling back to empty text where a field is null.
 */
package lc

import android.content.Context
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The member information the pay screens show. */
interface VipUserInfo {
    fun userId(): String

    fun userName(): String

    fun email(): String

    fun title(): String

    fun isVip(): Boolean

    fun isSubscribed(): Boolean

    fun expireText(context: Context): String

    fun vipStatusText(context: Context): String
}

/** The pay module's user, as the pay server answers it and UserVipInfoConfig stores it (Gson). */
class UserInfo(var token: String? = null) : VipUserInfo {
    var userId: String? = null
    var nickname: String? = null
    var avatar: String? = null
    var isAutoRenew: Boolean = false
    var vipExpireTime: Long = 0L
    var isForeverVip: Boolean = false
    var vipType: String? = null

    val isLoggedIn: Boolean get() = !userId.isNullOrEmpty()
    val isVipValid: Boolean get() = vipExpireTime > System.currentTimeMillis()

    /** Takes the VIP fields from a JSON record; an empty one clears them. */
    fun setVipInfo(info: String) {
        // Gson returns null for empty input, and the elvis defaults then clear the fields. Only
        // the four VIP fields are copied, so token and identity stay; malformed JSON throws
        // instead.
        val vip = Gson().fromJson(info, UserInfo::class.java)
        isAutoRenew = vip?.isAutoRenew ?: false
        vipExpireTime = vip?.vipExpireTime ?: 0L
        isForeverVip = vip?.isForeverVip ?: false
        vipType = vip?.vipType
    }

    override fun userId() = userId ?: ""

    override fun userName() = nickname ?: userId ?: ""

    /**
     * email() answers the user id, just as userId() does.
     */
    override fun email() = userId ?: ""

    override fun title() = if (isVip()) vipType ?: "" else ""

    override fun isVip() = isVipValid || isForeverVip

    override fun isSubscribed() = isAutoRenew

    override fun expireText(context: Context): String = when {
        // Forever is checked first, so a forever member with a past expiry still shows the forever
        // text. The date is formatted with the device's default locale and time zone.
        isForeverVip -> context.getString(R.string.pay_vip_forever)
        isVipValid -> context.getString(R.string.pay_vip_expire,
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(vipExpireTime)))
        else -> ""
    }

    override fun vipStatusText(context: Context): String =
        if (isVip()) expireText(context) else context.getString(R.string.pay_vip_none)
}

/** Login and VIP state, as UserVipInfoConfig posts it. */
data class VipStatus(val isLoggedIn: Boolean, val isVip: Boolean)
