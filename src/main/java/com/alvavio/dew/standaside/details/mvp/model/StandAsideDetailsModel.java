/*
 * Declares the requests behind a stand-aside detail screen: comments, topic info, praiseMark and
 * visit marks, orders and payment signatures, purchase marks, quick-stand data, rank money,
 * checkMgc, TLSSigAPISign and ChangeSupport. Each method takes a parameter map and a typed
 * callback and returns a BaseObserver. Results arrive through the callback, not through the return
 * value.
 */
package com.alvavio.dew.standaside.details.mvp.model;

import com.alvavio.base.net.BaseObserver;
import com.alvavio.base.net.IBaseRequestCallBack;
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
import java.util.Map;

/**
 * All methods share one contract. The map holds the request parameters, and the callback receives
 * success, error or login signals. The returned BaseObserver is the subscriber for that single
 * call, so a caller keeps one per request.
 */
public interface StandAsideDetailsModel {
    /**
     * The callback's type argument fixes the result type. Methods typed with Object get the
     * payload as delivered, while bean-typed methods get a decoded object or an error.
     */
    BaseObserver getcomment(Map<String, Object> map, final IBaseRequestCallBack<StandAsidePlBean> callBack);
    BaseObserver getTopicinfoByNo(Map<String, Object> map,final IBaseRequestCallBack<StandAsideDetailsBean> callBack);
    BaseObserver commentsave(Map<String, Object> map,final IBaseRequestCallBack<PinglunBean> callBack);
    BaseObserver praiseMark(Map<String, Object> map,final IBaseRequestCallBack<Object> callBack);
    /**
     * The only method whose callback is typed with a List, so its result is a collection of
     * UserWinBwan rather than a single bean.
     */
    BaseObserver getUserWin(Map<String, Object> map,final IBaseRequestCallBack<List<UserWinBwan>> callBack);
    BaseObserver topicVisitMark(Map<String, Object> map,final IBaseRequestCallBack<Object> callBack);
    BaseObserver visitMark(Map<String, Object> map,final IBaseRequestCallBack<Object> callBack);
    BaseObserver createUnifiedOrder(Map<String, Object> map,final IBaseRequestCallBack<CreateOrderBean> callBack);
    BaseObserver generateSignature(Map<String, Object> map,final IBaseRequestCallBack<WxSignBean> callBack);
    /**
     * Typed with Object, like praiseMark, the visit marks, the purchased marks and ChangeSupport,
     * so the caller has to interpret whatever payload the server returns.
     */
    BaseObserver queryPayResult(Map<String, Object> map,final IBaseRequestCallBack<Object> callBack);
    BaseObserver checkOrder(Map<String, Object> map,final IBaseRequestCallBack<CheckOrderBean> callBack);
    BaseObserver getMineInfo(Map<String, Object> map,final IBaseRequestCallBack<LoginUserInfo> callBack);
    BaseObserver createTradeOrder(Map<String, Object> map,final IBaseRequestCallBack<CreateTradeOrderBean> callBack);
    BaseObserver ticketTradePurchased(Map<String, Object> map,final IBaseRequestCallBack<Object> callBack);
    BaseObserver courseTradePurchased(Map<String, Object> map,final IBaseRequestCallBack<Object> callBack);
    BaseObserver getStandQuick(Map<String, Object> map,final IBaseRequestCallBack<YsStandQuickBean> callBack);
    BaseObserver getStandQuickDetails(Map<String, Object> map,final IBaseRequestCallBack<StandAsideBean> callBack);
    BaseObserver getRankMoney(Map<String, Object> map, final IBaseRequestCallBack<RankMoneyBean> callBack);
    BaseObserver checkMgc(Map<String, Object> map, final IBaseRequestCallBack<CheckMessage> callBack);
    /**
     * The callback is typed with String, so the result reaches the caller as text rather than as a
     * decoded bean.
     */
    BaseObserver TLSSigAPISign(Map<String, Object> map, final IBaseRequestCallBack<String> callBack);
    BaseObserver ChangeSupport(Map<String, Object> map, final IBaseRequestCallBack<Object> callBack);
}
