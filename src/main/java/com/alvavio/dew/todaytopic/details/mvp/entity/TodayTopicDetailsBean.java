package com.alvavio.dew.todaytopic.details.mvp.entity;

/**
 * news/detail: a hot news item. newsType 1 is picture and text (newsData is the HTML body),
 * otherwise a video (videoUrl, with headImgUrl as cover).
 */
public class TodayTopicDetailsBean {
    private String no;
    private int newsType;
    private String newsTitle;
    private String newsAbstract;
    private String newsData;
    private String headImgUrl;
    private String videoUrl;
    private long publishTime;
    private int visitNum;
    private int commentNum;
    /** Greater than 0 when the caller liked it. */
    private int praiseStatus;

    public String getNo() {
        return no;
    }

    public int getNewsType() {
        return newsType;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getNewsAbstract() {
        return newsAbstract;
    }

    public String getNewsData() {
        return newsData;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public int getVisitNum() {
        return visitNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getPraiseStatus() {
        return praiseStatus;
    }
}
