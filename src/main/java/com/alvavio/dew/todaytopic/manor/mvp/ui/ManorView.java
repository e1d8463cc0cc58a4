/*
 * Callbacks a manor screen implements to receive the outcome of three requests: the banner list,
 * the expert ranking list and an attention mark. Each request has one success method and one
 * method that takes the ApiException on failure.
 */
package com.alvavio.dew.todaytopic.manor.mvp.ui;

import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BaseView;
import com.alvavio.dew.todaytopic.manor.mvp.entity.DKManorListBean;
import com.alvavio.dew.todaytopic.manor.mvp.entity.DkManorBannerBean;

import java.util.List;

public interface ManorView extends BaseView {

    void getIndustryExpertNameSuccess(List<DkManorBannerBean> map);
    void getIndustryExpertNameError(ApiException error);


    void getExpertRanklistSuccess(List<DKManorListBean> map);
    void getExpertRanklistError(ApiException error);

    void attentionMarkSuccess(Object map);
    void attentionMarkError(ApiException error);
}
