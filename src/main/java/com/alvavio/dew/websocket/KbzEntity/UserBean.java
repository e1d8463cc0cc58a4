/*
 * Plain holder of a seated user, read from the seat payloads of come, room and rush; no, nick and
 * avatar are the same keys RushRequst sends.
 */
package com.alvavio.dew.websocket.KbzEntity;

/**
 * The user holding a seat.
 */
public class UserBean {
    private String no;
    private String nick;
    private String avatar;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
