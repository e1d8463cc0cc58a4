/*
 * Runs the three ranking requests through NetworkAPI and turns each raw response into a typed
 * bean. Every method takes the same path: it gets an Observable from the api and wraps the
 * callback in a NormalObserver that forwards errors and both login signals unchanged. It then
 * subscribes and returns that observer. On success the payload is serialised back to JSON with
 * Gson and parsed into the target type. A payload that prints as empty or "null" becomes an
 * ApiException with an empty message instead.
 */
package com.alvavio.dew.standaside.details.ranking.mvp.model.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvavio.base.exception.ApiException;
import com.alvavio.base.net.BaseObserver;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.base.net.NormalObserver;
import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.standaside.details.ranking.mvp.entity.ArticDetailsBean;
import com.alvavio.dew.standaside.details.ranking.mvp.entity.RankMoneyBean;
import com.alvavio.dew.standaside.details.ranking.mvp.entity.RankingBean;
import com.alvavio.dew.standaside.details.ranking.mvp.model.RankingModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class RankingModelImpl implements RankingModel {

    /**
     * Set once in the constructor, and all three requests go through it.
     */
    private NetworkAPI api;

    public RankingModelImpl(NetworkAPI api){
        this.api=api;
    }


    //会员排行榜
    @Override
    public BaseObserver getRanking(Map<String, Object> param, final IBaseRequestCallBack<List<RankingBean>> requestCallBack) {

        // The api yields an untyped Object payload, which is why onSuccess has to convert it
        // before the callback can use it.
        Observable<Object> observable=api.getRanking(param);
        NormalObserver<Object> observer=new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                requestCallBack.requestError(e);
            }

            @Override
            protected void onGoLogin() {
                requestCallBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                requestCallBack.onHintLogin();
            }

            @Override
            protected void onSuccess(Object o) {
                // String.valueOf(null) returns "null", so this test catches a missing payload as
                // well as one that prints as empty. In both cases the callback receives an error,
                // never a success.
                if(TextUtils.isEmpty(String.valueOf(o))||"null".equals(String.valueOf(o))){
                    requestCallBack.requestError(new ApiException(""));
                }else {
                    // The payload is only an Object, so it is written back to JSON text to let
                    // Gson bind it to the target type.
                    String str=new Gson().toJson(o);
                    // The anonymous TypeToken subclass keeps the element type at runtime. Passing
                    // List.class instead would not give RankingBean elements.
                    List<RankingBean> rankingBeans=new Gson().fromJson(str,new TypeToken<List<RankingBean>>(){}.getType());
                    requestCallBack.requestSuccess(rankingBeans);
                }
            }
        };
        // Subscribing here starts the request, and the returned observer is what the presenter
        // registers with addObservable.
        observable.subscribe(observer);
        return observer;
    }


    //获取攻略详情
    @Override
    public BaseObserver articledetail(Map<String, Object> param, final IBaseRequestCallBack<ArticDetailsBean> requestCallBack) {
        Observable<Object> observable=api.articledetail(param);
        NormalObserver<Object> observer=new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                requestCallBack.requestError(e);
            }

            @Override
            protected void onGoLogin() {
                requestCallBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                requestCallBack.onHintLogin();
            }

            @Override
            protected void onSuccess(Object o) {
                if(TextUtils.isEmpty(String.valueOf(o))||"null".equals(String.valueOf(o))){
                    requestCallBack.requestError(new ApiException(""));
                }else {
                    String str =new Gson().toJson(o);
                    // Parsed as a single object, not a list, using the same JSON round trip as
                    // getRanking.
                    ArticDetailsBean articDetailsBean=new Gson().fromJson(str,ArticDetailsBean.class);
                    requestCallBack.requestSuccess(articDetailsBean);
                }
            }
        };
        observable.subscribe(observer);
        return observer;
    }


    //收益排行榜
    @Override
    public BaseObserver getRankMoney(Map<String, Object> param,final IBaseRequestCallBack<RankMoneyBean> requestCallBack) {
        Observable<Object> observable=api.getRankMoney(param);
        NormalObserver<Object> observer=new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                requestCallBack.requestError(e);
            }

            @Override
            protected void onGoLogin() {
                requestCallBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                requestCallBack.onHintLogin();
            }

            @Override
            protected void onSuccess(Object o) {
                // Uses the same empty-or-"null" test as the other two requests, so an absent
                // income payload also reaches requestError.
                if(TextUtils.isEmpty(String.valueOf(o))||"null".equals(String.valueOf(o))){
                    requestCallBack.requestError(new ApiException(""));
                }else {
                    String str=new Gson().toJson(o);
                    // Gson fills the nested UserIncomeBean and UserIncomeListBean by field name in
                    // the same pass.
                    RankMoneyBean rankMoneyBean=new Gson().fromJson(str,RankMoneyBean.class);
                    requestCallBack.requestSuccess(rankMoneyBean);
                }
            }
        };
        observable.subscribe(observer);
        return observer;
    }
}
