package com.alvavio.dew.mine.income.mvp.entity;

/**
 * One exchange option on the 零钱 to 答贝 screen: an amount in yuan and whether it is picked.
 */
public class DhDbBean {
    private int money;
    private boolean select;

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
