/*
 * Presenter contract bound to MyInComeView; each method starts one request with the given
 * parameter map and reports the outcome through the view.
 */
package com.alvavio.dew.mine.income.mvp.presenter;

import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.dew.mine.income.mvp.ui.MyInComeView;

import java.util.Map;

public interface MyIncomePresenter extends BasePresenter<MyInComeView> {
    void getMyInCome(Map<String,Object> pamas);
    void getTopicCash(Map<String,Object> pamas);
    void getDhdb(Map<String,Object> pamas);
}
