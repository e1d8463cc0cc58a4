/*
 * Holds the number, nickname and avatar address of one expert, readable only through getters.
 */
package com.alvavio.dew.todaytopic.main.mvp.entity;

/**
 * An expert of the random experts strip.
 */
public class DkBean {
    private String no;
    private String nickName;
    private String headImgUrl;

    public String getNo() {
        return no;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }
}
