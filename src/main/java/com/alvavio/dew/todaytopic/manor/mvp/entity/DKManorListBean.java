/*
 * A ranking entry whose fields are all private, with getters only; setAttentStatus is the one
 * setter, so the follow state is the only field code can change once the object exists.
 */
package com.alvavio.dew.todaytopic.manor.mvp.entity;

/**
 * One expert of an industry's expert ranking. attentStatus is 1 when the caller follows them.
 */
public class DKManorListBean {
    /**
     * no is a text code, kept apart from rankNum, which is the int position.
     */
    private String no;
    private int rankNum;
    private String nickName;
    private String headImgUrl;
    private String occupationName;
    private int fansNum;
    private int newsNum;
    private int attentStatus;

    public String getNo() {
        return no;
    }

    public int getRankNum() {
        return rankNum;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getOccupationName() {
        return occupationName;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getNewsNum() {
        return newsNum;
    }

    public int getAttentStatus() {
        return attentStatus;
    }

    /**
     * Lets a shown entry's follow state be switched in place; the other fields keep what they were
     * built with.
     */
    public void setAttentStatus(int attentStatus) {
        this.attentStatus = attentStatus;
    }
}
