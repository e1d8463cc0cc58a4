package com.alvavio.dew.standaside.details.mvp.entity;

/**
 * One winner of a topic. maxWinner says which record to show: 0 the winning streak, 1 the total
 * won, else the money assigned.
 */
public class UserWinBwan {
    private String headImgUrl;
    private int maxWinner;
    private String winningStreak;
    private String total;
    private String assignedMoney;

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public int getMaxWinner() {
        return maxWinner;
    }

    public String getWinningStreak() {
        return winningStreak;
    }

    public String getTotal() {
        return total;
    }

    public String getAssignedMoney() {
        return assignedMoney;
    }
}
