/*
 * Callbacks that the income presenter invokes on the screen. There is one success method and one
 * error method for each of three requests: the income list, Dhdb and TopicCash.
 */
package com.alvavio.dew.mine.income.mvp.ui;

import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BaseView;
import com.alvavio.dew.mine.income.mvp.entity.IncomeBean;

import java.util.List;

public interface MyInComeView extends BaseView {

    void getMyInComeSuccess(List<IncomeBean> incomeTypeData);

    void getMyInComeError(ApiException e);

    void getDhdbSuccess(Object incomeTypeData);

    void getDhdbError(ApiException e);

    void getTopicCashSuccess(Object incomeTypeData);

    void getTopicCashError(ApiException e);

}
