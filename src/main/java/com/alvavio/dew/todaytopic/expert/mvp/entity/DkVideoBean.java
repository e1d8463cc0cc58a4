/*
 * Holds one entry of an expert's video list: the video address, cover image, title and length,
 * readable only through getters.
 */
package com.alvavio.dew.todaytopic.expert.mvp.entity;

/**
 * One video of an expert's video list.
 */
public class DkVideoBean {
    private String videoUrl;
    private String headImgUrl;
    private String newsTitle;
    private long videoTime;

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public long getVideoTime() {
        return videoTime;
    }
}
