/*
 * Bridges ExpertModel to ExpertView. Each request method asks the model to start the call, hands
 * the returned observer to addObservable, and maps the four callback outcomes onto the matching
 * view methods through getViewRef(). Login redirects and login hints go to the same two view
 * methods for all three requests. Only the video-list path adds a rule of its own: a list that
 * ListUtils reports as empty counts as a failure.
 */
package com.alvavio.dew.todaytopic.expert.mvp.presenter.impl;

import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BasePresenterImpl;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.base.utils.ListUtils;
import com.alvavio.dew.todaytopic.expert.mvp.entity.DkVideoBean;
import com.alvavio.dew.todaytopic.expert.mvp.entity.ExpertBean;
import com.alvavio.dew.todaytopic.expert.mvp.model.ExpertModel;
import com.alvavio.dew.todaytopic.expert.mvp.presenter.ExpertPresenter;
import com.alvavio.dew.todaytopic.expert.mvp.ui.ExpertView;

import java.util.List;
import java.util.Map;

public class ExpertPresenterImpl extends BasePresenterImpl<ExpertView> implements ExpertPresenter {
    /**
     * Supplied through the constructor; every observer passed to addObservable comes from this
     * model.
     */
    private ExpertModel model;

    public ExpertPresenterImpl(ExpertModel model) {
        this.model = model;
    }

    @Override
    public void expertDetail(Map<String, Object> params) {
        addObservable(model.expertDetail(params, new IBaseRequestCallBack<ExpertBean>() {
            @Override
            public void requestSuccess(ExpertBean data) {
                getViewRef().expertDetailSuccess(data);
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().expertDetailError(e);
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
            public void requestSuccess(Object data) {
                getViewRef().attentionMarkSuccess(data);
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

    @Override
    public void getExpertVideoList(Map<String, Object> params) {
        addObservable(model.getExpertVideoList(params, new IBaseRequestCallBack<List<DkVideoBean>>() {
            @Override
            public void requestSuccess(List<DkVideoBean> data) {
                // An empty page comes back through getVideoListError with a blank ApiException.
                // The view's error path therefore handles both real errors and running out of
                // videos, and in DkVideoActivity that path also rolls back the page number.
                if (ListUtils.isEmpty(data)) {
                    getViewRef().getVideoListError(new ApiException(""));
                } else {
                    getViewRef().getVideoListSuccess(data);
                }
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().getVideoListError(e);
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
