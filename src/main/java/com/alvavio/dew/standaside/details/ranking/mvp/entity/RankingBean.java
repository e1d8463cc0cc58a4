package com.alvavio.dew.standaside.details.ranking.mvp.entity;

/**
 * One row of a topic's ticket ranking: blue rank n beside red rank n. A rank of "0" means that
 * side has no one at this row.
 */
public class RankingBean {
    private String rankNum;
    private String no;
    private String nickName;
    private String headImgUrl;
    private String ticket;
    private String redRankNum;
    private String redNo;
    private String redNickName;
    private String redHeadImgUrl;
    private String redTicket;

    public String getRankNum() {
        return rankNum;
    }

    public String getNo() {
        return no;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getTicket() {
        return ticket;
    }

    public String getRedRankNum() {
        return redRankNum;
    }

    public String getRedNo() {
        return redNo;
    }

    public String getRedNickName() {
        return redNickName;
    }

    public String getRedHeadImgUrl() {
        return redHeadImgUrl;
    }

    public String getRedTicket() {
        return redTicket;
    }
}
