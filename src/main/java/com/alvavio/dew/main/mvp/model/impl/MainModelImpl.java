/*
 * Model side of the main screen: each method asks NetworkAPI for an Observable, subscribes a
 * NormalObserver that routes login, error and success events to the caller's IBaseRequestCallBack,
 * and returns that observer. A success whose text form is empty or "null" is reported as an error
 * instead. queryVersion also turns the raw result into a VersionBean through a Gson round trip.
 */
package com.alvavio.dew.main.mvp.model.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.alvavio.base.exception.ApiException;
import com.alvavio.base.net.BaseObserver;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.base.net.NormalObserver;
import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.main.mvp.entity.VersionBean;
import com.alvavio.dew.main.mvp.model.MainModel;

import io.reactivex.Observable;

import java.util.Map;

public class MainModelImpl implements MainModel {
  /**
   * Set once through the constructor; both requests go through it.
   */
  private NetworkAPI api;

  public MainModelImpl(NetworkAPI api) {
    this.api = api;
  }

  /**
   * 腾讯云签名接口
   * @param map
   * @param callBack
   */
  @Override
  public BaseObserver TLSSigAPISign(Map<String, Object> map, IBaseRequestCallBack<String> callBack) {
    Observable<Object> observable = api.TLSSigAPISign(map);
    NormalObserver<Object> observer = new NormalObserver<Object>() {
      @Override
      protected void onGoLogin() {
        callBack.gotoLogin();
      }

      @Override
      protected void onHintLogin() {
        callBack.onHintLogin();
      }

      @Override
      protected void onError(ApiException e) {
        callBack.requestError(e);
      }

      @Override
      protected void onSuccess(Object result) {
        // String.valueOf turns a null result into the text "null", so a null emission lands in the
        // else branch and reaches requestError with an empty-message ApiException.
        if (!TextUtils.isEmpty(String.valueOf(result)) && !"null".equals(String.valueOf(result))) {
          callBack.requestSuccess(String.valueOf(result));
        } else {
          callBack.requestError(new ApiException(""));
        }

      }
    };
    // Subscription happens here, before the observer is handed back to the caller as the handle
    // for this request.
    observable.subscribe(observer);
    return observer;
  }

  /**
   * 获取最新版本信息
   * @param map
   * @param callBack
   */
  @Override
  public BaseObserver queryVersion(Map<String, Object> map, IBaseRequestCallBack<VersionBean> callBack) {
    Observable<Object> observable = api.queryVersion(map);
    NormalObserver<Object> observer = new NormalObserver<Object>() {
      @Override
      protected void onGoLogin() {
        callBack.gotoLogin();
      }

      @Override
      protected void onHintLogin() {
        callBack.onHintLogin();
      }

      @Override
      protected void onError(ApiException e) {
        callBack.requestError(e);
      }

      @Override
      protected void onSuccess(Object result) {
        if (!TextUtils.isEmpty(String.valueOf(result)) && !"null".equals(String.valueOf(result))) {
          // The result arrives untyped, so it is written back out as JSON and re-parsed as a
          // VersionBean; fields absent from that JSON are not set by Gson.
          String json = new Gson().toJson(result);
          VersionBean version = new Gson().fromJson(json,VersionBean.class);
          callBack.requestSuccess(version);
        } else {
          callBack.requestError(new ApiException(""));
        }

      }
    };
    observable.subscribe(observer);
    return observer;
  }
}
