/*
 * Declares the three settings requests. Each takes its request parameters as a map, reports the
 * outcome through the given callback and returns the observer it subscribed. Only HaveBind
 * delivers a typed HaveBindCodeBean.
 */
package com.alvavio.dew.mine.set.mvp.model;

import com.alvavio.base.net.BaseObserver;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.dew.mine.set.mvp.entity.HaveBindCodeBean;

import java.util.Map;

public interface MineSetModel {
    BaseObserver BindCode(Map<String, Object> map, IBaseRequestCallBack<Object> iBaseRequestCallBack);
    BaseObserver HaveBind(Map<String, Object> map, IBaseRequestCallBack<HaveBindCodeBean> iBaseRequestCallBack);
    BaseObserver userLogOut(Map<String, Object> map, IBaseRequestCallBack<Object> iBaseRequestCallBack);
}
