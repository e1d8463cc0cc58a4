/*
 * Plain data holder for one followed user in the attention list. Gson fills it from the list
 * payload in MineAttentionModelImpl.getDk, and AttentionDkAdapter reads it to draw one row. Each
 * private field has a getter and setter pair with no checks. A field missing from the JSON keeps
 * its default: null for the strings and 0 for the numbers.
 */
package com.alvavio.dew.mine.attention.mvp.entity;

public class AttentionDkBean {

    /**
     * attentionUserImgUrl :
     * attentionUserName :
     * attentionUserNo :
     * attentionUserOccupationName :
     * attentionUserType : 0
     * createTime : 0
     * newsNum : 0
     * no :
     * userNo :
     */

    private String attentionUserImgUrl;
    private String attentionUserName;
    /**
     * This is the value AttentionDkAdapter puts into the "dkNo" extra when it opens ExpertActivity
     * for a clicked row.
     */
    private String attentionUserNo;
    private String attentionUserOccupationName;
    private int attentionUserType;
    /**
     * Kept as a long, so a JSON number too large for an int still fits; this list code never reads
     * it.
     */
    private long createTime;
    /**
     * The adapter shows this count followed by the literal suffix "条动态".
     */
    private int newsNum;
    private String no;
    private String userNo;

    public String getAttentionUserImgUrl() {
        return attentionUserImgUrl;
    }

    public void setAttentionUserImgUrl(String attentionUserImgUrl) {
        this.attentionUserImgUrl = attentionUserImgUrl;
    }

    public String getAttentionUserName() {
        return attentionUserName;
    }

    public void setAttentionUserName(String attentionUserName) {
        this.attentionUserName = attentionUserName;
    }

    public String getAttentionUserNo() {
        return attentionUserNo;
    }

    public void setAttentionUserNo(String attentionUserNo) {
        this.attentionUserNo = attentionUserNo;
    }

    public String getAttentionUserOccupationName() {
        return attentionUserOccupationName;
    }

    public void setAttentionUserOccupationName(String attentionUserOccupationName) {
        this.attentionUserOccupationName = attentionUserOccupationName;
    }

    public int getAttentionUserType() {
        return attentionUserType;
    }

    public void setAttentionUserType(int attentionUserType) {
        this.attentionUserType = attentionUserType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getNewsNum() {
        return newsNum;
    }

    public void setNewsNum(int newsNum) {
        this.newsNum = newsNum;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
