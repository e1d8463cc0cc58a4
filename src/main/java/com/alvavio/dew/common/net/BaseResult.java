package com.alvavio.dew.common.net;

/**
 * The response envelope of every API call: {"code": 200, "message": "...", "data": ...}.
 * A code other than 200 is an error whose text is message.
 */
public class BaseResult<T> {

    private int code;

    private String message;

    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
