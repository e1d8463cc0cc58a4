package com.alvavio.dew.websocket.KbzEntity;

/**
 * A seat of a car: its index (0 driver, 1-3 passengers), its number and the user on it (null when empty).
 */
public class SeatBean {
    private int index;
    private String no;
    private UserBean user;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
}
