package com.alvavio.dew.mine.invite.mvp.entity;

/**
 * One row of the invite ranking: the user, how many friends they invited and the 答票 earned.
 */
public class PhBean {
    private String nickName;
    private String headImgUrl;
    private int inviteRankNum;
    private int answerTicket;

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public int getInviteRankNum() {
        return inviteRankNum;
    }

    public int getAnswerTicket() {
        return answerTicket;
    }
}
