/*
 * Connects the income model to MyInComeView. Each call hands the model a callback that sends
 * success, error, login-required and login-hint events to the matching view method. The observer
 * the model returns goes to addObservable, where BasePresenterImpl holds it. Only the income list
 * gets extra handling: an empty result is turned into an error.
 */
package com.alvavio.dew.mine.income.mvp.presenter.impl;

import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BasePresenterImpl;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.base.utils.ListUtils;
import com.alvavio.dew.mine.income.mvp.entity.IncomeBean;
import com.alvavio.dew.mine.income.mvp.model.MyIncomeModel;
import com.alvavio.dew.mine.income.mvp.presenter.MyIncomePresenter;
import com.alvavio.dew.mine.income.mvp.ui.MyInComeView;

import java.util.List;
import java.util.Map;

public class MyIncomePresenterImpl extends BasePresenterImpl<MyInComeView> implements MyIncomePresenter {

    private MyIncomeModel model;

    public MyIncomePresenterImpl(MyIncomeModel model) {

        this.model = model;
    }

    @Override
    public void getMyInCome(Map<String, Object> pamas) {
        // addObservable receives an observer the model has already subscribed, so the request is
        // under way by the time it is registered.
        addObservable(model.getMyIncome(pamas, new IBaseRequestCallBack<List<IncomeBean>>() {


            @Override
            public void requestSuccess(List<IncomeBean> incomeBeans) {
                // An empty list goes down the error path with an empty message, so
                // getMyInComeSuccess only receives lists that ListUtils does not count as empty.
                if (ListUtils.isEmpty(incomeBeans)) {
                    getViewRef().getMyInComeError(new ApiException(""));
                    return;
                }
                getViewRef().getMyInComeSuccess(incomeBeans);

            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().getMyInComeError(e);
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
    public void getTopicCash(Map<String, Object> pamas) {
        addObservable(model.getTopicCash(pamas, new IBaseRequestCallBack<Object>() {


            @Override
            public void requestSuccess(Object incomeBeans) {
                // The untyped response reaches the view unchanged; any reading of its contents is
                // left to the view.
                getViewRef().getTopicCashSuccess(incomeBeans);
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().getTopicCashError(e);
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
    public void getDhdb(Map<String, Object> pamas) {
        addObservable(model.getDhdb(pamas, new IBaseRequestCallBack<Object>() {


            @Override
            public void requestSuccess(Object incomeBeans) {

                // MineDhActivity's getDhdbSuccess treats any call here as a completed exchange,
                // whatever the object holds.
                getViewRef().getDhdbSuccess(incomeBeans);
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().getDhdbError(e);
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
