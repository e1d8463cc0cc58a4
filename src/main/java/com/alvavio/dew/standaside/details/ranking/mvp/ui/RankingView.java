/*
 * Callbacks that the ranking screen implements for three requests: article details, the ranking
 * list and the rank money data. Each request has a success method carrying its parsed bean and an
 * error method carrying an ApiException.
 */
package com.alvavio.dew.standaside.details.ranking.mvp.ui;

import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BaseView;
import com.alvavio.dew.standaside.details.ranking.mvp.entity.ArticDetailsBean;
import com.alvavio.dew.standaside.details.ranking.mvp.entity.RankMoneyBean;
import com.alvavio.dew.standaside.details.ranking.mvp.entity.RankingBean;

import java.util.List;

public interface RankingView extends BaseView {

    void articDetailsSuccess(ArticDetailsBean bean);

    void articDetailsError(ApiException e);

    void getRankingSuccess(List<RankingBean> list);

    void getRankingError(ApiException e);

    void getRankMoneySuccess(RankMoneyBean bean);

    void getRankMoneyError(ApiException e);

}
