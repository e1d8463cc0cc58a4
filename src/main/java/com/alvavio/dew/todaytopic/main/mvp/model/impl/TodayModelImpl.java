/*
 * Implements the data layer over NetworkAPI with RxJava. Each method gets an Observable from one
 * API call and subscribes a NormalObserver to it. That observer forwards errors and login prompts
 * to the callback, and on success turns the untyped payload into a typed bean list. The subscribed
 * observer is returned so the presenter can hold it. The three methods differ only in the API call
 * and the element type.
 */
package com.alvavio.dew.todaytopic.main.mvp.model.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvavio.base.exception.ApiException;
import com.alvavio.base.net.BaseObserver;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.base.net.NormalObserver;
import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.standaside.main.mvp.entity.StandAsideBannerBean;
import com.alvavio.dew.todaytopic.main.mvp.entity.DkBean;
import com.alvavio.dew.todaytopic.main.mvp.entity.TopicBean;
import com.alvavio.dew.todaytopic.main.mvp.model.TodayModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class TodayModelImpl implements TodayModel {
    /**
     * Set once by the constructor and shared by all three requests.
     */
    private NetworkAPI api;

    public TodayModelImpl(NetworkAPI api) {
        this.api = api;
    }

    @Override
    public BaseObserver getBanner(Map<String, Object> map, IBaseRequestCallBack<List<StandAsideBannerBean>> callBack) {
        Observable<Object> observable = api.getBanner(map);
        NormalObserver<Object> subscribe = (NormalObserver<Object>) new NormalObserver<Object>() {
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
            protected void onSuccess(Object data) {
                // String.valueOf turns a null payload into "null", so both a null and an empty
                // payload are reported as a request error with an empty message and never reach
                // Gson.
                if (TextUtils.isEmpty(String.valueOf(data)) || "null".equals(String.valueOf(data))) {
                    callBack.requestError(new ApiException(""));
                } else {
                    // The payload is typed only as Object, so it is written back to JSON and
                    // parsed with a TypeToken to get a List of the bean type. Gson throws if the
                    // JSON is not an array of that shape, and nothing here catches it.
                    String json = new Gson().toJson(data);
                    List<StandAsideBannerBean> list = new Gson().fromJson(json, new TypeToken<List<StandAsideBannerBean>>() {
                    }.getType());
                    callBack.requestSuccess(list);
                }

            }
        };
        // Subscribing connects the callbacks above to the request, and the same object is returned
        // as the handle for the caller.
        observable.subscribe(subscribe);
        return subscribe;
    }

    @Override
    public BaseObserver getDkList(Map<String, Object> map, IBaseRequestCallBack<List<DkBean>> callBack) {
        // Same flow as getBanner, but against api.getDk and parsed into DkBean.
        Observable<Object> observable = api.getDk(map);
        NormalObserver<Object> subscribe = (NormalObserver<Object>) new NormalObserver<Object>() {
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
            protected void onSuccess(Object data) {
                // Null or empty payloads become an error with an empty message, as in getBanner.
                if (TextUtils.isEmpty(String.valueOf(data)) || "null".equals(String.valueOf(data))) {
                    callBack.requestError(new ApiException(""));
                } else {
                    String json = new Gson().toJson(data);
                    List<DkBean> list = new Gson().fromJson(json, new TypeToken<List<DkBean>>() {
                    }.getType());
                    callBack.requestSuccess(list);
                }

            }
        };
        observable.subscribe(subscribe);
        return subscribe;
    }

    @Override
    public BaseObserver getTodayList(Map<String, Object> map, IBaseRequestCallBack<List<TopicBean>> callBack) {
        // The topic list comes from api.getHot; the fragment puts page and pageSize into the map.
        Observable<Object> observable = api.getHot(map);
        NormalObserver<Object> subscribe = (NormalObserver<Object>) new NormalObserver<Object>() {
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
            protected void onSuccess(Object data) {
                if (TextUtils.isEmpty(String.valueOf(data)) || "null".equals(String.valueOf(data))) {
                    callBack.requestError(new ApiException(""));
                } else {
                    String json = new Gson().toJson(data);
                    List<TopicBean> list = new Gson().fromJson(json, new TypeToken<List<TopicBean>>() {
                    }.getType());
                    callBack.requestSuccess(list);
                }

            }
        };
        observable.subscribe(subscribe);
        return subscribe;
    }


}
