/*
 * Carries four string values with getters only, so only a deserializer that writes fields directly
 * can fill them; other code can just read them.
 */
package com.alvavio.dew.mine.wallet.mvp.entity;

/**
 * The signed parameters of a WeChat PayReq, from order/generateSignature.
 */
public class WxSignBean {
    private String mchId;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getMchId() {
        return mchId;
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
