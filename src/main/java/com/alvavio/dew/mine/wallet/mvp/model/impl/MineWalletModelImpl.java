/*
 * Runs each wallet request by taking an Observable from NetworkAPI, subscribing a NormalObserver
 * to it, and returning that observer. On success the untyped payload is rejected if it prints as
 * empty or "null". Otherwise Gson serializes it to JSON and parses it into the bean the callback
 * expects. Errors and the two login signals are passed to the callback as they are. queryPayResult
 * is the one call that skips both the emptiness check and the conversion.
 */
package com.alvavio.dew.mine.wallet.mvp.model.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.alvavio.base.exception.ApiException;
import com.alvavio.base.net.BaseObserver;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.base.net.NormalObserver;
import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.mine.wallet.mvp.entity.CreateOrderBean;
import com.alvavio.dew.mine.wallet.mvp.entity.WalletRecordBean;
import com.alvavio.dew.mine.wallet.mvp.entity.WalletmyBean;
import com.alvavio.dew.mine.wallet.mvp.entity.WxSignBean;
import com.alvavio.dew.mine.wallet.mvp.model.MineWalletModel;

import io.reactivex.Observable;

import java.util.Map;

public class MineWalletModelImpl implements MineWalletModel {

    /**
     * Source of every request Observable; set once in the constructor.
     */
    private NetworkAPI api;

    public MineWalletModelImpl(NetworkAPI api) {
        this.api = api;
    }

    @Override
    public BaseObserver getPriceByNo(Map<String, Object> params, final IBaseRequestCallBack<WalletmyBean> callBack) {

        Observable<Object> observable = api.getPriceByNo(params);
        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onSuccess(Object data) {
                // String.valueOf(null) yields "null", so a null payload fails the second test and
                // an empty string fails the first. Either way the callback gets an ApiException
                // with an empty message instead of requestSuccess.
                if (TextUtils.isEmpty(String.valueOf(data)) || "null".equals(String.valueOf(data))) {
                    callBack.requestError(new ApiException(""));
                    return;
                }
                // The payload arrives as a plain Object, so it is written back to JSON and read
                // again to get a typed WalletmyBean. Keys with no matching field are dropped, and
                // missing keys leave fields at their defaults.
                String json = new Gson().toJson(data);
                WalletmyBean walletDetailBean = new Gson().fromJson(json, WalletmyBean.class);
                callBack.requestSuccess(walletDetailBean);
            }

            @Override
            protected void onError(ApiException e) {
                callBack.requestError(e);
            }

            // Login prompts from NormalObserver go to the callback unchanged; every method here
            // forwards them the same way.
            @Override
            protected void onGoLogin() {
                callBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callBack.onHintLogin();
            }

        };
        // Subscribing here starts the request before the method returns; the returned observer is
        // what the presenter registers to track this request.
        observable.subscribe(observer);
        return observer;
    }

    @Override
    public BaseObserver WalletList(Map<String, Object> params, final IBaseRequestCallBack<WalletRecordBean> callBack) {

        Observable<Object> observable = api.WalletList(params);
        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onSuccess(Object data) {
                // Same empty/"null" guard as getPriceByNo. A payload that parses but has no rows
                // still reaches requestSuccess and is filtered by the presenter.
                if (TextUtils.isEmpty(String.valueOf(data)) || "null".equals(String.valueOf(data))) {
                    callBack.requestError(new ApiException(""));
                    return;
                }
                String json = new Gson().toJson(data);
                WalletRecordBean walletDetailBean = new Gson().fromJson(json, WalletRecordBean.class);
                callBack.requestSuccess(walletDetailBean);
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
    public BaseObserver createUnifiedOrder(Map<String, Object> params, final IBaseRequestCallBack<CreateOrderBean> callBack) {

        Observable<Object> observable = api.createUnifiedOrder(params);
        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onSuccess(Object data) {
                // Same empty/"null" guard; an order response that fails it is reported as an
                // error, never as a default-filled CreateOrderBean.
                if (TextUtils.isEmpty(String.valueOf(data)) || "null".equals(String.valueOf(data))) {
                    callBack.requestError(new ApiException(""));
                    return;
                }
                String json = new Gson().toJson(data);
                CreateOrderBean createOrderBean = new Gson().fromJson(json, CreateOrderBean.class);
                callBack.requestSuccess(createOrderBean);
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
    public BaseObserver generateSignature(Map<String, Object> params, final IBaseRequestCallBack<WxSignBean> callBack) {

        Observable<Object> observable = api.generateSignature(params);
        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onSuccess(Object data) {
                if (TextUtils.isEmpty(String.valueOf(data)) || "null".equals(String.valueOf(data))) {
                    callBack.requestError(new ApiException(""));
                    return;
                }
                String json = new Gson().toJson(data);
                // Parsed through the same JSON round trip as the other beans, so missing keys
                // leave WxSignBean fields at their defaults.
                WxSignBean wxSignBean = new Gson().fromJson(json, WxSignBean.class);
                callBack.requestSuccess(wxSignBean);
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
    public BaseObserver queryPayResult(Map<String, Object> params, final IBaseRequestCallBack<Object> callBack) {


        Observable<Object> observable = api.queryPayResult(params);
        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onSuccess(Object data) {
                // There is no emptiness check or conversion here. Whatever NormalObserver hands
                // over goes straight to requestSuccess, so the receiver must handle its shape
                // itself.
                callBack.requestSuccess(data);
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
}
