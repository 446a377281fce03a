/*
 * An immutable Gson model; @SerializedName fixes the JSON keys, so renaming the fields keeps the
 * wire format. TokenStore.saveUserInfo copies both values into the stored token.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

/**
 * The purchase server's record of a user: openId and VIP expiry (negative = permanent, 0 = none).
 */
@JsonModel
public class UserInfo {
    @SerializedName("openId")
    private final String openId;
    @SerializedName("expireTime")
    private final long expireTime;

    public UserInfo(String openId, long expireTime) {
        this.openId = openId;
        this.expireTime = expireTime;
    }

    public boolean isValid() {
        // A null or empty openId means no usable record.
        return openId != null && openId.length() > 0;
    }

    public String getOpenId() {
        return openId;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
