/*
 * Contract for the expert screens' data layer: three network calls that each take a parameter map
 * and a typed callback, and return the BaseObserver carrying the request so the caller can keep
 * hold of it.
 */
package com.alvavio.dew.todaytopic.expert.mvp.model;

import com.alvavio.base.net.BaseObserver;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.dew.todaytopic.expert.mvp.entity.DkVideoBean;
import com.alvavio.dew.todaytopic.expert.mvp.entity.ExpertBean;

import java.util.List;
import java.util.Map;

public interface ExpertModel {

    BaseObserver expertDetail(Map<String, Object> params, IBaseRequestCallBack<ExpertBean> callback);
    BaseObserver attentionMark(Map<String, Object> params, IBaseRequestCallBack<Object> callback);
    BaseObserver getExpertVideoList(Map<String, Object> params, IBaseRequestCallBack<List<DkVideoBean>> callback);

}
