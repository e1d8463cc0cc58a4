package com.alvavio.dew.main.mvp.model;

import com.alvavio.base.net.BaseObserver;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.dew.main.mvp.entity.VersionBean;

import java.util.Map;

/**
 * Model层提供数据
 */
public interface MainModel {

  /**
   * 腾讯云签名接口
   * @param map
   * @param callBack
   */
  BaseObserver TLSSigAPISign(Map<String, Object> map, IBaseRequestCallBack<String> callBack);

  /**
   * 获取最新版本信息
   * @param map
   * @param callBack
   */
  BaseObserver queryVersion(Map<String, Object> map, IBaseRequestCallBack<VersionBean> callBack);
}
