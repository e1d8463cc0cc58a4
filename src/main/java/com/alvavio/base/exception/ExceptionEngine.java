/*
 * Turns any failure from a request chain into an ApiException whose code is either an HttpError
 * category or the server's own code, and whose display message is a fixed string for the user.
 * handleException tests the throwable's type in a fixed order: Retrofit HTTP error,
 * ServerException, the three JSON or parse exceptions, connection failure, then socket timeout.
 * The first match decides the result, and anything else becomes UNKNOWN. Every call logs its input
 * under the tag hg.
 */
package com.alvavio.base.exception;

import android.net.ParseException;
import android.util.Log;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.json.JSONException;

import retrofit2.adapter.rxjava2.HttpException;

public class ExceptionEngine {

    public static final int NO_DATA = 900;//无效数据

    public static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    public static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    public static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;
    public static final int BAD_REQUEST = 400;

    /**
     * e must not be null, because its message is read at once. The returned code replaces the HTTP
     * status, which can then be reached only through the cause.
     */
    public static ApiException handleException(Throwable e) {
        Log.e("hg", "basedemo ApiException  e==" + e);
        Log.e("hg", "basedemo ApiException  getMessage==" + e.getMessage());
        ApiException ex;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            Log.e("hg", "basedemo ApiException  e httpException.code==" + httpException.code());
            /**http 错误处理*/
            switch (httpException.code()) {
                case UNAUTHORIZED://请求未授权
                case NOT_FOUND://服务器找不到请求页面
                case REQUEST_TIMEOUT://服务器超时
                case BAD_REQUEST:
                case INTERNAL_SERVER_ERROR://(服务器内部错误)服务器的内部错误
                case BAD_GATEWAY://错误网关
                case SERVICE_UNAVAILABLE://服务不可用
                case GATEWAY_TIMEOUT://作为网关或代理的服务器尝试执行请求时，未能及时从上游服务器接收到响应。
                case NO_DATA:
                default:
                    ex = new ApiException(e, HttpError.HTTP_ERROR);
                    ex.setDisplayMessage(ApiException.MESSAGE_NETWORK_ERROR);
                    break;
                case FORBIDDEN: //403禁止 没有认证用户请求数据
                    ex = new ApiException(e, HttpError.LOGIN_ERROR);
                    ex.setDisplayMessage(ApiException.MESSAGE_LOGIN_NO);
                    break;
            }
            return ex;
        } else if (e instanceof ServerException) {//服务器返回的错误
            ServerException resultException = (ServerException) e;//服务器返回的错误
            Log.e("hg", "network erroe ServerException getCode==" + resultException.getCode());
            // Keeps the server's own code and message, so codes such as 40010 or 4001 reach
            // NormalObserver unchanged and can trigger its login hooks.
            ex = new ApiException(resultException, resultException.getCode());
            ex.setDisplayMessage(resultException.getMsg());
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ex = new ApiException(e, HttpError.PARSE_ERROR);
            ex.setDisplayMessage(ApiException.MESSAGE_PARSE_ERROR);
            return ex;
        } else if (e instanceof ConnectException) {
            ex = new ApiException(e, HttpError.NETWORD_ERROR);
            ex.setDisplayMessage(ApiException.MESSAGE_NETWORK_ERROR);
            return ex;
        } else if (e instanceof SocketTimeoutException) {
            // A timeout gets HTTP_ERROR, the same code as an HTTP status failure, rather than
            // NETWORD_ERROR.
            ex = new ApiException(e, HttpError.HTTP_ERROR);
            ex.setDisplayMessage(ApiException.MESSAGE_NETWORK_ERROR);
            return ex;

        } else {
            ex = new ApiException(e, HttpError.UNKNOWN);

            ex.setDisplayMessage(ApiException.MESSAGE_UNKNOWN);
            return ex;
        }
    }
}
