/*
 * Implements LoginModel by turning each call into a request on the injected NetworkAPI and
 * subscribing a NormalObserver that forwards the outcome to the caller's IBaseRequestCallBack.
 * Every method keeps the same order: get the Observable for the given map, build the observer,
 * subscribe it, then return that observer. Errors pass through unchanged, and in most methods the
 * login signals go to gotoLogin and onHintLogin. Success results are either handed over as
 * received or, for the user-record calls, checked for emptiness and re-read into LoginUserInfo
 * through a Gson round trip.
 */
package com.alvavio.dew.login.mvp.model.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.alvavio.base.exception.ApiException;
import com.alvavio.base.net.BaseObserver;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.base.net.NormalObserver;
import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.login.mvp.entity.LoginUserInfo;
import com.alvavio.dew.login.mvp.model.LoginModel;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Holds no state besides the API reference, and each call builds its own observer, so one instance
 * can serve repeated calls.
 */
public class LoginModelImpl implements LoginModel {

    /**
     * Source of every Observable used here; it is set by the constructor and never reassigned in
     * this class.
     */
    private NetworkAPI api;

    /**
     * The API must be non-null before any method runs, since each method dereferences it on its
     * first line.
     */
    public LoginModelImpl(NetworkAPI api) {
        this.api = api;
    }


    @Override
    public BaseObserver wxLogin(Map<String, Object> map, IBaseRequestCallBack<LoginUserInfo> callback) {
        Observable<Object> observable = api.wxLogin(map);

        // Declared as the raw NormalObserver so it can be returned as BaseObserver; the anonymous
        // subclass receives untyped Object results and does its own conversion.
        NormalObserver baseObserver = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException ex) {
                // Failures arrive already wrapped as ApiException and reach the caller unchanged.
                callback.requestError(ex);
            }

            @Override
            protected void onGoLogin() {

            }

            @Override
            protected void onHintLogin() {

            }

