package com.alvavio.dew.main.mvp.presenter;

import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.dew.main.MainView;

import java.util.Map;

/**
 * Presenter层接口
 */
public interface MainPresenter extends BasePresenter<MainView> {


  /**
   * 腾讯云签名接口
   * @param map
   */
  void TLSSigAPISign(Map<String, Object> map);

  /**
   * 获取最新版本信息
   * @param map
   */
  void queryVersion(Map<String, Object> map);
}
