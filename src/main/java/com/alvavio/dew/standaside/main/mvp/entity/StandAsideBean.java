package com.alvavio.dew.standaside.main.mvp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A stand-aside debate topic with its blue and red sides. Passed between screens in the Intent,
 * hence Serializable. Times are epoch milliseconds.
 */
public class StandAsideBean implements Serializable {
    private String no;
    private String title;
    private String subtitle;
    /** 0 not published, 1 running, 2 settling, 3 settled. */
    private int status;
    /** The caller's camp: 0 none, 1 blue, 2 red. */
    private int support;
    /** 0 none yet, 1 blue, 2 red. */
    private int winner;
    private long publishTime;
    private long lotteryTime;
    private long serverTime;
    private long lotteryCountdown;
    /** True on the first visit after settlement. */
    private boolean firstVisitPast;
    private String articleId;
    private String shareImgUrl;
    private String shareDepict;
    private String openWeiboImgUrl;
    private String openWeiboDepict;
    /** The caller's income on this topic, in cents. */
    private double totalScore;
    private int visitCount;
    private SideBean blue;
    private SideBean red;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSupport() {
        return support;
    }

    public void setSupport(int support) {
        this.support = support;
    }

    public int getWinner() {
        return winner;
    }

    public void setWinner(int winner) {
        this.winner = winner;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public long getLotteryTime() {
        return lotteryTime;
    }

    public long getServerTime() {
        return serverTime;
    }

    public long getLotteryCountdown() {
        return lotteryCountdown;
    }

    public boolean getFirstVisitPast() {
        return firstVisitPast;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public String getShareDepict() {
        return shareDepict;
    }

    public String getOpenWeiboImgUrl() {
        return openWeiboImgUrl;
    }

    public String getOpenWeiboDepict() {
        return openWeiboDepict;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public SideBean getBlue() {
        return blue;
    }

    public SideBean getRed() {
        return red;
    }

    /** One side (camp) of the topic. */
    public static class SideBean implements Serializable {
        /** Integer text shown in the digit counter. */
        private String betAmount;
        /** Total votes of the side. */
        private int ticket;
        private CaptainBean captain;
        private ViewPointBean viewPoint;
        /** The top voters. */
        private List<BetLeaderBean> betLeader;

        public String getBetAmount() {
            return betAmount;
        }

        public void setBetAmount(String betAmount) {
            this.betAmount = betAmount;
        }

        public int getTicket() {
            return ticket;
        }

        public CaptainBean getCaptain() {
            return captain;
        }

        public ViewPointBean getViewPoint() {
            return viewPoint;
        }

        public List<BetLeaderBean> getBetLeader() {
            return betLeader;
        }
    }

    /** The expert leading a side. */
    public static class CaptainBean implements Serializable {
        /** The expert's no. */
        private String captainId;
        private String name;
        private String avatar;

        public String getCaptainId() {
            return captainId;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    /** A side's view point: its text and an optional video. */
    public static class ViewPointBean implements Serializable {
        private String viewPointText;
        private MediaBean media;

        public String getViewPointText() {
            return viewPointText;
        }

        public MediaBean getMedia() {
            return media;
        }
    }

    /** A video and its poster image. */
    public static class MediaBean implements Serializable {
        private String url;
        private String poster;

        public String getUrl() {
            return url;
        }

        public String getPoster() {
            return poster;
        }
    }

    /** One of a side's top voters. */
    public static class BetLeaderBean implements Serializable {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}
