/*
 * Actions a RankingView screen can trigger; each takes request parameters and reports back through
 * the attached view.
 */
package com.alvavio.dew.standaside.details.ranking.mvp.presenter;

import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.dew.standaside.details.ranking.mvp.ui.RankingView;

import java.util.Map;

public interface RankingPresenter extends BasePresenter<RankingView> {
    void getRanking(Map<String, Object> param);
    void articledetail(Map<String, Object> param);
    void getRankMoney(Map<String, Object> param);

}
