/*
 * Declares the callbacks a details screen implements to receive the outcome of each remote
 * operation it triggers: comments, topic info, winners, orders, payment signing, visit and support
 * marks, quick-stand data, rankings, purchases and a signature request. Every operation comes as a
 * pair. The Success method receives the parsed result, which is a raw Object or String where no
 * entity type is used. The Error method receives an ApiException.
 */
package com.alvavio.dew.standaside.details.mvp.ui;

import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BaseView;
import com.alvavio.dew.commentwithreply.bean.StandAsidePlBean;
import com.alvavio.dew.login.mvp.entity.LoginUserInfo;
import com.alvavio.dew.mine.wallet.mvp.entity.CreateOrderBean;
import com.alvavio.dew.mine.wallet.mvp.entity.WxSignBean;
import com.alvavio.dew.standaside.details.mvp.entity.CheckOrderBean;
import com.alvavio.dew.standaside.details.mvp.entity.CreateTradeOrderBean;
import com.alvavio.dew.standaside.details.mvp.entity.PinglunBean;
import com.alvavio.dew.standaside.details.mvp.entity.StandAsideDetailsBean;
import com.alvavio.dew.standaside.details.mvp.entity.UserWinBwan;
import com.alvavio.dew.standaside.details.ranking.mvp.entity.RankMoneyBean;
import com.alvavio.dew.standaside.main.mvp.entity.StandAsideBean;
import com.alvavio.dew.standaside.ysaside.mvp.entity.CheckMessage;
import com.alvavio.dew.standaside.ysaside.mvp.entity.YsStandQuickBean;

import java.util.List;

/**
 * Extends BaseView, so implementers also owe whatever BaseView declares; the methods here add only
 * the per-request result pairs.
 */
public interface StandAsideDetailsView extends BaseView {

    void commentsaveSuccess(PinglunBean pinglunBean);
    void commentsaveError(ApiException apiException);

     void getCommentSuccess(StandAsidePlBean pinglunBean);
     void getCommentError(ApiException apiException);

    void getTopicinfoByNoSuccess(StandAsideDetailsBean standWinningBean);
    void getTopicinfoByNoError(ApiException apiException);

    /**
     * Unlike the other success callbacks, this one receives a List of UserWinBwan entries rather
     * than a single entity.
     */
    void getUserWinSuccess(List< UserWinBwan> standWinningBean);
    void getUserWinError(ApiException apiException);

   void checkOrderSuccess(CheckOrderBean checkOrderBean);
    void checkOrderError(ApiException apiException);

    void createUnifiedOrderSuccess(CreateOrderBean checkOrderBean);
    void createUnifiedOrderError(ApiException apiException);

    void generateSignatureSuccess(WxSignBean bean);
    void generateSignatureError(ApiException apiException);

    void getUserInfoSuccess(LoginUserInfo bean);
    void getUserInfoError(ApiException apiException);

    /**
     * The mark, support and purchase calls report success with an untyped Object, so an
     * implementation that needs fields from the reply must cast it itself.
     */
    void topicVisitMarkSuccess(Object bean);
    void topicVisitMarkError(ApiException apiException);

    void visitMarkSuccess(Object bean);
    void visitMarkError(ApiException apiException);

    void ChangeSupportSuccess(Object bean);
    void ChangeSupportError(ApiException apiException);

    void checkMgcSuccess(CheckMessage bean);
    void checkMgcError(ApiException apiException);

    void getStandQuickSuccess(YsStandQuickBean ysStandQuickBean);
    void getStandQuickError(ApiException apiException);

    void getStandQuickDetailsSuccess(StandAsideBean standWinningBean);
    void getStandQuickDetailsError(ApiException apiException);

    void getRankMoneySuccess(RankMoneyBean standAsideBean);
    void getRankMoneyError(ApiException apiException);

    void createTradeOrderSuccess(CreateTradeOrderBean bean);
    void createTradeOrderError(ApiException apiException);

    void courseTradePurchasedSuccess(Object bean);
    void courseTradePurchasedError(ApiException apiException);

    void queryPayResultSuccess(Object bean);
    void queryPayResultError(ApiException apiException);

    /**
     * The signature arrives as a plain String rather than as an entity.
     */
    void TLSSigAPISignSuccess(String sig);
    void TLSSigAPISignError(ApiException apiException);


    void praiseMarkSuccess(Object message);
    void praiseMarkError(ApiException apiException);

    void  ticketTradePurchasedSuccess(Object bean);
    void  ticketTradePurchasedError(ApiException apiException);



}
