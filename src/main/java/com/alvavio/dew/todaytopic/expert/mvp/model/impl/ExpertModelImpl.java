/*
 * Turns each NetworkAPI call into a subscribed NormalObserver whose four hooks forward to the
 * caller's IBaseRequestCallBack, then returns that observer. The detail and video-list calls
 * receive untyped data. They reject null or blank payloads as an error and convert the rest to
 * typed beans by a Gson round trip. The attention call passes its payload through untouched. Each
 * method subscribes before returning, so the request is already running when the caller gets the
 * observer.
 */
package com.alvavio.dew.todaytopic.expert.mvp.model.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvavio.base.exception.ApiException;
import com.alvavio.base.net.BaseObserver;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.base.net.NormalObserver;
import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.todaytopic.expert.mvp.entity.DkVideoBean;
import com.alvavio.dew.todaytopic.expert.mvp.entity.ExpertBean;
import com.alvavio.dew.todaytopic.expert.mvp.model.ExpertModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class ExpertModelImpl implements ExpertModel {
    /**
     * Source of every observable used here; set once in the constructor.
     */
    private NetworkAPI api;

    public ExpertModelImpl(NetworkAPI api) {
        this.api = api;
    }

    @Override
    public BaseObserver expertDetail(Map<String, Object> map, final IBaseRequestCallBack<ExpertBean> callback) {
        Observable<Object> observable = api.expertDetail(map);

        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onSuccess(Object data) {
                // String.valueOf turns a null payload into the text "null", so the second check
                // catches null and the first catches a payload whose text form is empty; both end
                // in requestError with an empty message.
                if (TextUtils.isEmpty(String.valueOf(data))||"null".equals(String.valueOf(data))) {
                    callback.requestError(new ApiException(""));
                } else {
                    // The payload arrives as a plain Object, so it is written back to JSON and
                    // parsed again into ExpertBean to get a typed result.
                    String json=new Gson().toJson(data);
                    ExpertBean s=new Gson().fromJson(json,ExpertBean.class);
                    callback.requestSuccess(s);
                }
            }

            @Override
            protected void onError(ApiException e) {
                callback.requestError(e);
            }

            @Override
            protected void onGoLogin() {
                callback.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callback.onHintLogin();
            }
        };
        // Subscribing here starts the request; the same observer is returned so the caller can
        // track the running subscription.
        observable.subscribe(observer);
        return observer;
    }

    @Override
    public BaseObserver attentionMark(Map<String, Object> map, final IBaseRequestCallBack<Object> callback) {
        Observable<Object> observable = api.attentionMark(map);

        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onSuccess(Object data) {
                // There is no null or blank check on this path: whatever onSuccess receives goes
                // to requestSuccess as is.
                callback.requestSuccess(data);
            }

            @Override
            protected void onError(ApiException e) {
                callback.requestError(e);
            }

            @Override
            protected void onGoLogin() {
                callback.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callback.onHintLogin();
            }
        };
        observable.subscribe(observer);
        return observer;
    }

    @Override
    public BaseObserver getExpertVideoList(Map<String, Object> params, final IBaseRequestCallBack<List<DkVideoBean>> callback) {
        Observable<Object> observable = api.getExpertVideoList(params);

        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onSuccess(Object data) {
                // Same null and blank rejection as expertDetail; an empty list still passes,
                // because its text form is "[]", and is left for the presenter to judge.
                if (TextUtils.isEmpty(String.valueOf(data))||"null".equals(String.valueOf(data))) {
                    callback.requestError(new ApiException(""));
                } else {
                    String json=new Gson().toJson(data);
                    // The anonymous TypeToken subclass keeps the generic List<DkVideoBean> type,
                    // which a plain class literal would lose to erasure, so Gson builds
                    // DkVideoBean elements.
                    List<DkVideoBean> s=new Gson().fromJson(json,new TypeToken<List<DkVideoBean>>(){}.getType());
                    callback.requestSuccess(s);
                }
            }

            @Override
            protected void onError(ApiException e) {
                callback.requestError(e);
            }

            @Override
            protected void onGoLogin() {
                callback.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callback.onHintLogin();
            }
        };
        observable.subscribe(observer);
        return observer;
    }
}
