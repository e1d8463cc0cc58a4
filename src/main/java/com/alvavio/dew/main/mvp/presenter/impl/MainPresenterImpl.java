/*
 * Presenter for the main screen: each request calls the matching MainModel method with a callback
 * that forwards every outcome to the view returned by getViewRef(), and passes the returned
 * observer to addObservable from BasePresenterImpl. A view therefore has to be attached before any
 * callback fires, since each one calls straight into getViewRef().
 */
package com.alvavio.dew.main.mvp.presenter.impl;

import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BasePresenterImpl;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.dew.main.MainView;
import com.alvavio.dew.main.mvp.entity.VersionBean;
import com.alvavio.dew.main.mvp.model.MainModel;
import com.alvavio.dew.main.mvp.presenter.MainPresenter;

import java.util.Map;

/**
 * Presenter层实现
 */
public class MainPresenterImpl extends BasePresenterImpl<MainView>
    implements MainPresenter {

  private MainModel model;

  public MainPresenterImpl(MainModel model) {
    this.model = model;
  }

  /**
   * 腾讯云签名接口
   * @param map
   */
  @Override
  public void TLSSigAPISign(Map<String, Object> map) {
    // Login prompts go to the view's shared login handlers, while success and error go to the
    // sign-specific view methods.
    addObservable(model.TLSSigAPISign(map,new IBaseRequestCallBack<String>() {
      @Override
      public void gotoLogin() {
        getViewRef().gotoLogin();
      }

      @Override
      public void onHintLogin() {
        getViewRef().onHintLogin();
      }

      @Override
      public void requestSuccess(String t) {
        getViewRef().TLSSigAPISignSuccess(t);
      }

      @Override
      public void requestError(ApiException e) {
        getViewRef().TLSSigAPISignError(e);
      }
    }));
  }

  /**
   * 获取最新版本信息
   * @param map
   */
  @Override
  public void queryVersion(Map<String, Object> map) {
    // Same routing as TLSSigAPISign, except that success carries the parsed VersionBean to
    // queryVersionSuccess.
    addObservable(model.queryVersion(map, new IBaseRequestCallBack<VersionBean>() {
      @Override
      public void gotoLogin() {
        getViewRef().gotoLogin();
      }

      @Override
      public void onHintLogin() {
        getViewRef().onHintLogin();
      }

      @Override
      public void requestSuccess(VersionBean t) {
        getViewRef().queryVersionSuccess(t);
      }

      @Override
      public void requestError(ApiException e) {
        getViewRef().queryVersionError(e);
      }
    }));
  }
}
