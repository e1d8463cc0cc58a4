/*
 * Callbacks for two requests, the banner list and the stand-aside list. Each request has a success
 * callback that takes the returned list and an error callback that takes an ApiException.
 */
package com.alvavio.dew.standaside.main.mvp;

import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BaseView;
import com.alvavio.dew.standaside.main.mvp.entity.StandAsideBannerBean;
import com.alvavio.dew.standaside.main.mvp.entity.StandAsideBean;

import java.util.List;

public interface StandAsideView extends BaseView {
    void getBannerSuccess(List<StandAsideBannerBean> beanList);

    void getBannerError(ApiException apiException);

    void getStanAsideListSuccess(List<StandAsideBean> beanList);

    void getStanAsideListError(ApiException apiException);
}
