/*
 * Implements each model request by calling the NetworkAPI method with the same name, or
 * commentPage for getcomment, passing the caller's map. It then subscribes a fresh NormalObserver
 * that relays the outcome to the callback. Every observer forwards errors and the go-login and
 * hint-login signals unchanged, so the methods differ only in onSuccess. Bean-typed methods reject
 * a payload whose string form is empty or "null", raising an ApiException with an empty message;
 * otherwise they round-trip the payload through Gson into the target type. Object-typed methods
 * pass the payload on untouched, and TLSSigAPISign passes on its string form. The only shared
 * state is the injected api.
 */
package com.alvavio.dew.standaside.details.mvp.model.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvavio.base.exception.ApiException;
import com.alvavio.base.net.BaseObserver;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.base.net.NormalObserver;
import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.commentwithreply.bean.StandAsidePlBean;
import com.alvavio.dew.login.mvp.entity.LoginUserInfo;
import com.alvavio.dew.mine.wallet.mvp.entity.CreateOrderBean;
import com.alvavio.dew.mine.wallet.mvp.entity.WxSignBean;
import com.alvavio.dew.standaside.details.mvp.entity.CheckOrderBean;
import com.alvavio.dew.standaside.details.mvp.entity.CreateTradeOrderBean;
import com.alvavio.dew.standaside.details.mvp.entity.PinglunBean;
import com.alvavio.dew.standaside.details.mvp.entity.StandAsideDetailsBean;
import com.alvavio.dew.standaside.details.mvp.entity.UserWinBwan;
import com.alvavio.dew.standaside.details.mvp.model.StandAsideDetailsModel;
import com.alvavio.dew.standaside.details.ranking.mvp.entity.RankMoneyBean;
import com.alvavio.dew.standaside.main.mvp.entity.StandAsideBean;
import com.alvavio.dew.standaside.ysaside.mvp.entity.CheckMessage;
import com.alvavio.dew.standaside.ysaside.mvp.entity.YsStandQuickBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Keeps no per-request state, since every call builds its own anonymous observer bound to its own
 * callback. Two requests made on one instance therefore never share or overwrite each other's
 * callbacks.
 */
public class StandAsideDetailsModelImpl implements StandAsideDetailsModel {
    /**
     * Set only by the constructor and read by every request method. If it is null, each method
     * throws NullPointerException on its first statement, before any observer exists.
     */
    private NetworkAPI api;
    public StandAsideDetailsModelImpl(NetworkAPI api) {
        this.api = api;
    }

    /**
     * Sends the map to commentPage unchanged and decodes the response into StandAsidePlBean.
     */
    @Override
    public BaseObserver getcomment(Map<String, Object> map, final IBaseRequestCallBack<StandAsidePlBean> callBack) {
        Observable<Object> publish = api.commentPage(map);
        NormalObserver<Object> observer = new NormalObserver<Object>() {
            // The API layer has already wrapped failures as ApiException, so this method passes
            // the same instance to the callback without any translation.
            @Override
            protected void onError(ApiException e) {
                callBack.requestError(e);
            }

            @Override
            protected void onSuccess(Object o) {
                // String.valueOf turns a null payload into the text "null", so this one test
                // rejects null as well as an empty string. For example, null or "" goes to
                // requestError, while any other payload goes on to decoding.
                if (!TextUtils.isEmpty(String.valueOf(o)) && !"null".equals(String.valueOf(o))) {
                    // Serialising to JSON and parsing again turns whatever structure the API
                    // produced into the typed bean, matching fields by name. JSON keys with no
                    // matching field are dropped, and bean fields that no key fills are left unset
                    // by Gson.
                    String s = new Gson().toJson(o);
                    StandAsidePlBean standAsidePlBean = new Gson().fromJson(s, StandAsidePlBean.class);
                    callBack.requestSuccess(standAsidePlBean);
                } else {
                    // A rejected payload becomes an error with an empty message, so the caller
                    // never receives a null bean through requestSuccess.
                    callBack.requestError(new ApiException(""));
                }
            }

            // Login signals skip both success and error and reach the callback's own login hooks.
            // A caller that only handles requestError will not see them.
            @Override
            protected void onGoLogin() {
                callBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callBack.onHintLogin();
            }
        };
        // The observer is subscribed inside the method, and that same subscribed instance is
        // returned. The caller's handle therefore refers to this request and no other.
        publish.subscribe(observer);
        return observer;
    }

