package com.alvavio.dew.todaytopic.main.mvp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A hot news item of the list, with the experts' comments on it. newsType 1 is picture and text,
 * otherwise a video. Passed to the detail screen in the Intent, hence Serializable.
 */
public class TopicBean implements Serializable {
    private String no;
    private int newsType;
    private String headImgUrl;
    private String newsTitle;
    private String visitNum;
    private long publishTime;
    private List<ExpertNewsVosBean> expertNewsVos;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getVisitNum() {
        return visitNum;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public List<ExpertNewsVosBean> getExpertNewsVos() {
        return expertNewsVos;
    }

    /** An expert's comment on the news, optionally with a voice clip. */
    public static class ExpertNewsVosBean implements Serializable {
        private String expertName;
        private String expertHeadImgUrl;
        private String occupationName;
        private String expertComments;
        private String expertVoiceUrl;
        /** Length of the voice clip in seconds. */
        private String voiceDuration;

        public String getExpertName() {
            return expertName;
        }

        public String getExpertHeadImgUrl() {
            return expertHeadImgUrl;
        }

        public String getOccupationName() {
            return occupationName;
        }

        public String getExpertComments() {
            return expertComments;
        }

        public String getExpertVoiceUrl() {
            return expertVoiceUrl;
        }

        public String getVoiceDuration() {
            return voiceDuration;
        }
    }
}
