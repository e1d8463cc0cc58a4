/*
 * Callbacks through which the expert screen learns request results: expert details, marking
 * attention and the video list each get a success method with data and an error method taking an
 * ApiException.
 */
package com.alvavio.dew.todaytopic.expert.mvp.ui;

import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BaseView;
import com.alvavio.dew.todaytopic.expert.mvp.entity.DkVideoBean;
import com.alvavio.dew.todaytopic.expert.mvp.entity.ExpertBean;

import java.util.List;

public interface ExpertView extends BaseView{
    /* 大咖详情 */
    void expertDetailSuccess(ExpertBean result);
    void expertDetailError(ApiException e);
    /* 点击关注大咖 */
    void attentionMarkSuccess(Object result);
    void attentionMarkError(ApiException e);
    /* 大咖视频列表 */
    void getVideoListSuccess(List<DkVideoBean> beanList);
    void getVideoListError(ApiException e);
}
