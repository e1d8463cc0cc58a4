/*
 * Declares the data layer for the topic screen: three requests that each take a query map and a
 * typed callback, start the call, and return the observer so the caller can keep track of it.
 */
package com.alvavio.dew.todaytopic.main.mvp.model;

import com.alvavio.base.net.BaseObserver;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.dew.standaside.main.mvp.entity.StandAsideBannerBean;
import com.alvavio.dew.todaytopic.main.mvp.entity.DkBean;
import com.alvavio.dew.todaytopic.main.mvp.entity.TopicBean;

import java.util.List;
import java.util.Map;

public interface TodayModel {
    BaseObserver getBanner(Map<String, Object> map, IBaseRequestCallBack<List<StandAsideBannerBean>> callBack);

    BaseObserver getDkList(Map<String, Object> map, IBaseRequestCallBack<List<DkBean>> callBack);

    BaseObserver getTodayList(Map<String, Object> map, IBaseRequestCallBack<List<TopicBean>> callBack);

}
