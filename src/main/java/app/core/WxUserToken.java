/*
 * An immutable Gson model that TokenStore serializes whole into preferences; the @SerializedName
 * keys fix the stored JSON, so renaming fields keeps tokens already saved readable.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in account: openId, WeChat name and avatar, VIP expiry (negative = permanent, 0 = none).
 */
@JsonModel
public class WxUserToken {
    @SerializedName("openId")
    private final String openId;
    @SerializedName("nickname")
    private final String nickname;
    @SerializedName("avatarUrl")
    private final String avatarUrl;
    @SerializedName("expireTime")
    private final long expireTime;

    public WxUserToken(String openId, String nickname, String avatarUrl, long expireTime) {
        this.openId = openId;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
        this.expireTime = expireTime;
    }

    public boolean isValid() {
        // A null or empty openId means no signed-in account.
        return openId != null && openId.length() > 0;
    }

    public String getOpenId() {
        return openId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
