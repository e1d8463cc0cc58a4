/*
 * Callbacks a record screen implements: for each of the three request types, a Success method
 * taking a page of MineRecordBean rows and an Error method taking an ApiException.
 */
package com.alvavio.dew.mine.income.record.mvp.ui;

import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BaseView;
import com.alvavio.dew.mine.income.record.mvp.entity.MineRecordBean;

import java.util.List;

public interface MineRecordView extends BaseView {

    void mySmallIncomeSuccess(List<MineRecordBean> mineRecordBeans);

    void mySmallIncomeError(ApiException ex);

    void mySmallPaySuccess(List<MineRecordBean> mineRecordBeans);

    void mySmallPayError(ApiException ex);

    void myAnswerPicketSuccess(List<MineRecordBean> mineRecordBeans);

    void myAnswerPicketError(ApiException ex);

}
