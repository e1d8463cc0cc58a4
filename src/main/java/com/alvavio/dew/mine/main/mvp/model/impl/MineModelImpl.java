/*
 * Runs the Mine feature's requests against NetworkAPI and turns each untyped Observable result
 * into a callback on IBaseRequestCallBack. Every method follows one pattern: it gets the
 * Observable from the api, builds a NormalObserver that forwards errors and login signals
 * unchanged, subscribes it at once, and returns it. Only the success paths differ. Some pass the
 * raw object through, some reject empty results, and some convert the result into a typed bean
 * through a Gson round trip. No scheduler is applied here, so threading is whatever the api's
 * Observable already carries.
 */
package com.alvavio.dew.mine.main.mvp.model.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.alvavio.base.exception.ApiException;
import com.alvavio.base.net.BaseObserver;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.base.net.NormalObserver;
import com.alvavio.base.utils.NumberUtils;
import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.login.mvp.entity.LoginUserInfo;
import com.alvavio.dew.mine.main.mvp.model.MineModel;
import com.alvavio.dew.mine.wallet.mvp.entity.WalletmyBean;

import io.reactivex.Observable;

import java.util.Map;

public class MineModelImpl implements MineModel {
    /**
     * This is the only state, set once in the constructor and shared by all six requests.
     */
    private NetworkAPI api;

    public MineModelImpl(NetworkAPI api) {
        this.api = api;
    }

    @Override
    public BaseObserver getMineInfo(Map<String, Object> parameters, IBaseRequestCallBack<LoginUserInfo> callBack) {
        // The request starts when observable.subscribe runs below, not here.
        Observable<Object> observable = api.getMineInfo(parameters);
        NormalObserver<Object> objectNormalObserver = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                callBack.requestError(e);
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
            protected void onSuccess(Object object) {
                // String.valueOf turns a null result into "null", so both a missing body and an
                // empty string fail. For example, a null success value gives the text "null",
                // which goes to requestError instead of reaching Gson.
                if (TextUtils.isEmpty(String.valueOf(object)) || "null".equals(String.valueOf(object))) {
                    callBack.requestError(new ApiException(""));
                    return;
                }
                // The api yields a plain Object, so it is written back to JSON and parsed as
                // LoginUserInfo, which maps its fields by name. Fields that are missing stay at
                // their defaults.
                String json = new Gson().toJson(object);
                LoginUserInfo userInfo = new Gson().fromJson(json, LoginUserInfo.class);
                callBack.requestSuccess(userInfo);
            }
        };
        // Subscribing here starts the call before the observer is returned, so a caller that
        // registers it afterwards may already receive callbacks.
        observable.subscribe(objectNormalObserver);
        // The presenter passes this observer to addObservable, which gives it the only handle on
        // the in-flight request.
        return objectNormalObserver;
    }

    @Override
    public BaseObserver updateUserInfo(Map<String, Object> parameters, IBaseRequestCallBack<Object> callBack) {
        Observable<Object> observable = api.updateUserInfo(parameters);
        NormalObserver<Object> objectNormalObserver = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                callBack.requestError(e);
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
            protected void onSuccess(Object object) {
                // Unlike the user-info requests, there is no empty or null check here, so whatever
                // the server returns, null included, reaches requestSuccess as is.
                callBack.requestSuccess(object);
            }
        };
        observable.subscribe(objectNormalObserver);
        return objectNormalObserver;
    }

    @Override
    public BaseObserver feedback(Map<String, Object> parameters, IBaseRequestCallBack<Object> callBack) {
        Observable<Object> observable = api.feedback(parameters);
        NormalObserver<Object> objectNormalObserver = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                callBack.requestError(e);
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
            protected void onSuccess(Object object) {
                // Like updateUserInfo, the result is passed through unchecked and untyped.
                callBack.requestSuccess(object);
            }
        };
        observable.subscribe(objectNormalObserver);
        return objectNormalObserver;
    }

    @Override
    public BaseObserver queryOtherUser(Map<String, Object> parameters, IBaseRequestCallBack<LoginUserInfo> callBack) {
        Observable<Object> observable = api.queryOtherUser(parameters);
        NormalObserver<Object> objectNormalObserver = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                callBack.requestError(e);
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
            protected void onSuccess(Object object) {
                // This uses the same empty and "null" guard and Gson conversion as getMineInfo,
                // only against the queryOtherUser endpoint.
                if (TextUtils.isEmpty(String.valueOf(object)) || "null".equals(String.valueOf(object))) {
                    callBack.requestError(new ApiException(""));
                    return;
                }
                String json = new Gson().toJson(object);
                LoginUserInfo userInfo = new Gson().fromJson(json, LoginUserInfo.class);
                callBack.requestSuccess(userInfo);
            }
        };
        observable.subscribe(objectNormalObserver);
        return objectNormalObserver;
    }

    @Override
    public BaseObserver getUserRenameTimes(Map<String, Object> parameters, IBaseRequestCallBack<String> callBack) {
        Observable<Object> observable = api.getUserRenameTimes(parameters);
        NormalObserver<Object> objectNormalObserver = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                callBack.requestError(e);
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
            protected void onSuccess(Object object) {
                // This guard runs before the text is handed on, so NumberUtils.delZero is never
                // given the "null" text from a missing result.
                if (TextUtils.isEmpty(String.valueOf(object)) || "null".equals(String.valueOf(object))) {
                    callBack.requestError(new ApiException(""));
                    return;
                }
                // The result is turned to text with String.valueOf and cleaned with
                // NumberUtils.delZero before delivery, so the callback always receives a String.
                callBack.requestSuccess(NumberUtils.delZero(String.valueOf(object)));
            }
        };
        observable.subscribe(objectNormalObserver);
        return objectNormalObserver;
    }

    @Override
    public BaseObserver getPriceByNo(Map<String, Object> parameters, IBaseRequestCallBack<WalletmyBean> callBack) {
        Observable<Object> observable = api.getPriceByNo(parameters);
        NormalObserver<Object> objectNormalObserver = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                callBack.requestError(e);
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
            protected void onSuccess(Object object) {
                // An empty or null price result fails here, so getPriceByNoSuccess never receives
                // a bean built from nothing.
                if (TextUtils.isEmpty(String.valueOf(object)) || "null".equals(String.valueOf(object))) {
                    callBack.requestError(new ApiException(""));
                    return;
                }
                // The Gson round trip is the same as for user info, but targets WalletmyBean.
                String json = new Gson().toJson(object);
                WalletmyBean walletmyBean = new Gson().fromJson(json, WalletmyBean.class);
                callBack.requestSuccess(walletmyBean);
            }
        };
        observable.subscribe(objectNormalObserver);
        return objectNormalObserver;
    }
}
