/*
 * Immutable Gson model of a prepay order. Each field maps to the JSON key of the same name, and
 * the getters return the values unchanged.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat prepay order for one item, as the purchase server returns it.
 */
@JsonModel
public class ItemStatus {
    /**
     * With no no-argument constructor, Gson fills these final fields by reflection without running
     * the constructor, so keys absent from the JSON leave their fields null.
     */
    @SerializedName("appId")
    private final String appId;
    @SerializedName("partnerId")
    private final String partnerId;
    @SerializedName("prepayId")
    private final String prepayId;
    @SerializedName("packageValue")
    private final String packageValue;
    @SerializedName("nonceStr")
    private final String nonceStr;
    @SerializedName("timeStamp")
    private final String timeStamp;
    @SerializedName("sign")
    private final String sign;

    public ItemStatus(String appId, String partnerId, String prepayId, String packageValue, String nonceStr, String timeStamp, String sign) {
        this.appId = appId;
        this.partnerId = partnerId;
        this.prepayId = prepayId;
        this.packageValue = packageValue;
        this.nonceStr = nonceStr;
        this.timeStamp = timeStamp;
        this.sign = sign;
    }

    /**
     * Only the prepay id is checked. An order with a prepay id but a null sign still counts as
     * valid, while a null id or "" does not.
     */
    public boolean isValid() {
        return prepayId != null && prepayId.length() > 0;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
