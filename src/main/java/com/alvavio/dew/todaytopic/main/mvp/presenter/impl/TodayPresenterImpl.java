/*
 * Connects TodayModel to TodayView. Each method calls the model with a callback that sends data to
 * the view's matching success method and sends errors to the matching error method. Login prompts
 * pass through unchanged, and the observer the model returns goes to the base presenter's
 * addObservable. A list that ListUtils reports as empty is treated as an error, so the view's
 * success methods only get lists that passed that check.
 */
package com.alvavio.dew.todaytopic.main.mvp.presenter.impl;

import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BasePresenterImpl;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.base.utils.ListUtils;
import com.alvavio.dew.standaside.main.mvp.entity.StandAsideBannerBean;
import com.alvavio.dew.todaytopic.main.mvp.entity.DkBean;
import com.alvavio.dew.todaytopic.main.mvp.entity.TopicBean;
import com.alvavio.dew.todaytopic.main.mvp.model.TodayModel;
import com.alvavio.dew.todaytopic.main.mvp.presenter.TodayPresenter;
import com.alvavio.dew.todaytopic.main.mvp.ui.TodayView;

import java.util.List;
import java.util.Map;

public class TodayPresenterImpl extends BasePresenterImpl<TodayView> implements TodayPresenter {

    /**
     * Set by the constructor; the only source of data for the three requests.
     */
    private TodayModel model;

    public TodayPresenterImpl(TodayModel model) {
        this.model = model;

    }

    @Override
    public void getBanner(Map<String, Object> map) {
        addObservable(model.getBanner(map, new IBaseRequestCallBack<List<StandAsideBannerBean>>() {
            @Override
            public void requestSuccess(List<StandAsideBannerBean> data) {
                // An empty banner list goes to getBannerError with an empty-message ApiException,
                // so the view never builds a banner with no pages.
                if (ListUtils.isEmpty(data)) {
                    getViewRef().getBannerError(new ApiException(""));
                } else {
                    getViewRef().getBannerSuccess(data);
                }
            }

            @Override
            public void requestError(ApiException e) {

                getViewRef().getBannerError(e);

            }

            @Override
            public void gotoLogin() {
                // Login prompts are not tied to any one request, so all three callbacks forward
                // them to the same view methods.
                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }
        }));
    }

    @Override
    public void geDKList(Map<String, Object> map) {
        addObservable(model.getDkList(map, new IBaseRequestCallBack<List<DkBean>>() {
            @Override
            public void requestSuccess(List<DkBean> data) {
                // An empty DK list is reported the same way, through getDkListError.
                if (ListUtils.isEmpty(data)) {
                    getViewRef().getDkListError(new ApiException(""));
                } else {
                    getViewRef().getDkListSuccess(data);
                }
            }

            @Override
            public void requestError(ApiException e) {

                getViewRef().getDkListError(e);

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
    public void getHotList(Map<String, Object> map) {
        addObservable(model.getTodayList(map, new IBaseRequestCallBack<List<TopicBean>>() {
            @Override
            public void requestSuccess(List<TopicBean> data) {
                // An empty topic page is also an error, and the fragment's error handler then
                // steps pageIndex back. For example, an empty page 2 returns pageIndex to 1.
                if (ListUtils.isEmpty(data)) {
                    getViewRef().getHotListError(new ApiException(""));
                } else {
                    getViewRef().getHotListSuccess(data);
                }
            }

            @Override
            public void requestError(ApiException e) {

                getViewRef().getHotListError(e);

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
