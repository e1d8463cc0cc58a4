/*
 * Declares the data-source contract for the stand-aside screen: each method starts a request with
 * the given parameter map, reports the outcome through the callback, and returns the observer
 * subscribed to that request.
 */
package com.alvavio.dew.standaside.main.mvp.model;

import com.alvavio.base.net.BaseObserver;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.dew.standaside.main.mvp.entity.StandAsideBannerBean;
import com.alvavio.dew.standaside.main.mvp.entity.StandAsideBean;

import java.util.List;
import java.util.Map;

public interface StandAsideListModel {
    BaseObserver getBanner(Map<String, Object> map, IBaseRequestCallBack<List<StandAsideBannerBean>> callback);

    BaseObserver getStanAsideList(Map<String, Object> map, IBaseRequestCallBack<List<StandAsideBean>> callback);
}
