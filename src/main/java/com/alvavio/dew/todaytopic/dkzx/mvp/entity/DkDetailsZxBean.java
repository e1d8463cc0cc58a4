/*
 * Holds one expert news item as read from the server: its author, text, pictures or video, comment
 * counts and praise status.
 */
package com.alvavio.dew.todaytopic.dkzx.mvp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * An expert news item. newsType 1 is pictures (expertNewsImgUrl), 2 a video (videoUrl, with
 * headImgUrl as cover). Passed to the detail screen in the Intent, hence Serializable.
 */
public class DkDetailsZxBean implements Serializable {
    /**
     * There are no setters, so these private fields get values only by reflection, such as a JSON
     * mapper or Java deserialization of the Intent extra.
     */
    private String no;
    private int newsType;
    private String newsData;
    private String createUserName;
    private String createUserHeadImgUrl;
    private List<String> expertNewsImgUrl;
    private String videoUrl;
    private String headImgUrl;
    private int totalComment;
    private int commentNum;
    private int praiseStatus;

    public String getNo() {
        return no;
    }

    public int getNewsType() {
        return newsType;
    }

    public String getNewsData() {
        return newsData;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getCreateUserHeadImgUrl() {
        return createUserHeadImgUrl;
    }

    /**
     * Returns the held list itself, which stays null until filled; a caller changing it changes
     * this bean.
     */
    public List<String> getExpertNewsImgUrl() {
        return expertNewsImgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public int getTotalComment() {
        return totalComment;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getPraiseStatus() {
        return praiseStatus;
    }
}
