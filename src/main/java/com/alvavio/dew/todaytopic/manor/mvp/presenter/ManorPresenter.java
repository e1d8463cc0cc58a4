/*
 * Presenter contract for the 圈子 screen, bound to a ManorView; each method starts one request with
 * the given parameters and reports the outcome back to the view.
 */
package com.alvavio.dew.todaytopic.manor.mvp.presenter;

import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.dew.todaytopic.manor.mvp.ui.ManorView;

import java.util.Map;

/**
 * 圈子
 */

public interface ManorPresenter extends BasePresenter<ManorView> {

    void getIndustryExpertName(Map<String, Object> params);

    void getExpertRanklist(Map<String, Object> params);

    void attentionMark(Map<String, Object> params);
}
