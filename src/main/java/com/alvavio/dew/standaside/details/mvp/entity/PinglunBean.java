/*
 * Holds eighteen read-only fields that have no setters, so they are set only by a deserializer
 * writing fields directly. Renaming a field or changing its type breaks that mapping. The copy
 * into the comment and reply detail beans must change along with it.
 */
package com.alvavio.dew.standaside.details.mvp.entity;

/**
 * The comment saved by comment/save, read back to build the new CommentDetailBean or
 * ReplyDetailBean, so it carries the same fields with the same types.
 */
public class PinglunBean {
    private String no;
    private String parentNo;
    private String recordNo;
    private String commentType;
    private String commentData;
    /**
     * A primitive long, so a response without it leaves 0 rather than null.
     */
    private long createTime;
    /**
     * praiseNum, praiseStatus and supportFlag are ints, so a value missing from the response reads
     * as 0 and cannot be told apart from a real 0.
     */
    private int praiseNum;
    private int praiseStatus;
    private int supportFlag;
    private String userNo;
    private String userName;
    private String userHeadImgUrl;
    /**
     * The respondent fields are strings and stay null when the response omits them, so readers get
     * null rather than an empty string.
     */
    private String respondedUserNo;
    private String respondedUserName;
    private String reUserImgUrl;
    private String recordTitle;
    private String recordAbstract;
    private String recordImgUrl;

    public String getNo() {
        return no;
    }

    public String getParentNo() {
        return parentNo;
    }

    public String getRecordNo() {
        return recordNo;
    }

    public String getCommentType() {
        return commentType;
    }

    public String getCommentData() {
        return commentData;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public int getPraiseStatus() {
        return praiseStatus;
    }

    public int getSupportFlag() {
        return supportFlag;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHeadImgUrl() {
        return userHeadImgUrl;
    }

    public String getRespondedUserNo() {
        return respondedUserNo;
    }

    public String getRespondedUserName() {
        return respondedUserName;
    }

    public String getReUserImgUrl() {
        return reUserImgUrl;
    }

    public String getRecordTitle() {
        return recordTitle;
    }

    public String getRecordAbstract() {
        return recordAbstract;
    }

    public String getRecordImgUrl() {
        return recordImgUrl;
    }
}
