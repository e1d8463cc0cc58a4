/*
 * Contract for three requests: the member ranking, articledetail and the income ranking. Each
 * takes request parameters and a typed callback, and returns the BaseObserver it subscribed so the
 * caller can keep hold of the running request.
 */
package com.alvavio.dew.standaside.details.ranking.mvp.model;

import com.alvavio.base.net.BaseObserver;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.dew.standaside.details.ranking.mvp.entity.ArticDetailsBean;
import com.alvavio.dew.standaside.details.ranking.mvp.entity.RankMoneyBean;
import com.alvavio.dew.standaside.details.ranking.mvp.entity.RankingBean;

import java.util.List;
import java.util.Map;

public interface RankingModel {

    BaseObserver getRanking(Map<String, Object> param, IBaseRequestCallBack<List<RankingBean>> requestCallBack);
    BaseObserver articledetail(Map<String, Object> param, IBaseRequestCallBack<ArticDetailsBean> requestCallBack);

    BaseObserver getRankMoney(Map<String, Object> param, IBaseRequestCallBack<RankMoneyBean> requestCallBack);

}
