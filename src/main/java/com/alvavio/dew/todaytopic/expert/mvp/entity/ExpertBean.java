/*
 * Holds an expert's profile for the detail screen, together with whether the caller follows them.
 */
package com.alvavio.dew.todaytopic.expert.mvp.entity;

/**
 * expert/expertDetail: an expert. attentStatus is 1 when the caller follows them.
 */
public class ExpertBean {
    private String no;
    private String nickName;
    private String headImgUrl;
    private String occupationName;
    private String introduce;
    private String videoUrl;
    private int attentStatus;

    public String getNo() {
        return no;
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

    public String getIntroduce() {
        return introduce;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getAttentStatus() {
        return attentStatus;
    }

    /**
     * The only setter, so the follow state can change in place while every other field stays as
     * loaded.
     */
    public void setAttentStatus(int attentStatus) {
        this.attentStatus = attentStatus;
    }
}
