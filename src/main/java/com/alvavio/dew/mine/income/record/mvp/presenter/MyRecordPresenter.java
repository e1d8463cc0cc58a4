/*
 * Declares the three paged record requests a record screen can make, each taking a map of query
 * parameters and reporting back to a MineRecordView.
 */
package com.alvavio.dew.mine.income.record.mvp.presenter;

import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.dew.mine.income.record.mvp.ui.MineRecordView;

import java.util.Map;

public interface MyRecordPresenter  extends BasePresenter<MineRecordView> {

    void mySmallIncome(Map<String, Object> params);

    void mySmallPay(Map<String, Object> params);

    void myAnswerPicket(Map<String, Object> params);

}
