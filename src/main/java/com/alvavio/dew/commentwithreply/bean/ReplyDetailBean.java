/*
 * A plain Serializable holder of eighteen values: fourteen strings, one long and three ints. Each
 * value has a setter, and most also have a getter. No setter checks, converts or copies its
 * argument, so a getter hands back exactly the reference or number last set. String fields read
 * null until they are set, while the numeric fields read 0.
 */
package com.alvavio.dew.commentwithreply.bean;

import java.io.Serializable;

/**
 * One reply in a comment's childCommentList; Serializable because it travels inside
 * CommentDetailBean.
 */
public class ReplyDetailBean implements Serializable {
    /**
     * The class says nothing of what this value is beyond its String type; it is set and read
     * unchanged.
     */
    private String no;
    private String parentNo;
    private String recordNo;
    private String commentType;
    private String commentData;
    /**
     * A primitive long, so an entry whose time was never set reads 0 rather than null.
     */
    private long createTime;
    /**
     * Any int is stored, including a negative one; nothing here bounds the count.
     */
    private int praiseNum;
    /**
     * The class attaches no meaning to the int values of this field or of supportFlag; it only
     * stores and returns them.
     */
    private int praiseStatus;
    private int supportFlag;
    private String userNo;
    private String userName;
    private String userHeadImgUrl;
    private String respondedUserNo;
    private String respondedUserName;
    private String reUserImgUrl;
    private String recordTitle;
    private String recordAbstract;
    private String recordImgUrl;

    /**
     * Returns the stored reference as is; null until setNo is called.
     */
    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setParentNo(String parentNo) {
        this.parentNo = parentNo;
    }

    public void setRecordNo(String recordNo) {
        this.recordNo = recordNo;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public String getCommentData() {
        return commentData;
    }

    public void setCommentData(String commentData) {
        this.commentData = commentData;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    /**
     * Overwrites the count; no increment or decrement is done here, so a caller changing it must
     * compute the new value itself.
     */
    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getPraiseStatus() {
        return praiseStatus;
    }

    /**
     * Stored as given, without any range check.
     */
    public void setPraiseStatus(int praiseStatus) {
        this.praiseStatus = praiseStatus;
    }

    public int getSupportFlag() {
        return supportFlag;
    }

    public void setSupportFlag(int supportFlag) {
        this.supportFlag = supportFlag;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHeadImgUrl() {
        return userHeadImgUrl;
    }

    public void setUserHeadImgUrl(String userHeadImgUrl) {
        this.userHeadImgUrl = userHeadImgUrl;
    }

    public String getRespondedUserNo() {
        return respondedUserNo;
    }

    public void setRespondedUserNo(String respondedUserNo) {
        this.respondedUserNo = respondedUserNo;
    }

    public String getRespondedUserName() {
        return respondedUserName;
    }

    public void setRespondedUserName(String respondedUserName) {
        this.respondedUserName = respondedUserName;
    }

    public String getReUserImgUrl() {
        return reUserImgUrl;
    }

    public void setReUserImgUrl(String reUserImgUrl) {
        this.reUserImgUrl = reUserImgUrl;
    }

    public void setRecordTitle(String recordTitle) {
        this.recordTitle = recordTitle;
    }

    public void setRecordAbstract(String recordAbstract) {
        this.recordAbstract = recordAbstract;
    }

    public void setRecordImgUrl(String recordImgUrl) {
        this.recordImgUrl = recordImgUrl;
    }
}
