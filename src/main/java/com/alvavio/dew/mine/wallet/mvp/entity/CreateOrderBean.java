package com.alvavio.dew.mine.wallet.mvp.entity;

/**
 * A WeChat Pay order from order/createUnifiedOrder.
 */
public class CreateOrderBean {
    private String prepayId;
    private String nonceStr;
    /** The order number later sent to queryPayResult. */
    private String outTradeNo;

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }
}
