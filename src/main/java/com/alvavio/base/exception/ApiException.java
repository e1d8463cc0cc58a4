/*
 * Carries a failed request to observers as one checked exception that holds a numeric code and a
 * message for the user. It also defines named codes and fixed message strings that ExceptionEngine
 * and NormalObserver compare against or display.
 */
package com.alvavio.base.exception;

public class ApiException extends Exception {
    /*************************特殊错误码定义**************************/
    /**
     * 跳转至登录界面
     */
    public static final int CODE_TO_LOGIN_NEED = 4001;


    public static final int CODE_FREE_CAPACITY = 61008;//符合该筛选条件下的设备数量不足，最大设备数量为
    public static final String FREE_CAPACITY_NUMBER_HINT = "符合该筛选条件下的设备数量不足，最大设备数量为";

    /*******************HTTP 错误***********************/
    public static final String MESSAGE_HTTP_BAD_REQUEST = "错误请求";
    /**
     * NormalObserver answers this code by calling onError and then onHintLogin, unlike
     * CODE_TO_LOGIN_NEED.
     */
    public static final int CODE_LOGIN_NEED = 40010;

    /*****************登陆  *******************/

    /**
     * 用户名或密码错误
     */
    public static final int CODE_LOGIN_ERROR_INFO = 40110;
    public static final String MESSAGE_LOGIN_ERROR_INFO = "用户名或密码错误";

    /**
     * 租户已被禁用
     */
    public static final int CODE_LOGIN_FORBID = 40111;
    public static final String MESSAGE_LOGIN_FORBID = "租户已被禁用";

    /**
     * 无网络
     */

    public static final String MESSAGE_LOGIN_NO = "网络异常，请检查网络";
    /**
     * 解析错误
     */

    public static final String MESSAGE_PARSE_ERROR = "解析错误";
    /**
     * 网络异常，请检查网络
     */
    public static final String MESSAGE_NETWORK_ERROR = "网络异常，请检查网络！";
    /**
     * 获取数据失败
     */

    public static final String MESSAGE_UNKNOWN = "获取数据失败";

    /*******************其他 错误***********************/
    /**************用户模块************/
    public static final int CODE_CURRENT_PASSWORD_WRONG = 71004;//当前输入密码错误
    public static final int CODE_PASSWORD_RULE = 71009;// 密码不符合规则

    private int code;
    private String displayMessage;


    /**
     * displayMessage stays null until setDisplayMessage is called, and getMessage is taken from
     * the cause.
     */
    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }


    /**
     * Leaves code at 0, so an exception built this way matches none of the code checks in
     * NormalObserver.
     */
    public ApiException(String displayMessage) {
        super(displayMessage);
        this.displayMessage = displayMessage;
    }

    public void setDisplayMessage(String msg) {
        this.displayMessage = msg;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public int getCode() {
        return code;
    }
}
