/*
 * Declares the callbacks the presenter uses to hand results to the screen, with a success and an
 * error method for each request; TodayPresenterImpl also sends empty result lists to the error
 * method.
 */
package com.alvavio.dew.todaytopic.main.mvp.ui;

import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BaseView;
import com.alvavio.dew.standaside.main.mvp.entity.StandAsideBannerBean;
import com.alvavio.dew.todaytopic.main.mvp.entity.DkBean;
import com.alvavio.dew.todaytopic.main.mvp.entity.TopicBean;

import java.util.List;

public interface TodayView extends BaseView {
    public void getBannerSuccess(List<StandAsideBannerBean> bannerList);

    public void getBannerError(ApiException e);

    public void getDkListSuccess(List<DkBean> dkBeanList);

    public void getDkListError(ApiException e);

    public void getHotListSuccess(List<TopicBean> topicBeanList);

    public void getHotListError(ApiException e);
}
