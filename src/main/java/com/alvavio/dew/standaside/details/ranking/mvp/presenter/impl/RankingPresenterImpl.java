/*
 * Connects RankingView to RankingModel. Each action passes its parameters to the matching model
 * call, along with a callback that routes the result to the view, and hands the returned observer
 * to addObservable from BasePresenterImpl. Login events are forwarded unchanged in all three
 * flows. The flows differ in how they check success: an empty ranking list and a null bean from
 * articledetail become view errors, while the income result is passed on as is.
 */
package com.alvavio.dew.standaside.details.ranking.mvp.presenter.impl;

import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BasePresenterImpl;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.base.utils.ListUtils;
import com.alvavio.dew.standaside.details.ranking.mvp.entity.ArticDetailsBean;
import com.alvavio.dew.standaside.details.ranking.mvp.entity.RankMoneyBean;
import com.alvavio.dew.standaside.details.ranking.mvp.entity.RankingBean;
import com.alvavio.dew.standaside.details.ranking.mvp.model.RankingModel;
import com.alvavio.dew.standaside.details.ranking.mvp.presenter.RankingPresenter;
import com.alvavio.dew.standaside.details.ranking.mvp.ui.RankingView;

import java.util.List;
import java.util.Map;

public class RankingPresenterImpl extends BasePresenterImpl<RankingView> implements RankingPresenter {

    /**
     * Supplied through the constructor by RankingModule, and never replaced afterwards.
     */
    private RankingModel model;
    public RankingPresenterImpl(RankingModel model){
        this.model=model;
    }

    @Override
    public void getRanking(Map<String, Object>  param) {
        // The model has already subscribed before returning, so the request is running by the time
        // addObservable registers the observer.
        addObservable(model.getRanking(param, new IBaseRequestCallBack<List<RankingBean>>() {
            @Override
            public void requestSuccess(List<RankingBean> rankingBeans) {
                // An empty ranking result is reported through getRankingError with an empty
                // message, so the view never gets a success call with zero rows.
                if(ListUtils.isEmpty(rankingBeans)){
                    getViewRef().getRankingError(new ApiException(""));
                }else {
                    getViewRef().getRankingSuccess(rankingBeans);
                }
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().getRankingError(e);
            }

            @Override
            public void gotoLogin() {
                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }
        }));
    }

    @Override
    public void articledetail(Map<String, Object> param) {
        addObservable(model.articledetail(param, new IBaseRequestCallBack<ArticDetailsBean>() {
            @Override
            public void requestSuccess(ArticDetailsBean articDetailsBean) {
                // A null bean is reported through articDetailsError with an empty message,
                // mirroring the empty-list check in getRanking.
                if(articDetailsBean==null){
                    getViewRef().articDetailsError(new ApiException(""));
                }else {
                    getViewRef().articDetailsSuccess(articDetailsBean);
                }
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().articDetailsError(e);
            }

            @Override
            public void gotoLogin() {
                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }
        }));
    }

    @Override
    public void getRankMoney(Map<String, Object> param) {
        addObservable(model.getRankMoney(param, new IBaseRequestCallBack<RankMoneyBean>() {
            @Override
            public void requestSuccess(RankMoneyBean rankMoneyBean) {
                // There is no null or content check here, unlike the other two flows, so the view
                // receives the bean as parsed, even if userIncome or userIncomeList is null.
                getViewRef().getRankMoneySuccess(rankMoneyBean);

            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().getRankMoneyError(e);
            }

            @Override
            public void gotoLogin() {
                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }
        }));
    }
}
