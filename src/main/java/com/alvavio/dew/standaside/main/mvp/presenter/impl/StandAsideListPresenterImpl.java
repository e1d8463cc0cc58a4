/*
 * Links the model to StandAsideView: each method passes the parameter map to the model with a
 * callback that routes results to the matching view method, then registers the returned observer
 * through addObservable. An empty list on success is turned into a failure, so the view's error
 * handlers see both request errors and empty data. Login redirects and login hints go to the same
 * two view methods for both requests.
 */
package com.alvavio.dew.standaside.main.mvp.presenter.impl;

import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BasePresenterImpl;
import com.alvavio.base.net.BaseObserver;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.base.utils.ListUtils;
import com.alvavio.dew.standaside.main.mvp.StandAsideView;
import com.alvavio.dew.standaside.main.mvp.entity.StandAsideBannerBean;
import com.alvavio.dew.standaside.main.mvp.entity.StandAsideBean;
import com.alvavio.dew.standaside.main.mvp.model.StandAsideListModel;
import com.alvavio.dew.standaside.main.mvp.presenter.StandAsideListPresenter;

import java.util.List;
import java.util.Map;

public class StandAsideListPresenterImpl  extends BasePresenterImpl<StandAsideView> implements StandAsideListPresenter {
    private StandAsideListModel model;

    public StandAsideListPresenterImpl(StandAsideListModel model) {
        this.model = model;
    }

    @Override
    public void getBanner(final Map<String, Object> map) {
        BaseObserver baseObserver = model.getBanner(map, new IBaseRequestCallBack<List<StandAsideBannerBean>>() {


            @Override
            public void requestSuccess(List<StandAsideBannerBean> o) {
                // An empty list is reported through getBannerError with a blank-message
                // ApiException instead of reaching getBannerSuccess.
                if(ListUtils.isEmpty(o)){
                    getViewRef().getBannerError(new ApiException(""));
                }else {
                    getViewRef().getBannerSuccess(o);
                }
            }

            @Override
            public void requestError(ApiException ex) {
                getViewRef().getBannerError(ex);
            }

            @Override
            public void gotoLogin() {
                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }
        });
        // The model has already subscribed this observer; addObservable lets the base presenter
        // keep a reference to the running request.
        addObservable(baseObserver);
    }

    @Override
    public void getStanAsideList(final Map<String, Object> map) {
        BaseObserver baseObserver = model.getStanAsideList(map, new IBaseRequestCallBack<List<StandAsideBean>>(){


            @Override
            public void requestSuccess(List<StandAsideBean> o) {
                // As with banners, an empty page becomes getStanAsideListError, which is where the
                // fragment steps its page index back.
                if(ListUtils.isEmpty(o)){
                    getViewRef().getStanAsideListError(new ApiException(""));
                }else{
                    getViewRef().getStanAsideListSuccess(o);
                }
            }

            @Override
            public void requestError(ApiException ex) {
                getViewRef().getStanAsideListError(ex);
            }

            @Override
            public void gotoLogin() {
                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }
        });
        addObservable(baseObserver);
    }
}
