/*
 * Implements the invite data model on top of NetworkAPI: each method gets an untyped Observable
 * from the API, subscribes a NormalObserver to it, and returns that observer. Every observer takes
 * the same path. A null or empty payload becomes requestError, and anything else is round-tripped
 * through Gson into the bean type the callback expects. Error, go-login and hint-login signals are
 * forwarded to the callback unchanged. The NetworkAPI passed to the constructor is the only state,
 * and all five requests share it.
 */
package com.alvavio.dew.mine.invite.mvp.model.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvavio.base.exception.ApiException;
import com.alvavio.base.net.BaseObserver;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.base.net.NormalObserver;
import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.mine.invite.mvp.entity.InviteNumBean;
import com.alvavio.dew.mine.invite.mvp.entity.MineInviteListBean;
import com.alvavio.dew.mine.invite.mvp.entity.PhBean;
import com.alvavio.dew.mine.invite.mvp.model.MineInviteModel;
import com.alvavio.dew.standaside.main.mvp.entity.StandAsideBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class MineInviteModelImpl implements MineInviteModel {
    /**
     * Supplied by the constructor; every request method calls it, so it must be non-null before
     * any of them runs.
     */
    private NetworkAPI api;

    public MineInviteModelImpl(NetworkAPI api) {
        this.api=api;
    }
    @Override
    public BaseObserver getInviteNum(Map<String, Object> params, final IBaseRequestCallBack<InviteNumBean> callBack) {
        // The invite count is read from the getMyAnswerTicket endpoint, whose name differs from
        // this method's.
        Observable<Object> observable = api.getMyAnswerTicket(params);
        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onSuccess(Object o) {
                // String.valueOf turns a null payload into the text null and leaves an empty text
                // form empty, so this one test rejects both before Gson sees them; either case is
                // reported as an ApiException built here rather than one from the server.
                if(TextUtils.isEmpty(String.valueOf(o))||"null".equals(String.valueOf(o))){
                    callBack.requestError(new ApiException(""));
                }else {
                    // The payload arrives as a plain Object, so it is written back to JSON and
                    // parsed again to get a typed InviteNumBean; two new Gson instances are
                    // created for each response.
                    String toJson = new Gson().toJson(o);
                    InviteNumBean dataBean = new Gson().fromJson(toJson, InviteNumBean.class);
                    callBack.requestSuccess(dataBean);
                }
            }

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
        };
        // Subscribing here starts the request before the observer is returned, so the caller
        // receives an observer that is already running.
        observable.subscribe(observer);
        return observer;
    }

    @Override
    public BaseObserver getStanAsideList(Map<String, Object> params, final IBaseRequestCallBack<List<StandAsideBean>> callBack) {
        Observable<Object> observable = api.getStandAsideList(params);
        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onSuccess(Object o) {
                if(TextUtils.isEmpty(String.valueOf(o))||"null".equals(String.valueOf(o))){
                    callBack.requestError(new ApiException(""));
                }else {
                    String toJson = new Gson().toJson(o);
                    // A TypeToken is needed because List<StandAsideBean>.class cannot be written
                    // under erasure; with a raw List type, Gson would fill the list with untyped
                    // maps instead of StandAsideBean objects.
                    List<StandAsideBean> dataBean = new Gson().fromJson(toJson, new TypeToken<List<StandAsideBean>>() {
                    }.getType());
                    callBack.requestSuccess(dataBean);
                }
            }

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
        };
        observable.subscribe(observer);
        return observer;
    }

    @Override
    public BaseObserver getRankingList(Map<String, Object> params, final IBaseRequestCallBack<PhBean> callBack) {
        // Uses the getRankingListOwner endpoint and parses a single PhBean, while
        // getRankingOtherList below uses the getRankingList endpoint and parses a list of them.
        Observable<Object> observable = api.getRankingListOwner(params);
        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onSuccess(Object o) {
                if(TextUtils.isEmpty(String.valueOf(o))||"null".equals(String.valueOf(o))){
                    callBack.requestError(new ApiException(""));
                }else {
                    String toJson = new Gson().toJson(o);
                    PhBean dataBean = new Gson().fromJson(toJson, PhBean.class);
                    callBack.requestSuccess(dataBean);
                }
            }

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
        };
        observable.subscribe(observer);
        return observer;
    }

    @Override
    public BaseObserver getRankingOtherList(Map<String, Object> params, final IBaseRequestCallBack<List<PhBean>> callBack) {
        Observable<Object> observable = api.getRankingList(params);
        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onSuccess(Object o) {
                if(TextUtils.isEmpty(String.valueOf(o))||"null".equals(String.valueOf(o))){
                    callBack.requestError(new ApiException(""));
                }else {
                    String toJson = new Gson().toJson(o);
                    // Same TypeToken pattern as the stand-aside list, giving a List of PhBean.
                    List<PhBean> dataBean = new Gson().fromJson(toJson, new TypeToken<List<PhBean>>() {
                    }.getType());
                    callBack.requestSuccess(dataBean);
                }
            }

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
        };
        observable.subscribe(observer);
        return observer;
    }

    @Override
    public BaseObserver myInvitedUserList(Map<String, Object> params, final IBaseRequestCallBack<MineInviteListBean> callBack) {
        Observable<Object> observable = api.myInvitedUserList(params);
        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onSuccess(Object o) {
                if(TextUtils.isEmpty(String.valueOf(o))||"null".equals(String.valueOf(o))){
                    callBack.requestError(new ApiException(""));
                }else {
                    String toJson = new Gson().toJson(o);
                    // Parsed as one MineInviteListBean object, not a list, unlike the two list
                    // requests above.
                    MineInviteListBean dataBean = new Gson().fromJson(toJson, MineInviteListBean.class);
                    callBack.requestSuccess(dataBean);
                }
            }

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
        };
        // As in every method here, the returned observer is what MineInvitePresenterImpl registers
        // through addObservable.
        observable.subscribe(observer);
        return observer;
    }
}
