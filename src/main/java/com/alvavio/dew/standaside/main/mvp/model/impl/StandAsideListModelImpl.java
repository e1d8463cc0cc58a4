/*
 * Implements the model by calling NetworkAPI, then turning each untyped response into a typed list
 * for the caller's callback. Both methods take the same path: get the Observable, build a
 * NormalObserver whose four hooks forward errors, login redirects, login hints and successes to
 * the callback, subscribe it, and return it. On success the data is first checked for a null or
 * empty value and then re-parsed through a Gson round trip.
 */
package com.alvavio.dew.standaside.main.mvp.model.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvavio.base.exception.ApiException;
import com.alvavio.base.net.BaseObserver;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.base.net.NormalObserver;
import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.standaside.main.mvp.entity.StandAsideBannerBean;
import com.alvavio.dew.standaside.main.mvp.entity.StandAsideBean;
import com.alvavio.dew.standaside.main.mvp.model.StandAsideListModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class StandAsideListModelImpl implements StandAsideListModel {
    private NetworkAPI api;

    public StandAsideListModelImpl(NetworkAPI api) {
        this.api = api;
    }


    @Override
    public BaseObserver getBanner(Map<String, Object> map, final IBaseRequestCallBack<List<StandAsideBannerBean>> callback) {
        Observable<Object> observable = api.getBanner(map);

        BaseObserver o = new NormalObserver<Object>() {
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

            @Override
            protected void onSuccess(Object result) {
                // String.valueOf turns a null result into the text "null", so this check catches
                // both a null body and one that prints as empty; either is reported as an error
                // with a blank message rather than passed on as data.
                if (TextUtils.isEmpty(String.valueOf(result)) || "null".equals(String.valueOf(result))) {
                    callback.requestError(new ApiException(""));
                } else {
                    // The response arrives as Object, so it is serialised back to JSON and parsed
                    // again with a TypeToken to get a List<StandAsideBannerBean>; a new Gson is
                    // built on each call.
                    String objStr = new Gson().toJson(result);
                    List<StandAsideBannerBean> file = new Gson().fromJson(objStr, new TypeToken<List<StandAsideBannerBean>>() {
                    }.getType());
                    callback.requestSuccess(file);
                }
            }
        };

        // Subscribing starts the request; the same observer is returned so the presenter can
        // register it.
        observable.subscribe(o);
        return o;
    }

    @Override
    public BaseObserver getStanAsideList(Map<String, Object> map, final IBaseRequestCallBack<List<StandAsideBean>> callback) {
        Observable<Object> observable = api.getStandAsideList(map);
        BaseObserver o = new NormalObserver<Object>() {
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

            @Override
            protected void onSuccess(Object result) {
                // Same null/empty guard and Gson round trip as the banner request, here yielding
                // StandAsideBean items.
                if (TextUtils.isEmpty(String.valueOf(result)) || "null".equals(String.valueOf(result))) {
                    callback.requestError(new ApiException(""));
                } else {
                    String objStr = new Gson().toJson(result);
                    List<StandAsideBean> file = new Gson().fromJson(objStr, new TypeToken<List<StandAsideBean>>() {
                    }.getType());
                    callback.requestSuccess(file);
                }
            }
        };
        observable.subscribe(o);
        return o;
    }
}
