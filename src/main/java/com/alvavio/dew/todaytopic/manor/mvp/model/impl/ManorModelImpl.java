/*
 * Runs the 圈子 requests on NetworkAPI and turns each response into callback calls. Every method
 * subscribes a NormalObserver to the API's Observable and returns that observer, so the caller
 * receives one that is already subscribed. Error, go-login and hint-login signals are forwarded
 * unchanged; only success differs: the two list methods convert the untyped payload into typed
 * bean lists, while attentionMark passes it through as is.
 */
package com.alvavio.dew.todaytopic.manor.mvp.model.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvavio.base.exception.ApiException;
import com.alvavio.base.net.BaseObserver;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.base.net.NormalObserver;
import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.todaytopic.manor.mvp.entity.DKManorListBean;
import com.alvavio.dew.todaytopic.manor.mvp.entity.DkManorBannerBean;
import com.alvavio.dew.todaytopic.manor.mvp.model.ManorModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 圈子
 */
public class ManorModelImpl implements ManorModel {

    /**
     * Source of every request Observable; set once by the constructor.
     */
    private NetworkAPI api;

    public ManorModelImpl(NetworkAPI api){
        this.api = api;
    }

    @Override
    public BaseObserver getIndustryExpertName(Map<String, Object> params,IBaseRequestCallBack<List<DkManorBannerBean>> iBaseRequestCallBack) {
        // The API hands back an untyped payload, which is why onSuccess converts it below.
        Observable<Object> booleanObservable =  api.getIndustryExpertName(params);
        NormalObserver<Object> normalObserver = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                iBaseRequestCallBack.requestError(e);
            }

            @Override
            protected void onGoLogin() {
                iBaseRequestCallBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                iBaseRequestCallBack.onHintLogin();
            }

            @Override
            protected void onSuccess(Object data_String) {
                // String.valueOf turns null into "null" and leaves an empty string empty, so a
                // null or empty payload, or the literal text "null", becomes an error with an
                // empty message rather than a success.
                if(TextUtils.isEmpty(String.valueOf(data_String)) || "null".equals(String.valueOf(data_String))){
                    iBaseRequestCallBack.requestError(new ApiException(""));
                }else {
                    // Round trip through JSON: the untyped payload is written back to JSON text
                    // and parsed with a TypeToken into the typed list; for example, a payload
                    // holding two objects yields a list of two DkManorBannerBean.
                    String stringybData = new Gson().toJson(data_String);
                    // An empty array is not caught by the check above because its text is "[]", so
                    // it arrives here and becomes an empty list.
                    List<DkManorBannerBean> base = new Gson().fromJson(stringybData, new TypeToken<List<DkManorBannerBean>>() {
                    }.getType());
                    iBaseRequestCallBack.requestSuccess(base);
                }
            }
        };
        // Subscribing before returning means the observer the caller receives is already attached
        // to the request.
        booleanObservable.subscribe(normalObserver);
        return normalObserver;
    }

    @Override
    public BaseObserver getExpertRanklist(Map<String, Object> params,IBaseRequestCallBack<List<DKManorListBean>> iBaseRequestCallBack) {
        Observable<Object> booleanObservable =  api.getExpertRanklist(params);
        NormalObserver<Object> normalObserver = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                iBaseRequestCallBack.requestError(e);
            }

            @Override
            protected void onGoLogin() {
                iBaseRequestCallBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                iBaseRequestCallBack.onHintLogin();
            }

            @Override
            protected void onSuccess(Object data_String) {
                // Same null and empty check and JSON round trip as the banner request, here
                // producing DKManorListBean items.
                if(TextUtils.isEmpty(String.valueOf(data_String)) || "null".equals(String.valueOf(data_String))){
                    iBaseRequestCallBack.requestError(new ApiException(""));
                }else {
                    String stringybData = new Gson().toJson(data_String);
                    List<DKManorListBean> base = new Gson().fromJson(stringybData, new TypeToken<List<DKManorListBean>>() {
                    }.getType());
                    iBaseRequestCallBack.requestSuccess(base);
                }
            }
        };
        booleanObservable.subscribe(normalObserver);
        return normalObserver;
    }

    @Override
    public BaseObserver attentionMark(Map<String, Object> params,IBaseRequestCallBack<Object> iBaseRequestCallBack) {
        Observable<Object> booleanObservable =  api.attentionMark(params);
        NormalObserver<Object> normalObserver = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                iBaseRequestCallBack.requestError(e);
            }

            @Override
            protected void onGoLogin() {
                iBaseRequestCallBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                iBaseRequestCallBack.onHintLogin();
            }

            @Override
            protected void onSuccess(Object o) {
                // No empty check here, unlike the list methods: whatever the API delivers goes
                // straight to requestSuccess.
                iBaseRequestCallBack.requestSuccess(o);
            }
        };
        booleanObservable.subscribe(normalObserver);
        return normalObserver;
    }
}
