/*
 * Runs the settings network calls. Each method gets an Observable from NetworkAPI, subscribes a
 * NormalObserver that forwards each outcome to the caller's callback, and returns that observer.
 * The subscription starts before the method returns. All three methods map the four NormalObserver
 * hooks the same way, covering hint-login, error, success and go-to-login, and only HaveBind
 * reshapes its success payload.
 */
package com.alvavio.dew.mine.set.mvp.model.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.alvavio.base.exception.ApiException;
import com.alvavio.base.net.BaseObserver;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.base.net.NormalObserver;
import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.mine.set.mvp.entity.HaveBindCodeBean;
import com.alvavio.dew.mine.set.mvp.model.MineSetModel;

import io.reactivex.Observable;

import java.util.Map;

public class MineSetModelImpl implements MineSetModel {
    private NetworkAPI api;

    public MineSetModelImpl(NetworkAPI api) {
        this.api = api;
    }

    @Override
    public BaseObserver BindCode(Map<String, Object> map, final IBaseRequestCallBack<Object> iBaseRequestCallBack) {
        Observable<Object> observable = api.BindCode(map);
        NormalObserver observer = new NormalObserver<Object>() {
            @Override
            protected void onHintLogin() {
                iBaseRequestCallBack.onHintLogin();
            }

            @Override
            protected void onError(ApiException e) {
                iBaseRequestCallBack.requestError(e);
            }

            @Override
            protected void onSuccess(Object responese) {
                iBaseRequestCallBack.requestSuccess(responese);

            }

            @Override
            protected void onGoLogin() {
                iBaseRequestCallBack.gotoLogin();
            }
        };
        // Subscribing here starts the request, and the caller gets back the very observer that
        // receives the results.
        observable.subscribe(observer);
        return observer;
    }

    @Override
    public BaseObserver HaveBind(Map<String, Object> map, final IBaseRequestCallBack<HaveBindCodeBean> iBaseRequestCallBack) {
        Observable<Object> observable = api.HaveBind(map);
        NormalObserver observer = new NormalObserver<Object>() {
            @Override
            protected void onHintLogin() {
                iBaseRequestCallBack.onHintLogin();
            }

            @Override
            protected void onError(ApiException e) {
                iBaseRequestCallBack.requestError(e);
            }

            @Override
            protected void onSuccess(Object responese) {
                // String.valueOf turns a null payload into the text "null", so together these
                // checks treat a null or empty response as an error with an empty message rather
                // than a success.
                if (TextUtils.isEmpty(String.valueOf(responese)) || String.valueOf(responese).equals("null")) {
                    iBaseRequestCallBack.requestError(new ApiException(""));
                } else {
                    // The payload arrives as a plain Object, so it is written back to JSON and
                    // parsed into HaveBindCodeBean. For example, a payload whose fields are isBind
                    // 1 and luckyNum "A1" becomes a bean with those two values.
                    String json = new Gson().toJson(responese);
                    HaveBindCodeBean bean = new Gson().fromJson(json, HaveBindCodeBean.class);
                    iBaseRequestCallBack.requestSuccess(bean);
                }

            }

            @Override
            protected void onGoLogin() {
                iBaseRequestCallBack.gotoLogin();
            }
        };
        observable.subscribe(observer);
        return observer;
    }

    @Override
    public BaseObserver userLogOut(Map<String, Object> map, final IBaseRequestCallBack<Object> iBaseRequestCallBack) {
        Observable<Object> observable = api.userLogOut(map);
        NormalObserver observer = new NormalObserver<Object>() {
            @Override
            protected void onHintLogin() {
                iBaseRequestCallBack.onHintLogin();
            }

            @Override
            protected void onError(ApiException e) {
                iBaseRequestCallBack.requestError(e);
            }

            @Override
            protected void onSuccess(Object responese) {
                // The logout reply is passed to the callback as received, with no empty-payload
                // check of the kind HaveBind performs.
                iBaseRequestCallBack.requestSuccess(responese);

            }

            @Override
            protected void onGoLogin() {
                iBaseRequestCallBack.gotoLogin();
            }
        };

        observable.subscribe(observer);
        return observer;
    }
}
