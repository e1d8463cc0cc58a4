package com.alvavio.dew.standaside.details.mvp.entity;

/**
 * A pending vote order from order/createTradeOrder; no is the order number.
 */
public class CreateTradeOrderBean {
    private String no;

    public String getNo() {
        return no;
    }
}
