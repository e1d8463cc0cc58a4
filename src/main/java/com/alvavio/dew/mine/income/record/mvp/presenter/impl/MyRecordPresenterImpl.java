/*
 * Turns each of the three record requests into a model call whose callback sends the outcome back
 * to the view held by the base presenter. Every method builds an anonymous IBaseRequestCallBack,
 * passes it with the caller's parameters to the matching MyRecordModel method, and registers what
 * the model returns through addObservable. A list that ListUtils judges non-empty goes to the
 * view's matching Success method. An empty one goes to the matching Error method instead, so the
 * view never receives an empty success. Login redirects and login hints are forwarded to the view
 * unchanged.
 */
package com.alvavio.dew.mine.income.record.mvp.presenter.impl;

import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BasePresenterImpl;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.base.utils.ListUtils;
import com.alvavio.dew.mine.income.record.mvp.entity.MineRecordBean;
import com.alvavio.dew.mine.income.record.mvp.model.MyRecordModel;
import com.alvavio.dew.mine.income.record.mvp.presenter.MyRecordPresenter;
import com.alvavio.dew.mine.income.record.mvp.ui.MineRecordView;

import java.util.List;
import java.util.Map;

public class MyRecordPresenterImpl extends BasePresenterImpl<MineRecordView> implements MyRecordPresenter {

    /**
     * Data source for all three requests; set once by the constructor and never reassigned here.
     */
    private MyRecordModel model;

    public MyRecordPresenterImpl(MyRecordModel model) {
        this.model = model;
    }


    @Override
    public void mySmallIncome(Map<String, Object> params) {
        IBaseRequestCallBack<List<MineRecordBean>> callback = new IBaseRequestCallBack<List<MineRecordBean>>() {
            @Override
            public void requestSuccess(List<MineRecordBean> beans) {

                // An empty page is reported through the error method rather than as a success, so
                // the fragments' error handlers treat the end of data as a failed page and roll
                // pageIndex back when it is above 1.
                if (ListUtils.isEmpty(beans)) {
                    getViewRef().mySmallIncomeError(new ApiException(""));
                } else {
                    getViewRef().mySmallIncomeSuccess(beans);
                }
            }

            @Override
            public void requestError(ApiException ex) {

                getViewRef().mySmallIncomeError(ex);
            }

            @Override
            public void gotoLogin() {

                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }
        };
        // The callback must exist before this call because the model is given it to report the
        // result. Whatever the model returns is handed to addObservable in BasePresenterImpl.
        addObservable(model.mySmallIncome(params, callback));
    }

    @Override
    public void mySmallPay(Map<String, Object> params) {

        IBaseRequestCallBack<List<MineRecordBean>> callback = new IBaseRequestCallBack<List<MineRecordBean>>() {
            @Override
            public void requestSuccess(List<MineRecordBean> beans) {

                // Same rule as the income request: an empty pay result is sent to mySmallPayError
                // with a new ApiException.
                if (ListUtils.isEmpty(beans)) {
                    getViewRef().mySmallPayError(new ApiException(""));
                } else {
                    getViewRef().mySmallPaySuccess(beans);
                }
            }

            @Override
            public void requestError(ApiException ex) {

                getViewRef().mySmallPayError(ex);
            }

            @Override
            public void gotoLogin() {

                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }
        };
        addObservable(model.mySmallPay(params, callback));
    }

    @Override
    public void myAnswerPicket(Map<String, Object> params) {
        // Both fragments call this request and tell the list types apart only by the recordType
        // parameter they put in params, so one callback shape serves both.
        IBaseRequestCallBack<List<MineRecordBean>> callback = new IBaseRequestCallBack<List<MineRecordBean>>() {
            @Override
            public void requestSuccess(List<MineRecordBean> beans) {

                // An empty page ends up in myAnswerPicketError, which the fragments treat like any
                // other failed page.
                if (ListUtils.isEmpty(beans)) {
                    getViewRef().myAnswerPicketError(new ApiException(""));
                } else {
                    getViewRef().myAnswerPicketSuccess(beans);
                }
            }

            @Override
            public void requestError(ApiException ex) {

                getViewRef().myAnswerPicketError(ex);
            }

            @Override
            public void gotoLogin() {

                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }
        };
        addObservable(model.myAnswerPicket(params, callback));
    }

}
