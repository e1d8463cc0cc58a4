/*
 * Presenter that starts each 圈子 request through ManorModel and routes the callback outcome to the
 * attached ManorView. Each method registers the observer the model returns with addObservable from
 * the base class, and its anonymous callback maps success, error and both login signals onto the
 * matching view methods. The banner request is the only one that treats an empty list as a
 * failure.
 */
package com.alvavio.dew.todaytopic.manor.mvp.presenter.impl;

import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BasePresenterImpl;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.base.utils.ListUtils;
import com.alvavio.dew.todaytopic.manor.mvp.entity.DKManorListBean;
import com.alvavio.dew.todaytopic.manor.mvp.entity.DkManorBannerBean;
import com.alvavio.dew.todaytopic.manor.mvp.model.ManorModel;
import com.alvavio.dew.todaytopic.manor.mvp.presenter.ManorPresenter;
import com.alvavio.dew.todaytopic.manor.mvp.ui.ManorView;

import java.util.List;
import java.util.Map;

public class ManorPresenterImpl extends BasePresenterImpl<ManorView> implements ManorPresenter{

    /**
     * Supplied through the constructor by ManorModule; all network work goes through it.
     */
    private ManorModel model;

    public ManorPresenterImpl(ManorModel model) {
        this.model = model;
    }

    @Override
    public void getIndustryExpertName(Map<String, Object> params) {
        // The model subscribes before returning, so the observer is already subscribed when
        // addObservable receives it.
        addObservable(model.getIndustryExpertName(params, new IBaseRequestCallBack<List<DkManorBannerBean>>() {
            @Override
            public void requestSuccess(List<DkManorBannerBean> dkManorBannerBeans) {
                // The model already turns null or empty payloads into errors, but a "[]" payload
                // arrives as an empty list; it is reported here as an error with an empty message.
                if(ListUtils.isEmpty(dkManorBannerBeans)){
                    getViewRef().getIndustryExpertNameError(new ApiException(""));
                }else {
                    getViewRef().getIndustryExpertNameSuccess(dkManorBannerBeans);
                }
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().getIndustryExpertNameError(e);
            }

            @Override
            public void gotoLogin() {
                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }
        }));
    }

    @Override
    public void getExpertRanklist(Map<String, Object> params) {
        addObservable(model.getExpertRanklist(params, new IBaseRequestCallBack<List<DKManorListBean>>() {
            @Override
            public void requestSuccess(List<DKManorListBean> dkManorListBeans) {
                // Passed on even when empty, so the view's success handler has to cope with an
                // empty rank list.
                getViewRef().getExpertRanklistSuccess(dkManorListBeans);
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().getExpertRanklistError(e);
            }

            @Override
            public void gotoLogin() {
                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }
        }));
    }

    @Override
    public void attentionMark(Map<String, Object> params) {
        addObservable(model.attentionMark(params, new IBaseRequestCallBack<Object>() {
            @Override
            public void requestSuccess(Object o) {
                // The raw untyped result goes to the view unchanged.
                getViewRef().attentionMarkSuccess(o);
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().attentionMarkError(e);
            }

            @Override
            public void gotoLogin() {
                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }
        }));
    }
}
