/*
 * Plain holder for a request flag, a list position and a StandAsideBean. JxzFragment reads it from
 * the "refStandList" bus and either re-queries its list or patches one row.
 */
package com.alvavio.dew.standaside.main.mvp.entity;

public class RefBean {
    private boolean requst;
    private int position;
    private StandAsideBean standAsideBean;

    public boolean isRequst() {
        return requst;
    }

    public void setRequst(boolean requst) {
        this.requst = requst;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public StandAsideBean getStandAsideBean() {
        return standAsideBean;
    }

    public void setStandAsideBean(StandAsideBean standAsideBean) {
        this.standAsideBean = standAsideBean;
    }
}
