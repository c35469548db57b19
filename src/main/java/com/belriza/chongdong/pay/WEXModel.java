/*
 * Holds the six values of one WeChat Pay request, set once in the constructor and only read
 * afterwards because there are no setters; PayHelper.WexPay copies each into the PayReq field of
 * the same name and adds the fixed package value itself.
 */
package com.belriza.chongdong.pay;

/**
 * 微信支付参数: the app and merchant ids and the prepay order the backend made.
 */
public class WEXModel {

    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String sign;
    /**
     * Kept as text because PayReq takes the timestamp as a string.
     */
    private String timeStamp;

    public WEXModel(String appId, String partnerId, String prepayId, String nonceStr, String sign, String timeStamp) {
        this.appId = appId;
        this.partnerId = partnerId;
        this.prepayId = prepayId;
        this.nonceStr = nonceStr;
        this.sign = sign;
        this.timeStamp = timeStamp;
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

    public String getNonceStr() {
        return nonceStr;
    }

    public String getSign() {
        return sign;
    }

    public String getTimeStamp() {
        return timeStamp;
    }
}
