/*
 * Implements the income model on top of NetworkAPI. Each method gets an Observable from the API
 * and wraps the callback in a NormalObserver that forwards error, login-required and login-hint
 * events unchanged. It then subscribes that observer and returns it to the caller. Only
 * getMyIncome reshapes the payload, turning the untyped response into a list of IncomeBean; the
 * other two pass the raw object straight through. Apart from the API reference no state is kept
 * between calls.
 */
package com.alvavio.dew.mine.income.mvp.model.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvavio.base.exception.ApiException;
import com.alvavio.base.net.BaseObserver;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.base.net.NormalObserver;
import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.mine.income.mvp.entity.IncomeBean;
import com.alvavio.dew.mine.income.mvp.model.MyIncomeModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class MyIncomeModelImpl implements MyIncomeModel {

    private NetworkAPI api;

    public MyIncomeModelImpl(NetworkAPI api) {

        this.api = api;
    }


    @Override
    public BaseObserver getMyIncome(Map<String, Object> pamas, IBaseRequestCallBack<List<IncomeBean>> incomeCallBack) {
        // The parameter map goes to the API untouched; the caller decides which keys it holds.
        Observable<Object> observable = api.myIncome(pamas);

        final NormalObserver baseObserver = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                incomeCallBack.requestError(e);
            }

            @Override
            protected void onGoLogin() {
                incomeCallBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                incomeCallBack.onHintLogin();
            }

            @Override
            protected void onSuccess(Object jsonBean) {
                // Catches both a null body and an empty one, because String.valueOf(null) yields
                // the text null, which the second check rejects.
                if (
                        !TextUtils.isEmpty(String.valueOf(jsonBean))
                        && !"null".equals(String.valueOf(jsonBean))
                        ) {
                    // Writing the untyped body back to JSON and reading it with a List<IncomeBean>
                    // TypeToken turns whatever generic structure arrived into typed beans; a body
                    // that is not a JSON array makes Gson's fromJson throw here.
                    String json = new Gson().toJson(jsonBean);
                    List<IncomeBean> beanList = new Gson().fromJson(json, new TypeToken<List<IncomeBean>>() {
                    }.getType());
                    incomeCallBack.requestSuccess(beanList);
                } else {
                    // An empty body is reported as an error with an empty message, not as a
                    // success with no items.
                    incomeCallBack.requestError(new ApiException(""));

                }
            }
        };
        // Subscribing starts the request; the same observer is returned so the presenter can
        // register it.
        observable.subscribe(baseObserver);
        return baseObserver;
    }

    @Override
    public BaseObserver getTopicCash(Map<String, Object> pamas, IBaseRequestCallBack<Object> cashBeanCallBack) {
        Observable<Object> observable = api.getTopicCash(pamas);

        final NormalObserver baseObserver = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                cashBeanCallBack.requestError(e);
            }

            @Override
            protected void onGoLogin() {
                cashBeanCallBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                cashBeanCallBack.onHintLogin();
            }

            @Override
            protected void onSuccess(Object jsonBean) {
                // The response is handed on as it came, with none of the emptiness checks that
                // getMyIncome makes.
                cashBeanCallBack.requestSuccess(jsonBean);
            }
        };
        observable.subscribe(baseObserver);
        return baseObserver;
    }

    @Override
    public BaseObserver getDhdb(Map<String, Object> pamas, IBaseRequestCallBack<Object> cashBeanCallBack) {
        // Same pattern as getTopicCash, but against api.getDhDb; MineDhActivity uses it to submit
        // the chosen amount.
        Observable<Object> observable = api.getDhDb(pamas);

        final NormalObserver baseObserver = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                cashBeanCallBack.requestError(e);
            }

            @Override
            protected void onGoLogin() {
                cashBeanCallBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                cashBeanCallBack.onHintLogin();
            }

            @Override
            protected void onSuccess(Object jsonBean) {
                cashBeanCallBack.requestSuccess(jsonBean);
            }
        };
        observable.subscribe(baseObserver);
        return baseObserver;
    }


}
