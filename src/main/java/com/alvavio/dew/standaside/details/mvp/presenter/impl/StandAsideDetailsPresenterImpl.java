/*
 * Implements every request of StandAsideDetailsPresenter with the same relay. The parameter map
 * goes unchanged to the same-named method of the injected StandAsideDetailsModel, together with an
 * anonymous IBaseRequestCallBack, and whatever that call returns is handed to addObservable from
 * BasePresenterImpl. The callback sends a result to the view's matching success method and a
 * failure to its matching error method, and it passes both login signals to the view's gotoLogin
 * and onHintLogin. The model field is the only state and is set once in the constructor. Four
 * methods (getcomment, getUserWin, getRankMoney and checkMgc) first turn a missing or empty result
 * into an error call.
 */
package com.alvavio.dew.standaside.details.mvp.presenter.impl;

import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BasePresenterImpl;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.base.utils.ListUtils;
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
import com.alvavio.dew.standaside.details.mvp.presenter.StandAsideDetailsPresenter;
import com.alvavio.dew.standaside.details.mvp.ui.StandAsideDetailsView;
import com.alvavio.dew.standaside.details.ranking.mvp.entity.RankMoneyBean;
import com.alvavio.dew.standaside.main.mvp.entity.StandAsideBean;
import com.alvavio.dew.standaside.ysaside.mvp.entity.CheckMessage;
import com.alvavio.dew.standaside.ysaside.mvp.entity.YsStandQuickBean;

import java.util.List;
import java.util.Map;

public class StandAsideDetailsPresenterImpl extends BasePresenterImpl<StandAsideDetailsView> implements StandAsideDetailsPresenter {
    /**
     * This is the single source of every request. Nothing reassigns it after construction, so all
     * calls made on one presenter go to the same model instance.
     */
    private  StandAsideDetailsModel model;

    /**
     * The model is stored without a null check. A null model is only noticed on the first request,
     * when calling a method on it throws NullPointerException.
     */
    public StandAsideDetailsPresenterImpl(StandAsideDetailsModel model) {
        this.model = model;
    }

