/*
 * View-facing contract for the expert screens: it attaches to an ExpertView and starts the three
 * model requests, each driven only by a parameter map.
 */
package com.alvavio.dew.todaytopic.expert.mvp.presenter;

import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.dew.todaytopic.expert.mvp.ui.ExpertView;

import java.util.Map;

public interface ExpertPresenter extends BasePresenter<ExpertView> {

    void expertDetail(Map<String, Object> params);
    void attentionMark(Map<String, Object> params);
    void getExpertVideoList(Map<String, Object> params);
}
