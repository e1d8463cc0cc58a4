package com.alvavio.dew.login.mvp.entity;

/**
 * The user as the login, bind and user-info calls return it. The whole object is kept as JSON in
 * SharedPreferences ("login_userinfo"/"userInfo") and read back with Gson.
 */
public class LoginUserInfo {
    private String no;
    private String token;
    private String telNumber;
    private String unionId;
    private String wechatName;
    private String nickName;
    private String headImgUrl;
    private String signature;
    private String dewNo;
    /** "0" no password set, "1" set. */
    private String isHasPwd;
    /** 1 male, 2 female, 0 unset. */
    private int sexCode;
    private String sexName;
    private String birthday;
    /** 答贝 balance. */
    private String answerShell;
    /** 答票 balance. */
    private String answerTicket;
    /** 零钱 in yuan. */
    private String answerCash;

    public String getNo() {
        return no;
    }

    public String getToken() {
        return token;
    }

    public String getTelNumber() {
        return telNumber;
    }

    public void setTelNumber(String telNumber) {
        this.telNumber = telNumber;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getWechatName() {
        return wechatName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getSignature() {
        return signature;
    }

    public String getDewNo() {
        return dewNo;
    }

    public String getIsHasPwd() {
        return isHasPwd;
    }

    public void setIsHasPwd(String isHasPwd) {
        this.isHasPwd = isHasPwd;
    }

    public int getSexCode() {
        return sexCode;
    }

    public String getSexName() {
        return sexName;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAnswerShell() {
        return answerShell;
    }

    public String getAnswerTicket() {
        return answerTicket;
    }

    public String getAnswerCash() {
        return answerCash;
    }
}
