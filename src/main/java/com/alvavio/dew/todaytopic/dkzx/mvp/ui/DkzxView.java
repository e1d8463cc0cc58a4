/*
 * Callbacks the expert news presenter uses to report a loaded page, or a failed or empty request,
 * to the screen.
 */
package com.alvavio.dew.todaytopic.dkzx.mvp.ui;

import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BaseView;
import com.alvavio.dew.todaytopic.dkzx.mvp.entity.DkDetailsZxBean;

import java.util.List;

public interface DkzxView extends BaseView {

    /**
     * 获取大咖最新动态列表
     */
    void getExpertNewsListSuccess(List<DkDetailsZxBean> beans);
    void getExpertNewsListError(ApiException exception);
}
