/*
 * Callback contract the attention fragment implements: one success method and one error method for
 * each of two list queries, the stand-aside list and the attention list, with failures delivered
 * as ApiException.
 */
package com.alvavio.dew.mine.attention.mvp.ui;

import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BaseView;
import com.alvavio.dew.mine.attention.mvp.entity.AttentionDkBean;
import com.alvavio.dew.standaside.main.mvp.entity.StandAsideBean;

import java.util.List;

public interface AttentionView extends BaseView {

    void getStanAsideListSuccess(List<StandAsideBean> data);

    void getStanAsideListError(ApiException exception);

    void getAttentionDkSuccess(List<AttentionDkBean> data);

    void getAttentionDkError(ApiException exception);
}
