package com.alvavio.dew.todaytopic.manor.mvp.entity;

import java.util.List;

/**
 * An industry category of the experts' manor: its code (no), name and some of its experts.
 * isselct marks the category picked on screen.
 */
public class DkManorBannerBean {
    private String no;
    private String categoryName;
    private List<String> expertNames;
    private int expertSize;
    private boolean isselct;

    public String getNo() {
        return no;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<String> getExpertNames() {
        return expertNames;
    }

    public int getExpertSize() {
        return expertSize;
    }

    public void setIsselct(boolean isselct) {
        this.isselct = isselct;
    }
}
