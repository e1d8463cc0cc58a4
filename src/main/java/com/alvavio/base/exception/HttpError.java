package com.alvavio.base.exception;

/**
 * 错误常量类
 */
public class HttpError {

    /**
     * 未知错误
     */
    public static final int UNKNOWN = 1000;


    /**
     * 解析错误
     */
    public static final int PARSE_ERROR = 1001;

    /**
     * 网络错误
     */
    public static final int NETWORD_ERROR = 1002;

    /**
     * 协议出错
     */
    public static final int HTTP_ERROR = 1003;

    /**
     * 登录错误
     */
    public static final int LOGIN_ERROR = 1004;

    /**
     * 错误请求
     */
    public static final int HTTP_BAD_REQUEST = 1005;
}
