/*
 * Requests the expert-news list from NetworkAPI and subscribes a NormalObserver to it. The
 * observer forwards errors, login prompts and parsed results to the caller's IBaseRequestCallBack.
 * The untyped response is converted into a List of DkDetailsZxBean before it is delivered.
 */
package com.alvavio.dew.todaytopic.dkzx.mvp.model.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvavio.base.exception.ApiException;
import com.alvavio.base.net.BaseObserver;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.base.net.NormalObserver;
import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.todaytopic.dkzx.mvp.entity.DkDetailsZxBean;
import com.alvavio.dew.todaytopic.dkzx.mvp.model.DkzxModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class DkzxModelImpl implements DkzxModel {

    private NetworkAPI api;

    /**
     * 构造方法
     * @param api
     */
    public DkzxModelImpl(NetworkAPI api){
        this.api = api;
    }

    @Override
    public BaseObserver getExpertNewsList(Map<String, Object> hashMap, final IBaseRequestCallBack<List<DkDetailsZxBean>> callBack) {
        Observable<Object> observable = api.getExpertNewsList(hashMap);
        // The three non-success hooks pass straight through to the matching callback methods.
        NormalObserver observer = new NormalObserver<Object>() {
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
                // A null payload becomes the string "null", and an empty string fails isEmpty.
                // Both cases are reported as an error whose message is empty.
                if (TextUtils.isEmpty(String.valueOf(data)) || "null".equals(String.valueOf(data))) {
                    callBack.requestError(new ApiException(""));
                } else {
                    // The payload arrives as a plain Object. Serializing it back to JSON and
                    // parsing it with a TypeToken rebuilds a typed List<DkDetailsZxBean> from it.
                    String obdata = new Gson().toJson(data);
                    List<DkDetailsZxBean> bean = new Gson().fromJson(obdata, new TypeToken<List<DkDetailsZxBean>>() {
                    }.getType());
                    callBack.requestSuccess(bean);
                }
            }
        };
        //订阅请求并返回观察者
        observable.subscribe(observer);
        // The subscribed observer is returned so the caller keeps a handle on this request.
        return observer;
    }
}
