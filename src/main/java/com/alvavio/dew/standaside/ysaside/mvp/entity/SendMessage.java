package com.alvavio.dew.standaside.ysaside.mvp.entity;

/**
 * A chat-room line. It is the JSON of the TIM group custom message (Gson) and the payload of the
 * websocket "text" frame (fastjson, which fills it through the setters), so the field names are a
 * wire format. messageType: 0 system, 1 admin award, 2 and 3 user chat, 4 ticket gift.
 */
public class SendMessage {
    private int messageType;
    private String message;
    /** Tickets in cents (yuan * 100) for a gift or award. */
    private String money;
    /** The sender's camp: 1 blue, 2 red. */
    private int userFlag;
    private String userNo;
    private String userName;
    private String userHeadImage;

    public SendMessage() {
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getUserFlag() {
        return userFlag;
    }

    public void setUserFlag(int userFlag) {
        this.userFlag = userFlag;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHeadImage() {
        return userHeadImage;
    }

    public void setUserHeadImage(String userHeadImage) {
        this.userHeadImage = userHeadImage;
    }
}
