/*
 * Holds three int values with plain getters and setters. A value that was never set reads as 0, so
 * a missing value and a real zero look the same, and no setter checks sign or range.
 */
package com.alvavio.dew.mine.invite.mvp.entity;

public class InviteNumBean {

    private int inviteUserSize;
    private int totalPicket;
    private int userPicket;

    public int getInviteUserSize() {
        return inviteUserSize;
    }

    public void setInviteUserSize(int inviteUserSize) {
        this.inviteUserSize = inviteUserSize;
    }

    public int getTotalPicket() {
        return totalPicket;
    }

    public void setTotalPicket(int totalPicket) {
        this.totalPicket = totalPicket;
    }

    public int getUserPicket() {
        return userPicket;
    }

    public void setUserPicket(int userPicket) {
        this.userPicket = userPicket;
    }
}
