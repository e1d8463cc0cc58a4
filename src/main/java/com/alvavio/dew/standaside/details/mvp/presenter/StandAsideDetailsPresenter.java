/*
 * Declares the set of requests a StandAsideDetailsView can ask for. Each takes a map of request
 * parameters and returns nothing, so every outcome must come back later through callbacks on that
 * view.
 */
package com.alvavio.dew.standaside.details.mvp.presenter;

import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.dew.standaside.details.mvp.ui.StandAsideDetailsView;

import java.util.Map;

/**
 * The shown implementation passes each map on without checking it, so its keys and values must
 * already match what the model's request of the same name expects.
 */
public interface StandAsideDetailsPresenter extends BasePresenter<StandAsideDetailsView> {
    void getcomment(Map<String, Object> map);

    void getTopicinfoByNo(Map<String, Object> map);

    void commentsave(Map<String, Object> map);

    void praiseMark(Map<String, Object> map);

    void getUserWin(Map<String, Object> map);

    void topicVisitMark(Map<String, Object> map);

    void visitMark(Map<String, Object> map);

    void createUnifiedOrder(Map<String, Object> map);

    void generateSignature(Map<String, Object> map);

    void queryPayResult(Map<String, Object> map);

    void checkOrder(Map<String, Object> map);

    void getMineInfo(Map<String, Object> map);

    void createTradeOrder(Map<String, Object> map);

    void ticketTradePurchased(Map<String, Object> map);

    void courseTradePurchased(Map<String, Object> map);

    void getStandQuick(Map<String, Object> map);

    void getStandQuickDetails(Map<String, Object> map);

    void getRankMoney(Map<String, Object> map);

    void checkMgc(Map<String, Object> map);

    void TLSSigAPISign(Map<String, Object> map);

    void ChangeSupport(Map<String, Object> map);
}
