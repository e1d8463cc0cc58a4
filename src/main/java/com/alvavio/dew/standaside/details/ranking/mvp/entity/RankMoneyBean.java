/*
 * Holds the income-ranking response: one standalone entry plus a list of entries, both carrying
 * the same avatar, income, nickname, rank and user number fields. RankingModelImpl fills it with
 * Gson from the response JSON, so field names must match the JSON keys.
 */
package com.alvavio.dew.standaside.details.ranking.mvp.entity;

import java.util.List;

public class RankMoneyBean {

    /**
     * Gson binds this entry from the JSON key of the same name, so renaming the field silently
     * leaves it null.
     */
    private UserIncomeBean userIncome;
    /**
     * Stays null if the response has no such key, and the presenter hands the bean to the view
     * without checking it.
     */
    private List<UserIncomeListBean> userIncomeList;

    public UserIncomeBean getUserIncome() {
        return userIncome;
    }

    public void setUserIncome(UserIncomeBean userIncome) {
        this.userIncome = userIncome;
    }

    public List<UserIncomeListBean> getUserIncomeList() {
        return userIncomeList;
    }

    public void setUserIncomeList(List<UserIncomeListBean> userIncomeList) {
        this.userIncomeList = userIncomeList;
    }

    /**
     * Has the same fields as UserIncomeListBean, but the two are separate types and one cannot be
     * assigned to the other.
     */
    public static class UserIncomeBean {

        private String headImgUrl;
        /**
         * Kept as a String, so the income is stored exactly as received and no numeric parsing
         * happens in this class.
         */
        private String incomeNum;
        private String nickName;
        /**
         * An int, so an entry whose JSON lacks this key keeps the default 0.
         */
        private int rankNum;
        private String userNo;

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getIncomeNum() {
            return incomeNum;
        }

        public void setIncomeNum(String incomeNum) {
            this.incomeNum = incomeNum;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getRankNum() {
            return rankNum;
        }

        public void setRankNum(int rankNum) {
            this.rankNum = rankNum;
        }

        public String getUserNo() {
            return userNo;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
        }
    }

    public static class UserIncomeListBean {

        private String headImgUrl;
        private String incomeNum;
        private String nickName;
        private int rankNum;
        private String userNo;

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getIncomeNum() {
            return incomeNum;
        }

        public void setIncomeNum(String incomeNum) {
            this.incomeNum = incomeNum;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getRankNum() {
            return rankNum;
        }

        public void setRankNum(int rankNum) {
            this.rankNum = rankNum;
        }

        public String getUserNo() {
            return userNo;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
        }
    }
}
