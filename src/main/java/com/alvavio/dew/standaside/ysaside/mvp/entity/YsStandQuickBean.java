package com.alvavio.dew.standaside.ysaside.mvp.entity;

/**
 * topic/getTopicExtDataQuickly: the topic's status and the caller's camp (support).
 */
public class YsStandQuickBean {
    private int status;
    private int support;

    public int getStatus() {
        return status;
    }

    public int getSupport() {
        return support;
    }
}
