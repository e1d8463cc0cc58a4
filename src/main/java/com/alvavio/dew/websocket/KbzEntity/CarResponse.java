package com.alvavio.dew.websocket.KbzEntity;

/**
 * Envelope of every frame the server pushes: {"c": command, "d": payload}. Parsed with Gson; d is then
 * re-serialised and parsed into the bean of the command, or shown as text for "msg" and "err".
 */
public class CarResponse {
    private String c;
    private Object d;

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public Object getD() {
        return d;
    }

    public void setD(Object d) {
        this.d = d;
    }
}
