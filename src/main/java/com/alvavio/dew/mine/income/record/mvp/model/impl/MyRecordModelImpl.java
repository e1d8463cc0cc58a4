/*
 * Runs the three record requests through NetworkAPI and turns each raw reply into a list of
 * MineRecordBean for the callback. All three methods follow the same steps: take an Observable
 * from the API, build a NormalObserver whose success hook converts the untyped data with Gson,
 * subscribe, and return the observer. Error, go-login and hint-login events are passed to the
 * callback unchanged.
 */
package com.alvavio.dew.mine.income.record.mvp.model.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvavio.base.exception.ApiException;
import com.alvavio.base.net.BaseObserver;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.base.net.NormalObserver;
import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.mine.income.record.mvp.entity.MineRecordBean;
import com.alvavio.dew.mine.income.record.mvp.model.MyRecordModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class MyRecordModelImpl implements MyRecordModel {

    /**
     * Supplied through the constructor by MyRecordModule.provideMyRecordModel.
     */
    private NetworkAPI api;

    public MyRecordModelImpl(NetworkAPI service) {
        this.api = service;
    }

    @Override
    public BaseObserver mySmallIncome(Map<String, Object> paramsObj, final IBaseRequestCallBack<List<MineRecordBean>> myCallBack) {
        // The reply is typed only as Object, which is why onSuccess has to convert it by hand.
        Observable<Object> observable = api.mySmallIncome(paramsObj);
        NormalObserver<Object> normalObserver = new NormalObserver<Object>() {
            @Override
            protected void onSuccess(Object data) {
                // A null reply turns into the text "null" and an empty one into "", so both take
                // the else branch and never reach Gson.
                if (!TextUtils.isEmpty(String.valueOf(data)) && !"null".equals(String.valueOf(data))) {
                    // Round-trips through JSON because data has no static type. toJson followed by
                    // fromJson with the TypeToken turns whatever structure arrived into typed
                    // beans; for example, a list of maps becomes a List<MineRecordBean>. If the
                    // data is not a JSON array, Gson throws a JsonSyntaxException here.
                    String result = new Gson().toJson(data);
                    List<MineRecordBean> lists = new Gson().fromJson(result, new TypeToken<List<MineRecordBean>>() {
                    }.getType());
                    myCallBack.requestSuccess(lists);
                } else {
                    // An empty reply reaches the caller as an error, never as an empty success
                    // list.
                    myCallBack.requestError(new ApiException(""));
                }
            }

            @Override
            protected void onError(ApiException t) {
                // Errors already classified by NormalObserver are passed through as they are.
                myCallBack.requestError(t);
            }

            @Override
            protected void onGoLogin() {
                myCallBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                myCallBack.onHintLogin();
            }
        };
        // Subscribes before returning, so the handle given back belongs to a request that is
        // already attached.
        observable.subscribe(normalObserver);
        return normalObserver;
    }

    @Override
    public BaseObserver mySmallPay(Map<String, Object> paramsObj, final IBaseRequestCallBack<List<MineRecordBean>> myCallBack) {
        Observable<Object> observable = api.mySmallPay(paramsObj);
        NormalObserver<Object> normalObserver = new NormalObserver<Object>() {
            @Override
            protected void onSuccess(Object data) {
                // Same null and empty check as in mySmallIncome.
                if (!TextUtils.isEmpty(String.valueOf(data)) && !"null".equals(String.valueOf(data))) {
                    String result = new Gson().toJson(data);
                    List<MineRecordBean> lists = new Gson().fromJson(result, new TypeToken<List<MineRecordBean>>() {
                    }.getType());
                    myCallBack.requestSuccess(lists);
                } else {
                    myCallBack.requestError(new ApiException(""));
                }
            }

            @Override
            protected void onError(ApiException t) {
                myCallBack.requestError(t);
            }

            @Override
            protected void onGoLogin() {
                myCallBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                myCallBack.onHintLogin();
            }
        };
        observable.subscribe(normalObserver);
        return normalObserver;
    }

    @Override
    public BaseObserver myAnswerPicket(Map<String, Object> paramsObj, final IBaseRequestCallBack<List<MineRecordBean>> myCallBack) {
        Observable<Object> observable = api.myAnswerPicket(paramsObj);
        NormalObserver<Object> normalObserver = new NormalObserver<Object>() {
            @Override
            protected void onSuccess(Object data) {
                if (!TextUtils.isEmpty(String.valueOf(data)) && !"null".equals(String.valueOf(data))) {
                    String result = new Gson().toJson(data);
                    // Parses this reply into the same MineRecordBean list type as the other two
                    // endpoints.
                    List<MineRecordBean> lists = new Gson().fromJson(result, new TypeToken<List<MineRecordBean>>() {
                    }.getType());
                    myCallBack.requestSuccess(lists);
                } else {
                    myCallBack.requestError(new ApiException(""));
                }
            }

            @Override
            protected void onError(ApiException t) {
                myCallBack.requestError(t);
            }

            @Override
            protected void onGoLogin() {
                myCallBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                myCallBack.onHintLogin();
            }
        };
        observable.subscribe(normalObserver);
        return normalObserver;
    }
}