    @Override
    public void getcomment(Map<String, Object> map) {
        // The value the model returns is registered through addObservable rather than kept here,
        // so this class holds no reference to any request in flight.
        addObservable(model.getcomment(map, new IBaseRequestCallBack<StandAsidePlBean>() {
            @Override
            public void requestSuccess(StandAsidePlBean standAsidePlBean) {
                // A null body is routed to getCommentError with an ApiException whose message is
                // empty. The view therefore sees one failure path, and it can only tell this case
                // from a server error by that empty message.
                if (standAsidePlBean == null) {
                    getViewRef().getCommentError(new ApiException(""));
                    return;
                }
                getViewRef().getCommentSuccess(standAsidePlBean);
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().getCommentError(e);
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
    public void getTopicinfoByNo(Map<String, Object> map) {
        // Unlike getcomment there is no null check here, so a null StandAsideDetailsBean reaches
        // getTopicinfoByNoSuccess unchanged and the view must cope with it.
        addObservable(model.getTopicinfoByNo(map, new IBaseRequestCallBack<StandAsideDetailsBean>() {
            @Override
            public void requestSuccess(StandAsideDetailsBean standAsideDetailsBean) {
                getViewRef().getTopicinfoByNoSuccess(standAsideDetailsBean);
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().getTopicinfoByNoError(e);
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
    public void commentsave(Map<String, Object> map) {
        // The saved-comment result goes to commentsaveSuccess as the model delivered it, including
        // null. Errors go only to commentsaveError.
        addObservable(model.commentsave(map, new IBaseRequestCallBack<PinglunBean>() {
            @Override
            public void requestSuccess(PinglunBean pinglunBean) {
                getViewRef().commentsaveSuccess(pinglunBean);
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().commentsaveError(e);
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
    public void praiseMark(Map<String, Object> map) {
        // The result is typed Object, so the presenter does not inspect it. praiseMarkSuccess
        // receives the raw payload, and any casting is left to the view.
        addObservable(model.praiseMark(map, new IBaseRequestCallBack<Object>() {
            @Override
            public void requestSuccess(Object listMessageOut) {
                getViewRef().praiseMarkSuccess(listMessageOut);
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().praiseMarkError(e);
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
    public void getUserWin(Map<String, Object> map) {
        addObservable(model.getUserWin(map, new IBaseRequestCallBack<List<UserWinBwan>>() {
            @Override
            public void requestSuccess(List<UserWinBwan> userWinBwan) {
                // A list that ListUtils.isEmpty accepts as empty is reported through
                // getUserWinError with an empty-message ApiException. getUserWinSuccess is
                // therefore reached only with a list that check rejects as empty.
                if (ListUtils.isEmpty(userWinBwan)) {
                   getViewRef().getUserWinError(new ApiException(""));
                   return;
                }
                getViewRef().getUserWinSuccess(userWinBwan);
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().getUserWinError(e);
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
    public void topicVisitMark(Map<String, Object> map) {
        // This has the same shape as visitMark, but it uses its own model call and its own pair of
        // view callbacks. Results from the two are never mixed on the view side.
        addObservable(model.topicVisitMark(map, new IBaseRequestCallBack<Object>() {
            @Override
            public void requestSuccess(Object listMessageOut) {
                getViewRef().topicVisitMarkSuccess(listMessageOut);
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().topicVisitMarkError(e);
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
    public void visitMark(Map<String, Object> map) {
        // Any payload, including null, is forwarded untyped to visitMarkSuccess. There is no check
        // between the model result and the view.
        addObservable(model.visitMark(map, new IBaseRequestCallBack<Object>() {
            @Override
            public void requestSuccess(Object listMessageOut) {
                getViewRef().visitMarkSuccess(listMessageOut);
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().visitMarkError(e);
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
    public void createUnifiedOrder(Map<String, Object> map) {
        // The CreateOrderBean from the model is forwarded as is. Whatever the view does next with
        // it depends entirely on createUnifiedOrderSuccess.
        addObservable(model.createUnifiedOrder(map, new IBaseRequestCallBack<CreateOrderBean>() {
            @Override
            public void requestSuccess(CreateOrderBean createOrderBean) {
                getViewRef().createUnifiedOrderSuccess(createOrderBean);
            }
            @Override
            public void requestError(ApiException e) {
                getViewRef().createUnifiedOrderError(e);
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
    public void generateSignature(Map<String, Object> map) {
        // The WxSignBean is passed straight to generateSignatureSuccess. A null bean is not
        // treated as an error here.
        addObservable(model.generateSignature(map, new IBaseRequestCallBack<WxSignBean>() {
            @Override
            public void requestSuccess(WxSignBean wxSignBean) {
                getViewRef().generateSignatureSuccess(wxSignBean);
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().generateSignatureError(e);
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
    public void queryPayResult(Map<String, Object> map) {
        // The pay-result payload is untyped and unchecked, so queryPayResultSuccess gets exactly
        // what the model's callback supplied.
        addObservable(model.queryPayResult(map, new IBaseRequestCallBack<Object>() {
            @Override
            public void requestSuccess(Object object) {
                getViewRef().queryPayResultSuccess(object);
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().queryPayResultError(e);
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
    public void checkOrder(Map<String, Object> map) {
        // The CheckOrderBean is forwarded without inspection. Any decision based on its contents
        // happens in the view's checkOrderSuccess.
        addObservable(model.checkOrder(map, new IBaseRequestCallBack<CheckOrderBean>() {
            @Override
            public void requestSuccess(CheckOrderBean checkOrderBean) {
                getViewRef().checkOrderSuccess(checkOrderBean);
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().checkOrderError(e);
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
    public void getMineInfo(Map<String, Object> map) {
        // The view callbacks here are named getUserInfoSuccess and getUserInfoError rather than
        // after getMineInfo. Anyone searching the view for this flow should look for those names.
        addObservable(model.getMineInfo(map, new IBaseRequestCallBack<LoginUserInfo>() {
            @Override
            public void requestSuccess(LoginUserInfo loginUserInfo) {
                getViewRef().getUserInfoSuccess(loginUserInfo);
            }

            @Override
            public void gotoLogin() {
                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }

            // The overrides are declared in a different order from the earlier methods. Order has
            // no effect, since each callback method is invoked separately by the model.
            @Override
            public void requestError(ApiException e) {
                getViewRef().getUserInfoError(e);
            }
        }));
    }

    @Override
    public void createTradeOrder(Map<String, Object> map) {
        // The CreateTradeOrderBean is handed to createTradeOrderSuccess unchanged, with no null
        // check.
        addObservable(model.createTradeOrder(map, new IBaseRequestCallBack<CreateTradeOrderBean>() {
            @Override
            public void requestSuccess(CreateTradeOrderBean createTradeOrderBean) {
                getViewRef().createTradeOrderSuccess(createTradeOrderBean);
            }

            @Override
            public void gotoLogin() {
                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().createTradeOrderError(e);
            }
        }));
    }

    @Override
    public void ticketTradePurchased(Map<String, Object> map) {
        // The payload is untyped and unchecked. ticketTradePurchasedSuccess receives it as
        // delivered, and errors go only to ticketTradePurchasedError.
        addObservable(model.ticketTradePurchased(map, new IBaseRequestCallBack<Object>() {
            @Override
            public void requestSuccess(Object o) {
                getViewRef().ticketTradePurchasedSuccess(o);
            }

            @Override
            public void gotoLogin() {
                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().ticketTradePurchasedError(e);
            }
        }));
    }

    @Override
    public void courseTradePurchased(Map<String, Object> map) {
        // This mirrors ticketTradePurchased but goes through its own model call and its own
        // courseTradePurchased view callbacks.
        addObservable(model.courseTradePurchased(map, new IBaseRequestCallBack<Object>() {
            @Override
            public void requestSuccess(Object o) {
                getViewRef().courseTradePurchasedSuccess(o);
            }

            @Override
            public void gotoLogin() {
                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().courseTradePurchasedError(e);
            }
        }));
    }

    @Override
    public void getStandQuick(Map<String, Object> map) {
        // The YsStandQuickBean reaches getStandQuickSuccess unchanged, and a null result is passed
        // along rather than converted to an error.
        addObservable(model.getStandQuick(map, new IBaseRequestCallBack<YsStandQuickBean>() {
            @Override
            public void requestSuccess(YsStandQuickBean ysStandQuickBean) {
                getViewRef().getStandQuickSuccess(ysStandQuickBean);
            }

            @Override
            public void gotoLogin() {
                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().getStandQuickError(e);
            }
        }));
    }

    @Override
    public void getStandQuickDetails(Map<String, Object> map) {
        // The callback is typed StandAsideBean even though its parameter is named
        // ysStandQuickBean. The view's getStandQuickDetailsSuccess must therefore accept a
        // StandAsideBean.
        addObservable(model.getStandQuickDetails(map, new IBaseRequestCallBack<StandAsideBean>() {
            @Override
            public void requestSuccess(StandAsideBean ysStandQuickBean) {
                getViewRef().getStandQuickDetailsSuccess(ysStandQuickBean);
            }

            @Override
            public void gotoLogin() {
                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().getStandQuickDetailsError(e);
            }
        }));
    }

    @Override
    public void getRankMoney(Map<String, Object> map) {
        addObservable(model.getRankMoney(map, new IBaseRequestCallBack<RankMoneyBean>() {

            @Override
            public void requestSuccess(RankMoneyBean ysStandQuickBean) {
                // A null RankMoneyBean is converted into getRankMoneyError with an empty-message
                // ApiException, so getRankMoneySuccess only ever receives a non-null bean.
                if (ysStandQuickBean==null){
                    getViewRef().getRankMoneyError(new ApiException(""));
                    return;
                }
                getViewRef().getRankMoneySuccess(ysStandQuickBean);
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

    @Override
    public void checkMgc(Map<String, Object> map) {
        addObservable(model.checkMgc(map, new IBaseRequestCallBack<CheckMessage>() {
            @Override
            public void requestSuccess(CheckMessage ysStandQuickBean) {
                // The same null guard applies here: a null CheckMessage goes to checkMgcError with
                // an empty-message ApiException, and checkMgcSuccess receives only non-null
                // values.
                if (ysStandQuickBean==null){
                    getViewRef().checkMgcError(new ApiException(""));
                    return;
                }
                getViewRef().checkMgcSuccess(ysStandQuickBean);

            }
            @Override
            public void requestError(ApiException e) {
                getViewRef().checkMgcError(e);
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
    public void TLSSigAPISign(Map<String, Object> map) {
        // The String result is forwarded without checks, so a null or empty string still arrives
        // at TLSSigAPISignSuccess rather than at the error method.
        addObservable(model.TLSSigAPISign(map, new IBaseRequestCallBack<String>() {
            @Override
            public void requestSuccess(String s) {
                getViewRef().TLSSigAPISignSuccess(s);
            }

            @Override
            public void gotoLogin() {
                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().TLSSigAPISignError(e);
            }
        }));
    }

    @Override
    public void ChangeSupport(Map<String, Object> map) {
        // The untyped payload passes straight to ChangeSupportSuccess. The presenter keeps nothing
        // from it, so repeated calls each produce their own independent view callback.
        addObservable(model.ChangeSupport(map, new IBaseRequestCallBack<Object>() {
            @Override
            public void requestSuccess(Object o) {
                getViewRef().ChangeSupportSuccess(o);
            }

            @Override
            public void gotoLogin() {
                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().ChangeSupportError(e);
            }
        }));
    }
}
