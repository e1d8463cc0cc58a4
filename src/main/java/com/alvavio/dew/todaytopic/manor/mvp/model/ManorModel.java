/*
 * Contract for the three 圈子 network calls: each takes request parameters and a callback, reports
 * its outcome through that callback, and returns the observer handling the call.
 */
package com.alvavio.dew.todaytopic.manor.mvp.model;

import com.alvavio.base.net.BaseObserver;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.dew.todaytopic.manor.mvp.entity.DKManorListBean;
import com.alvavio.dew.todaytopic.manor.mvp.entity.DkManorBannerBean;

import java.util.List;
import java.util.Map;

public interface ManorModel {

    BaseObserver getIndustryExpertName(Map<String, Object> params, IBaseRequestCallBack<List<DkManorBannerBean>> iBaseRequestCallBack);

    BaseObserver getExpertRanklist(Map<String, Object> params, IBaseRequestCallBack<List<DKManorListBean>> iBaseRequestCallBack);

    /**
     * The result reaches the callback as an untyped Object, unlike the two list calls.
     */
    BaseObserver attentionMark(Map<String, Object> params, IBaseRequestCallBack<Object> iBaseRequestCallBack);


}
