package com.alvavio.dew.standaside.ysaside.mvp.gift;

/**
 * One gift of the vote dialog. name is the price in yuan, giftType the drawable shown, isfree 1
 * when it is the free first vote.
 */
public class Gift {
    public int isfree;
    public String name;
    public String giftName;
    public int giftType;
    public boolean isselect;

    public String getName() {
        return name;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }
}
