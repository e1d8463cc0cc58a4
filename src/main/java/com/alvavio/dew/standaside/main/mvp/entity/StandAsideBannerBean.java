package com.alvavio.dew.standaside.main.mvp.entity;

/**
 * A banner. jumpType: 1 expert, 2 topic, 3 news, 4 activity page; jumpNo is the target's no and
 * activeType the activity page's type.
 */
public class StandAsideBannerBean {
    private String bannerImgUrl;
    private int jumpType;
    private String jumpNo;
    private String activeType;

    public String getBannerImgUrl() {
        return bannerImgUrl;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpNo() {
        return jumpNo;
    }

    public String getActiveType() {
        return activeType;
    }
}
