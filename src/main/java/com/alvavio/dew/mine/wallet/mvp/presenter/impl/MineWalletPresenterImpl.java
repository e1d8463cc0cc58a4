/*
 * Bridges the wallet screen and MineWalletModel. Each method starts the matching model request
 * with a callback that forwards the outcome to the view from getViewRef(), and passes the returned
 * BaseObserver to addObservable. Success and error go to method-specific view calls, while the
 * login signals always go to the shared gotoLogin and onHintLogin. WalletList is the one method
 * that inspects the result before handing it over. Because getViewRef() is read when the response
 * arrives, not when the request starts, a view must still be attached at that time.
 */
package com.alvavio.dew.mine.wallet.mvp.presenter.impl;

import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BasePresenterImpl;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.base.utils.ListUtils;
import com.alvavio.dew.mine.wallet.mvp.entity.CreateOrderBean;
import com.alvavio.dew.mine.wallet.mvp.entity.WalletRecordBean;
import com.alvavio.dew.mine.wallet.mvp.entity.WalletmyBean;
import com.alvavio.dew.mine.wallet.mvp.entity.WxSignBean;
import com.alvavio.dew.mine.wallet.mvp.model.MineWalletModel;
import com.alvavio.dew.mine.wallet.mvp.presenter.MineWalletPresenter;
import com.alvavio.dew.mine.wallet.mvp.ui.WalletView;

import java.util.Map;

/**
 * 提供层
 */
public class MineWalletPresenterImpl extends BasePresenterImpl<WalletView> implements MineWalletPresenter {
    /**
     * Injected through the constructor; all network work is delegated to it.
     */
    private MineWalletModel model;

    public MineWalletPresenterImpl(MineWalletModel model) {
        this.model = model;
    }

    @Override
    public void getPriceByNo(Map<String, Object> params) {
        // The model has already subscribed by the time addObservable receives the live observer,
        // so BasePresenterImpl is given a request that is already running.
        addObservable(model.getPriceByNo(params, new IBaseRequestCallBack<WalletmyBean>() {

            @Override
            public void requestSuccess(WalletmyBean walletDetailBean) {
                getViewRef().getPriceByNoSuccess(walletDetailBean);
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().getPriceByNoError(e);
            }

            @Override
            public void gotoLogin() {
                // Login signals bypass the method-specific error path and reach the view's general
                // login handlers.
                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }

        }));
    }

    @Override
    public void WalletList(Map<String, Object> params) {
        addObservable(model.WalletList(params, new IBaseRequestCallBack<WalletRecordBean>() {
            @Override
            public void requestSuccess(WalletRecordBean rechargerecordbean) {
                // An empty rows list counts as failure. The view gets WalletListError with an
                // empty-message ApiException, the same call a network error uses, so a response
                // with total 3 but no rows still reports an error.
                if (ListUtils.isEmpty(rechargerecordbean.getRows())) {
                    getViewRef().WalletListError(new ApiException(""));
                } else {
                    getViewRef().WalletListSuccess(rechargerecordbean);
                }
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().WalletListError(e);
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
    public void createUnifiedOrder(Map<String, Object> params) {
        addObservable(model.createUnifiedOrder(params, new IBaseRequestCallBack<CreateOrderBean>() {
            @Override
            public void requestSuccess(CreateOrderBean createOrderBean) {
                // The bean is passed on as parsed with no fields checked, so a response missing
                // keys reaches the view with default values.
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
    public void generateSignature(Map<String, Object> params) {
        addObservable(model.generateSignature(params, new IBaseRequestCallBack<WxSignBean>() {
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
    public void queryPayResult(Map<String, Object> params) {
        addObservable(model.queryPayResult(params, new IBaseRequestCallBack<Object>() {
            @Override
            public void requestSuccess(Object o) {
                // The raw, unconverted payload from queryPayResult reaches the view, which must
                // interpret it.
                getViewRef().queryPayResultSuccess(o);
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
}