    /**
     * Uses the same guard and Gson round trip as getcomment, but produces StandAsideDetailsBean.
     */
    @Override
    public BaseObserver getTopicinfoByNo(Map<String, Object> map, final IBaseRequestCallBack<StandAsideDetailsBean> callBack) {
        Observable<Object> publish = api.getTopicinfoByNo(map);
        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                callBack.requestError(e);
            }

            // Each bean-typed onSuccess follows the same order: check the string form, then
            // serialise, then parse, then call requestSuccess. A payload that fails to parse
            // throws from inside onSuccess instead of reaching requestError here.
            @Override
            protected void onSuccess(Object o) {
                if (!TextUtils.isEmpty(String.valueOf(o)) && !"null".equals(String.valueOf(o))) {
                    String s = new Gson().toJson(o);
                    StandAsideDetailsBean standAsideBean = new Gson().fromJson(s, StandAsideDetailsBean.class);
                    callBack.requestSuccess(standAsideBean);
                } else {
                    callBack.requestError(new ApiException(""));
                }
            }

            @Override
            protected void onGoLogin() {
                callBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callBack.onHintLogin();
            }
        };
        publish.subscribe(observer);
        return observer;
    }

    /**
     * Sends the comment parameters to commentsave and decodes the response into PinglunBean
     * through the guard. The local variable name standAsidePlBean actually holds a PinglunBean.
     */
    @Override
    public BaseObserver commentsave(Map<String, Object> map, final IBaseRequestCallBack<PinglunBean> callBack) {
        Observable<Object> publish = api.commentsave(map);
        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                callBack.requestError(e);
            }

            @Override
            protected void onSuccess(Object o) {
                if (!TextUtils.isEmpty(String.valueOf(o)) && !"null".equals(String.valueOf(o))) {
                    String s = new Gson().toJson(o);
                    PinglunBean standAsidePlBean = new Gson().fromJson(s, PinglunBean.class);
                    callBack.requestSuccess(standAsidePlBean);
                } else {
                    callBack.requestError(new ApiException(""));
                }
            }

            @Override
            protected void onGoLogin() {
                callBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callBack.onHintLogin();
            }
        };
        publish.subscribe(observer);
        return observer;
    }

    /**
     * Has no empty check. Null, empty or any other payload reaches requestSuccess exactly as
     * delivered, so the callback must cope with whatever type the API produced.
     */
    @Override
    public BaseObserver praiseMark(Map<String, Object> map, final IBaseRequestCallBack<Object> callBack) {
        Observable<Object> publish = api.praiseMark(map);
        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                callBack.requestError(e);
            }

            @Override
            protected void onSuccess(Object o) {
                callBack.requestSuccess(o);
            }

            @Override
            protected void onGoLogin() {
                callBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callBack.onHintLogin();
            }
        };
        publish.subscribe(observer);
        return observer;
    }

    /**
     * The only method that decodes to a collection. It uses the same null-and-empty guard as the
     * single-bean methods.
     */
    @Override
    public BaseObserver getUserWin(Map<String, Object> map, final IBaseRequestCallBack<List<UserWinBwan>> callBack) {
        Observable<Object> publish = api.getUserWin(map);
        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                callBack.requestError(e);
            }

            @Override
            protected void onSuccess(Object o) {
                // If the payload is an empty java.util.List, its string form is "[]". That passes
                // this guard, so the callback receives an empty list rather than an error.
                if (!TextUtils.isEmpty(String.valueOf(o)) && !"null".equals(String.valueOf(o))) {
                    String s = new Gson().toJson(o);
                    // The anonymous TypeToken subclass carries the element type past erasure. With
                    // List.class instead, Gson would fill the list with its generic map objects,
                    // and reading an element as UserWinBwan would then throw ClassCastException.
                    List<UserWinBwan> standAsidePlBean = new Gson().fromJson(s, new TypeToken<List<UserWinBwan>>(){}.getType());
                    callBack.requestSuccess(standAsidePlBean);
                } else {
                    callBack.requestError(new ApiException(""));
                }
            }

            @Override
            protected void onGoLogin() {
                callBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callBack.onHintLogin();
            }
        };
        publish.subscribe(observer);
        return observer;
    }

    /**
     * Passes the raw payload through like praiseMark and visitMark, and differs from them only in
     * the API method called.
     */
    @Override
    public BaseObserver topicVisitMark(Map<String, Object> map, final IBaseRequestCallBack<Object> callBack) {
        Observable<Object> publish = api.topicVisitMark(map);
        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                callBack.requestError(e);
            }

            @Override
            protected void onSuccess(Object o) {
                callBack.requestSuccess(o);
            }

            @Override
            protected void onGoLogin() {
                callBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callBack.onHintLogin();
            }
        };
        publish.subscribe(observer);
        return observer;
    }

    /**
     * Identical to topicVisitMark except that it calls api.visitMark, so the two can drift apart
     * only through their endpoints.
     */
    @Override
    public BaseObserver visitMark(Map<String, Object> map, final IBaseRequestCallBack<Object> callBack) {
        Observable<Object> publish = api.visitMark(map);
        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                callBack.requestError(e);
            }

            @Override
            protected void onSuccess(Object o) {
                callBack.requestSuccess(o);
            }

            @Override
            protected void onGoLogin() {
                callBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callBack.onHintLogin();
            }
        };
        publish.subscribe(observer);
        return observer;
    }

    /**
     * Decodes the order-creation response into CreateOrderBean. Every order parameter comes from
     * the caller's map; this method adds nothing.
     */
    @Override
    public BaseObserver createUnifiedOrder(Map<String, Object> map, final IBaseRequestCallBack<CreateOrderBean> callBack) {
        Observable<Object> createUnifiedOrder = api.createUnifiedOrder(map);
        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                callBack.requestError(e);
            }

            @Override
            protected void onSuccess(Object o) {
                if (!TextUtils.isEmpty(String.valueOf(o)) && !"null".equals(String.valueOf(o))) {
                    String s = new Gson().toJson(o);
                    CreateOrderBean createOrderBean = new Gson().fromJson(s, CreateOrderBean.class);
                    callBack.requestSuccess(createOrderBean);
                } else {
                    callBack.requestError(new ApiException(""));
                }
            }

            @Override
            protected void onGoLogin() {
                callBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callBack.onHintLogin();
            }
        };
        createUnifiedOrder.subscribe(observer);
        return observer;
    }

    /**
     * Decodes into WxSignBean with the usual guard. Here the Observable is named observer and the
     * subscriber is named wxSignObserver, so go by the types rather than the names when editing.
     */
    @Override
    public BaseObserver generateSignature(Map<String, Object> map, final IBaseRequestCallBack<WxSignBean> callBack) {
        Observable<Object> observer = api.generateSignature(map);
        NormalObserver<Object> wxSignObserver = new NormalObserver<Object>() {

            // onSuccess is declared before onError here, but the order of overrides has no effect
            // on behaviour.
            @Override
            protected void onSuccess(Object o) {
                if (!TextUtils.isEmpty(String.valueOf(o)) && !"null".equals(String.valueOf(o))) {
                    String s = new Gson().toJson(o);
                    WxSignBean wechatPayBean = new Gson().fromJson(s, WxSignBean.class);
                    callBack.requestSuccess(wechatPayBean);
                } else {
                    callBack.requestError(new ApiException(""));
                }

            }

            @Override
            protected void onError(ApiException e) {
                callBack.requestError(e);
            }

            @Override
            protected void onGoLogin() {
                callBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callBack.onHintLogin();
            }
        };
        // The Observable is subscribed with wxSignObserver, and it is that subscriber, not the
        // Observable, that is returned to satisfy the BaseObserver return type.
        observer.subscribe(wxSignObserver);
        return wxSignObserver;
    }

    /**
     * Hands the pay-result payload to the callback untouched, so any reading of success or failure
     * inside that payload happens in the caller.
     */
    @Override
    public BaseObserver queryPayResult(Map<String, Object> map, final IBaseRequestCallBack<Object> callBack) {
        Observable<Object> queryPayResult = api.queryPayResult(map);
        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                callBack.requestError(e);
            }

            @Override
            protected void onSuccess(Object o) {
                callBack.requestSuccess(o);
            }

            @Override
            protected void onGoLogin() {
                callBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callBack.onHintLogin();
            }
        };
        queryPayResult.subscribe(observer);
        return observer;
    }

    /**
     * Decodes into CheckOrderBean. A null or empty response becomes an error rather than an empty
     * bean.
     */
    @Override
    public BaseObserver checkOrder(Map<String, Object> map, final IBaseRequestCallBack<CheckOrderBean> callBack) {
        Observable<Object> observable = api.checkOrder(map);
        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                callBack.requestError(e);
            }

            @Override
            protected void onSuccess(Object o) {
                if (!TextUtils.isEmpty(String.valueOf(o)) && !"null".equals(String.valueOf(o))) {
                    String s = new Gson().toJson(o);
                    CheckOrderBean createOrderBean = new Gson().fromJson(s, CheckOrderBean.class);
                    callBack.requestSuccess(createOrderBean);
                } else {
                    callBack.requestError(new ApiException(""));
                }
            }

            @Override
            protected void onGoLogin() {
                callBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callBack.onHintLogin();
            }
        };
        observable.subscribe(observer);
        return observer;
    }

    /**
     * Decodes the response into LoginUserInfo. The local name createOrderBean holds that
     * LoginUserInfo, not an order.
     */
    @Override
    public BaseObserver getMineInfo(Map<String, Object> map, final IBaseRequestCallBack<LoginUserInfo> callBack) {
        Observable<Object> observable = api.getMineInfo(map);
        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                callBack.requestError(e);
            }

            @Override
            protected void onSuccess(Object o) {
                if (!TextUtils.isEmpty(String.valueOf(o)) && !"null".equals(String.valueOf(o))) {
                    String s = new Gson().toJson(o);
                    LoginUserInfo createOrderBean = new Gson().fromJson(s, LoginUserInfo.class);
                    callBack.requestSuccess(createOrderBean);
                } else {
                    callBack.requestError(new ApiException(""));
                }
            }

            @Override
            protected void onGoLogin() {
                callBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callBack.onHintLogin();
            }
        };
        observable.subscribe(observer);
        return observer;
    }

    /**
     * Decodes into CreateTradeOrderBean through the same guard and Gson round trip.
     */
    @Override
    public BaseObserver createTradeOrder(Map<String, Object> map, final IBaseRequestCallBack<CreateTradeOrderBean> callBack) {
        Observable<Object> observable = api.createTradeOrder(map);
        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                callBack.requestError(e);
            }

            @Override
            protected void onSuccess(Object o) {
                if (!TextUtils.isEmpty(String.valueOf(o)) && !"null".equals(String.valueOf(o))) {
                    String s = new Gson().toJson(o);
                    CreateTradeOrderBean createOrderBean = new Gson().fromJson(s, CreateTradeOrderBean.class);
                    callBack.requestSuccess(createOrderBean);
                } else {
                    callBack.requestError(new ApiException(""));
                }
            }

            @Override
            protected void onGoLogin() {
                callBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callBack.onHintLogin();
            }
        };
        observable.subscribe(observer);
        return observer;
    }

    /**
     * A raw passthrough. It differs from courseTradePurchased only in calling
     * api.ticketTradePurchased.
     */
    @Override
    public BaseObserver ticketTradePurchased(Map<String, Object> map, final IBaseRequestCallBack<Object> callBack) {
        Observable<Object> observable = api.ticketTradePurchased(map);
        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                callBack.requestError(e);
            }

            @Override
            protected void onSuccess(Object o) {
                callBack.requestSuccess(o);
            }

            @Override
            protected void onGoLogin() {
                callBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callBack.onHintLogin();
            }
        };
        observable.subscribe(observer);
        return observer;
    }

    /**
     * A raw passthrough to the callback through api.courseTradePurchased, with no empty or null
     * check.
     */
    @Override
    public BaseObserver courseTradePurchased(Map<String, Object> map, final IBaseRequestCallBack<Object> callBack) {
        Observable<Object> observable = api.courseTradePurchased(map);
        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                callBack.requestError(e);
            }

            @Override
            protected void onSuccess(Object o) {
                callBack.requestSuccess(o);
            }

            @Override
            protected void onGoLogin() {
                callBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callBack.onHintLogin();
            }
        };
        observable.subscribe(observer);
        return observer;
    }

    /**
     * Decodes into YsStandQuickBean. A payload whose string form is "null" reports an error
     * instead.
     */
    @Override
    public BaseObserver getStandQuick(Map<String, Object> map, final IBaseRequestCallBack<YsStandQuickBean> callBack) {
        Observable<Object> standQuick = api.getStandQuick(map);
        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                callBack.requestError(e);
            }

            @Override
            protected void onSuccess(Object o) {
                if (!TextUtils.isEmpty(String.valueOf(o)) && !"null".equals(String.valueOf(o))) {
                    String s = new Gson().toJson(o);
                    YsStandQuickBean ysStandQuickBean = new Gson().fromJson(s, YsStandQuickBean.class);
                    callBack.requestSuccess(ysStandQuickBean);
                } else {
                    callBack.requestError(new ApiException(""));
                }
            }

            @Override
            protected void onGoLogin() {
                callBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callBack.onHintLogin();
            }
        };
        standQuick.subscribe(observer);
        return observer;
    }

    /**
     * Decodes into StandAsideBean, the same bean type this package imports from the main
     * stand-aside entities.
     */
    @Override
    public BaseObserver getStandQuickDetails(Map<String, Object> map, final IBaseRequestCallBack<StandAsideBean> callBack) {
        Observable<Object> standQuickDetails = api.getStandQuickDetails(map);
        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                callBack.requestError(e);
            }

            @Override
            protected void onSuccess(Object o) {
                if (!TextUtils.isEmpty(String.valueOf(o)) && !"null".equals(String.valueOf(o))) {
                    String s = new Gson().toJson(o);
                    StandAsideBean standAsideBean = new Gson().fromJson(s, StandAsideBean.class);
                    callBack.requestSuccess(standAsideBean);
                } else {
                    callBack.requestError(new ApiException(""));
                }
            }

            @Override
            protected void onGoLogin() {
                callBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callBack.onHintLogin();
            }
        };
        standQuickDetails.subscribe(observer);
        return observer;
    }

    /**
     * Decodes into RankMoneyBean through the shared guard.
     */
    @Override
    public BaseObserver getRankMoney(Map<String, Object> map, final IBaseRequestCallBack<RankMoneyBean> callBack) {
        Observable<Object> rankMoney = api.getRankMoney(map);
        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                callBack.requestError(e);
            }

            @Override
            protected void onSuccess(Object o) {
                if (!TextUtils.isEmpty(String.valueOf(o)) && !"null".equals(String.valueOf(o))) {
                    String s = new Gson().toJson(o);
                    RankMoneyBean rankMoneyBean = new Gson().fromJson(s, RankMoneyBean.class);
                    callBack.requestSuccess(rankMoneyBean);
                } else {
                    callBack.requestError(new ApiException(""));
                }
            }

            @Override
            protected void onGoLogin() {
                callBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callBack.onHintLogin();
            }
        };
        rankMoney.subscribe(observer);
        return observer;
    }

    /**
     * Decodes into CheckMessage. A null or empty response reaches the caller as requestError with
     * an empty message, not as a CheckMessage.
     */
    @Override
    public BaseObserver checkMgc(Map<String, Object> map, final IBaseRequestCallBack<CheckMessage> callBack) {
        Observable<Object> observable = api.checkMgc(map);
        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                callBack.requestError(e);
            }

            @Override
            protected void onSuccess(Object o) {
                if (!TextUtils.isEmpty(String.valueOf(o)) && !"null".equals(String.valueOf(o))) {
                    String s = new Gson().toJson(o);
                    CheckMessage checkMessage = new Gson().fromJson(s, CheckMessage.class);
                    callBack.requestSuccess(checkMessage);
                } else {
                    callBack.requestError(new ApiException(""));
                }
            }

            @Override
            protected void onGoLogin() {
                callBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callBack.onHintLogin();
            }
        };
        observable.subscribe(observer);
        return observer;
    }

    /**
     * The only method whose success value is text. It applies the same null-and-empty guard but
     * skips the Gson step.
     */
    @Override
    public BaseObserver TLSSigAPISign(Map<String, Object> map, final IBaseRequestCallBack<String> callBack) {
        Observable<Object> observable = api.TLSSigAPISign(map);
        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                callBack.requestError(e);
            }

            @Override
            protected void onSuccess(Object o) {
                if (!TextUtils.isEmpty(String.valueOf(o)) && !"null".equals(String.valueOf(o))) {
                    // String.valueOf returns a String payload as it is, but any other type arrives
                    // as its toString() text rather than as JSON. What the caller receives
                    // therefore depends on the payload's runtime type.
                    callBack.requestSuccess(String.valueOf(o));
                } else {
                    callBack.requestError(new ApiException(""));
                }
            }

            @Override
            protected void onGoLogin() {
                callBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callBack.onHintLogin();
            }
        };
        observable.subscribe(observer);
        return observer;
    }

    /**
     * A raw passthrough to the callback through api.ChangeSupport, with no guard.
     */
    @Override
    public BaseObserver ChangeSupport(Map<String, Object> map, final IBaseRequestCallBack<Object> callBack) {
        Observable<Object> observable = api.ChangeSupport(map);
        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                callBack.requestError(e);
            }

            // Like every Object-typed method here, it calls requestSuccess for any delivered
            // payload, so requestError is reached only through onError.
            @Override
            protected void onSuccess(Object o) {
                callBack.requestSuccess(o);
            }

            @Override
            protected void onGoLogin() {
                callBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callBack.onHintLogin();
            }
        };
        // Subscribes and then returns the subscriber, matching every other method in the class.
        observable.subscribe(observer);
        return observer;
    }
}
