package com.alvavio.dew.mine.income.mvp.entity;

/**
 * One balance of mine/myIncome: incomeType 0 is 零钱 (yuan), 2 is 答票.
 */
public class IncomeBean {
    private int incomeType;
    private double income;
    private double todayIncome;
    private double totalIncome;

    public int getIncomeType() {
        return incomeType;
    }

    public double getIncome() {
        return income;
    }

    public double getTodayIncome() {
        return todayIncome;
    }

    public double getTotalIncome() {
        return totalIncome;
    }
}
