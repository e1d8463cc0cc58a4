/*
 * Declares the presenter contract for the expert news screen: one paged list request driven by a
 * parameter map.
 */
package com.alvavio.dew.todaytopic.dkzx.mvp.presenter;

import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.dew.todaytopic.dkzx.mvp.ui.DkzxView;

import java.util.Map;

public interface DkzxPresenter extends BasePresenter<DkzxView> {
    /**
     * 获取大咖最新动态列表
     */
    void getExpertNewsList(Map<String, Object> params);
}
