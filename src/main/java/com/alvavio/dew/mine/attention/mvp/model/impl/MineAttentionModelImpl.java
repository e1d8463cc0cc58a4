/*
 * Network side of the attention screen. Each method calls a NetworkAPI endpoint that yields an
 * untyped Observable, subscribes a NormalObserver to it, and returns that observer. The observer
 * passes errors and login prompts straight to the caller's callback. A non-empty reply is
 * converted into a typed list. Both methods follow the same steps and differ only in endpoint and
 * element type.
 */
package com.alvavio.dew.mine.attention.mvp.model.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvavio.base.exception.ApiException;
import com.alvavio.base.net.BaseObserver;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.base.net.NormalObserver;
import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.mine.attention.mvp.entity.AttentionDkBean;
import com.alvavio.dew.mine.attention.mvp.model.MineAttentionModel;
import com.alvavio.dew.standaside.main.mvp.entity.StandAsideBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class MineAttentionModelImpl  implements MineAttentionModel {
    /**
     * Supplied by the constructor and shared by both requests.
     */
    private NetworkAPI api;
    public MineAttentionModelImpl(NetworkAPI api) {
        this.api = api;
    }

    @Override
    public BaseObserver getDk(Map<String, Object> map, final IBaseRequestCallBack<List<AttentionDkBean>> callBack) {
        // The endpoint is typed as Object, so the element type is restored in onSuccess below.
        Observable<Object> requst = api.queryUserAttention(map);
        BaseObserver observer = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException apiException) {
                callBack.requestError(apiException);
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
            protected void onSuccess(Object o) {
                // String.valueOf(null) gives "null", so a null payload, a payload that prints as
                // "null" and one that prints as empty text all become requestError with an
                // empty-message ApiException instead of reaching Gson.
                if(TextUtils.isEmpty(String.valueOf(o))||"null".equals(String.valueOf(o))){
                    callBack.requestError(new ApiException(""));
                }else{
                    // The untyped payload is written back to JSON and read again with a TypeToken,
                    // because only the TypeToken keeps the List<AttentionDkBean> element type that
                    // a plain cast would lose.
                    String json = new Gson().toJson(o);
                    List<AttentionDkBean> list = new Gson().fromJson(json, new TypeToken<List<AttentionDkBean>>(){}.getType());
                    callBack.requestSuccess(list);
                }

            }
        };
        // The observer is subscribed before it is returned, so its overrides are already attached
        // when the caller registers it.
        requst.subscribe(observer);
        return observer;
    }

    @Override
    public BaseObserver getStanAsideList(Map<String, Object> map, final IBaseRequestCallBack<List<StandAsideBean>> callBack) {
        // Same flow as getDk, but with the topic-list endpoint, and replies are parsed as
        // StandAsideBean.
        Observable<Object> requst = api.myAttentionTopicList(map);
        BaseObserver observer = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException apiException) {
                callBack.requestError(apiException);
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
            protected void onSuccess(Object o) {
                if(TextUtils.isEmpty(String.valueOf(o))||"null".equals(String.valueOf(o))){
                    callBack.requestError(new ApiException(""));
                }else{
                    String json = new Gson().toJson(o);
                    List<StandAsideBean> list = new Gson().fromJson(json, new TypeToken<List<StandAsideBean>>(){}.getType());
                    callBack.requestSuccess(list);
                }
            }
        };
        requst.subscribe(observer);
        return observer;
    }
}
