/*
 * Implements the expert news presenter by passing the request parameters to DkzxModel and turning
 * its callback into DkzxView calls. The subscription the model returns goes to addObservable, so
 * the base presenter keeps track of it. A success whose list ListUtils.isEmpty judges empty is
 * reported as an error, so the view gets a success call only with items.
 */
package com.alvavio.dew.todaytopic.dkzx.mvp.presenter.impl;

import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BasePresenterImpl;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.base.utils.ListUtils;
import com.alvavio.dew.todaytopic.dkzx.mvp.entity.DkDetailsZxBean;
import com.alvavio.dew.todaytopic.dkzx.mvp.model.DkzxModel;
import com.alvavio.dew.todaytopic.dkzx.mvp.presenter.DkzxPresenter;
import com.alvavio.dew.todaytopic.dkzx.mvp.ui.DkzxView;

import java.util.List;
import java.util.Map;

public class DkzxPresenterImpl extends BasePresenterImpl<DkzxView> implements DkzxPresenter {

    /**
     * Data source supplied through the constructor; every list request goes through it.
     */
    private DkzxModel model;

    public DkzxPresenterImpl(DkzxModel model) {
        this.model = model;
    }

    @Override
    public void getExpertNewsList(Map<String, Object> params) {
        addObservable(model.getExpertNewsList(params, new IBaseRequestCallBack<List<DkDetailsZxBean>>() {
            @Override
            public void requestSuccess(List<DkDetailsZxBean> entity) {
                // An empty result takes the activity's error path, which also steps back its page
                // counter after a failed load-more.
                if (ListUtils.isEmpty(entity)) {
                    getViewRef().getExpertNewsListError(new ApiException(""));
                } else {
                    getViewRef().getExpertNewsListSuccess(entity);
                }
            }

            @Override
            public void requestError(ApiException exception) {
                getViewRef().getExpertNewsListError(exception);
            }

            // Login prompts from the request layer are passed on to the view unchanged.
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
