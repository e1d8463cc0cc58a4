/*
 * Declares the presenter calls for the topic screen, one per request; each passes its query map on
 * to the model.
 */
package com.alvavio.dew.todaytopic.main.mvp.presenter;

import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.dew.todaytopic.main.mvp.ui.TodayView;

import java.util.Map;

public interface TodayPresenter extends BasePresenter<TodayView> {
    public void getBanner(Map<String, Object> map);

    public void geDKList(Map<String, Object> map);

    public void getHotList(Map<String, Object> map);
}
