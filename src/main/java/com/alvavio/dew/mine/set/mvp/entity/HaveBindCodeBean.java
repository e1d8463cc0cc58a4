/*
 * Holds the bind-status reply that HaveBind fills through Gson, which matches the JSON keys isBind
 * and luckyNum to these field names.
 */
package com.alvavio.dew.mine.set.mvp.entity;

public class HaveBindCodeBean {
    private  int  isBind;
    private String luckyNum;

    public int getIsBind() {
        return isBind;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }

    public String getLuckyNum() {
        return luckyNum;
    }

    public void setLuckyNum(String luckyNum) {
        this.luckyNum = luckyNum;
    }
}
