package com.alvavio.dew.websocket.KbzEntity;

/**
 * A seat was taken ("rush"): the camp, the seat with its new user and the version change ts0 -> ts.
 */
public class RushResponse {
    private String color;
    private SeatBean seat;
    private String ts;
    private String ts0;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public SeatBean getSeat() {
        return seat;
    }

    public void setSeat(SeatBean seat) {
        this.seat = seat;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public String getTs0() {
        return ts0;
    }

    public void setTs0(String ts0) {
        this.ts0 = ts0;
    }
}
