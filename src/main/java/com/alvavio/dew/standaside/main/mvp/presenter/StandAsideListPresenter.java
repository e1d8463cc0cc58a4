/*
 * Declares the calls the stand-aside view makes on its presenter; each takes the request parameter
 * map and answers through StandAsideView.
 */
package com.alvavio.dew.standaside.main.mvp.presenter;

import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.dew.standaside.main.mvp.StandAsideView;

import java.util.Map;

public interface StandAsideListPresenter extends BasePresenter<StandAsideView> {
    void getBanner(Map<String, Object> map);

    void getStanAsideList(Map<String, Object> map);
}
