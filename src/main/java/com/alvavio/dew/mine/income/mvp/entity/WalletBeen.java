package com.alvavio.dew.mine.income.mvp.entity;

/**
 * One amount option of the top-up, withdraw and vote grids: the amount, its label and whether it
 * is picked.
 */
public class WalletBeen {
    private String money;
    private String name;
    private boolean select;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
