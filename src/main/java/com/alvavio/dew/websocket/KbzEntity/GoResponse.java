package com.alvavio.dew.websocket.KbzEntity;

/**
 * The car of a camp leaves ("go"): next is the next departure and now the server time, both in ms.
 */
public class GoResponse {
    private String color;
    private long next;
    private long now;
    private String ts;
    private String ts0;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public long getNext() {
        return next;
    }

    public void setNext(long next) {
        this.next = next;
    }

    public long getNow() {
        return now;
    }

    public void setNow(long now) {
        this.now = now;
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