            @Override
            protected void onSuccess(Object result) {
                // String.valueOf turns a null result into the text "null", and an empty string
                // result stays empty, so the two tests together reject a missing body. For
                // example, a null result gives "null", fails the second test, and the else branch
                // reports an error instead of calling requestSuccess.
                if (!TextUtils.isEmpty(String.valueOf(result)) && !"null".equals(String.valueOf(result))) {
                    // Serializing to JSON and parsing it again converts whatever structure the
                    // response arrived in into a LoginUserInfo; if the JSON shape does not fit
                    // that class, fromJson throws from onSuccess instead of reaching requestError
                    // here.
                    String string = new Gson().toJson(result);
                    LoginUserInfo loginUserInfo = new Gson().fromJson(string, LoginUserInfo.class);
                    callback.requestSuccess(loginUserInfo);
                } else {
                    // On this path the callback gets an error, so requestSuccess is never handed a
                    // null user record from this branch.
                    callback.requestError(new ApiException(""));
                }
            }
        };
        // The observer is subscribed before it is returned, so callbacks may run before the caller
        // stores the returned reference.
        observable.subscribe(baseObserver);
        return baseObserver;
    }

    @Override
    public BaseObserver pwdLogin(Map<String, Object> map, IBaseRequestCallBack<LoginUserInfo> callback) {
        // Unlike wxLogin, this method and every one after it forwards gotoLogin and onHintLogin to
        // the callback.
        Observable<Object> observable = api.pwdLogin(map);

        NormalObserver baseObserver = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException ex) {
                callback.requestError(ex);
            }

            @Override
            protected void onGoLogin() {
                callback.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callback.onHintLogin();
            }

            @Override
            protected void onSuccess(Object result) {
                // Uses the same null and empty guard and the same Gson conversion as wxLogin; the
                // worked case there applies unchanged.
                if (!TextUtils.isEmpty(String.valueOf(result)) && !"null".equals(String.valueOf(result))) {
                    String string = new Gson().toJson(result);
                    LoginUserInfo loginUserInfo = new Gson().fromJson(string, LoginUserInfo.class);
                    callback.requestSuccess(loginUserInfo);
                } else {
                    callback.requestError(new ApiException(""));
                }
            }
        };
        observable.subscribe(baseObserver);
        return baseObserver;
    }

    @Override
    public BaseObserver getVerify(Map<String, Object> map, IBaseRequestCallBack<Object> callback) {
        // One of the Object-typed calls, where the success value is not converted.
        Observable<Object> observable = api.getVerify(map);

        NormalObserver baseObserver = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException ex) {
                callback.requestError(ex);
            }

            @Override
            protected void onGoLogin() {
                callback.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callback.onHintLogin();
            }

            @Override
            protected void onSuccess(Object result) {
                // No emptiness check is made here, so whatever NormalObserver delivers reaches the
                // callback as it is.
                callback.requestSuccess(result);
            }
        };
        observable.subscribe(baseObserver);
        return baseObserver;
    }

    @Override
    public BaseObserver verifyLogin(Map<String, Object> map, IBaseRequestCallBack<LoginUserInfo> callback) {
        // Uses the same structure as pwdLogin: forwarded login signals, a guarded Gson conversion
        // to LoginUserInfo, and an error for an empty body.
        Observable<Object> observable = api.verifyLogin(map);

        NormalObserver baseObserver = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException ex) {
                callback.requestError(ex);
            }

            @Override
            protected void onGoLogin() {
                callback.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callback.onHintLogin();
            }

            @Override
            protected void onSuccess(Object result) {
                // A null result becomes "null" and an empty string stays "", and both fall through
                // to requestError rather than producing a user record.
                if (!TextUtils.isEmpty(String.valueOf(result)) && !"null".equals(String.valueOf(result))) {
                    String string = new Gson().toJson(result);
                    LoginUserInfo loginUserInfo = new Gson().fromJson(string, LoginUserInfo.class);
                    callback.requestSuccess(loginUserInfo);
                } else {
                    callback.requestError(new ApiException(""));
                }
            }
        };
        observable.subscribe(baseObserver);
        return baseObserver;
    }

    @Override
    public BaseObserver TLSSigAPISign(Map<String, Object> map, IBaseRequestCallBack<String> callback) {
        // The callback type is String, so the success path below converts to text rather than to
        // an entity.
        Observable<Object> observable = api.TLSSigAPISign(map);

        NormalObserver baseObserver = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException ex) {
                callback.requestError(ex);
            }

            @Override
            protected void onGoLogin() {
                callback.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callback.onHintLogin();
            }

            @Override
            protected void onSuccess(Object result) {
                // The result is delivered as its String.valueOf text, not parsed. For example, a
                // string body "abc" arrives as "abc", while a non-string result arrives as its
                // toString form.
                if (!TextUtils.isEmpty(String.valueOf(result)) && !"null".equals(String.valueOf(result))) {
                    callback.requestSuccess(String.valueOf(result));
                } else {
                    callback.requestError(new ApiException(""));
                }
            }
        };
        observable.subscribe(baseObserver);
        return baseObserver;
    }

    @Override
    public BaseObserver bindTel(Map<String, Object> map, IBaseRequestCallBack<LoginUserInfo> callBack) {
        Observable<Object> observable = api.bindWechat(map);

        NormalObserver baseObserver = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException ex) {
                callBack.requestError(ex);
            }

            @Override
            protected void onGoLogin() {
                callBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callBack.onHintLogin();
            }

            @Override
            protected void onSuccess(Object result) {
                // Uses the same guard and Gson round trip as the login calls, so a non-empty body
                // must have a shape LoginUserInfo can parse.
                if (!TextUtils.isEmpty(String.valueOf(result)) && !"null".equals(String.valueOf(result))) {
                    String string = new Gson().toJson(result);
                    LoginUserInfo loginUserInfo = new Gson().fromJson(string, LoginUserInfo.class);
                    callBack.requestSuccess(loginUserInfo);
                } else {
                    callBack.requestError(new ApiException(""));
                }
            }
        };
        observable.subscribe(baseObserver);
        return baseObserver;
    }

    @Override
    public BaseObserver bindWechat(Map<String, Object> map, IBaseRequestCallBack<LoginUserInfo> callBack) {
        Observable<Object> observable = api.bindTel(map);

        NormalObserver baseObserver = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException ex) {
                callBack.requestError(ex);
            }

            @Override
            protected void onGoLogin() {
                callBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callBack.onHintLogin();
            }

            @Override
            protected void onSuccess(Object result) {
                // The guard and conversion match bindTel, so both binding calls give the callback
                // the same kind of LoginUserInfo.
                if (!TextUtils.isEmpty(String.valueOf(result)) && !"null".equals(String.valueOf(result))) {
                    String string = new Gson().toJson(result);
                    LoginUserInfo loginUserInfo = new Gson().fromJson(string, LoginUserInfo.class);
                    callBack.requestSuccess(loginUserInfo);
                } else {
                    callBack.requestError(new ApiException(""));
                }
            }
        };
        observable.subscribe(baseObserver);
        return baseObserver;
    }

    @Override
    public BaseObserver resetPwd(Map<String, Object> map, IBaseRequestCallBack<Object> callBack) {
        // Like getVerify, this and the remaining methods hand the raw success value through
        // without checking it for emptiness.
        Observable<Object> observable = api.resetPwd(map);

        NormalObserver baseObserver = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException ex) {
                callBack.requestError(ex);
            }

            @Override
            protected void onGoLogin() {
                callBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callBack.onHintLogin();
            }

            @Override
            protected void onSuccess(Object result) {
                // A null or empty body is not treated as an error here, unlike the user-record
                // calls.
                callBack.requestSuccess(result);
            }
        };
        observable.subscribe(baseObserver);
        return baseObserver;
    }

    @Override
    public BaseObserver verifyCheck(Map<String, Object> map, IBaseRequestCallBack<Object> callBack) {
        // Uses the same subscribe-then-return pattern, with the same forwarding of errors and
        // login signals.
        Observable<Object> observable = api.verifyCheck(map);

        NormalObserver baseObserver = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException ex) {
                callBack.requestError(ex);
            }

            @Override
            protected void onGoLogin() {
                callBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callBack.onHintLogin();
            }

            @Override
            protected void onSuccess(Object result) {
                // The result is not inspected here; the callback decides what it means.
                callBack.requestSuccess(result);
            }
        };
        observable.subscribe(baseObserver);
        return baseObserver;
    }

    @Override
    public BaseObserver changeTel(Map<String, Object> map, IBaseRequestCallBack<Object> callBack) {
        // The callback receives Object, so no Gson conversion is attempted.
        Observable<Object> observable = api.changeTel(map);

        NormalObserver baseObserver = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException ex) {
                callBack.requestError(ex);
            }

            @Override
            protected void onGoLogin() {
                callBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callBack.onHintLogin();
            }

            @Override
            protected void onSuccess(Object result) {
                // Success is forwarded exactly as received.
                callBack.requestSuccess(result);
            }
        };
        observable.subscribe(baseObserver);
        return baseObserver;
    }

    @Override
    public BaseObserver setPwd(Map<String, Object> map, IBaseRequestCallBack<Object> callBack) {
        // Any ApiException from the request goes to requestError without extra handling.
        Observable<Object> observable = api.setPwd(map);

        NormalObserver baseObserver = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException ex) {
                callBack.requestError(ex);
            }

            @Override
            protected void onGoLogin() {
                callBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callBack.onHintLogin();
            }

            @Override
            protected void onSuccess(Object result) {
                // The raw value is passed on with no guard, like the other Object-typed calls.
                callBack.requestSuccess(result);
            }
        };
        observable.subscribe(baseObserver);
        return baseObserver;
    }

    @Override
    public BaseObserver changePwd(Map<String, Object> map, IBaseRequestCallBack<Object> callBack) {
        // The observer is built the same way as in setPwd; only the API method differs.
        Observable<Object> observable = api.changePwd(map);

        NormalObserver baseObserver = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException ex) {
                callBack.requestError(ex);
            }

            @Override
            protected void onGoLogin() {
                callBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callBack.onHintLogin();
            }

            @Override
            protected void onSuccess(Object result) {
                // Whatever value the API emits reaches requestSuccess unchanged.
                callBack.requestSuccess(result);
            }
        };
        observable.subscribe(baseObserver);
        return baseObserver;
    }

    @Override
    public BaseObserver addUserRegisId(Map<String, Object> map, IBaseRequestCallBack<Object> callBack) {
        // This method also returns the observer, so the caller holds the instance that receives
        // the response.
        Observable<Object> observable = api.addUserRegisId(map);

        NormalObserver baseObserver = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException ex) {
                callBack.requestError(ex);
            }

            @Override
            protected void onGoLogin() {
                callBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callBack.onHintLogin();
            }

            @Override
            protected void onSuccess(Object result) {
                // No conversion or emptiness test is made; the callback gets the emitted value
                // directly.
                callBack.requestSuccess(result);
            }
        };
        // Follows the same order as every method above: subscribe first, then return the observer.
        observable.subscribe(baseObserver);
        return baseObserver;
    }
}
