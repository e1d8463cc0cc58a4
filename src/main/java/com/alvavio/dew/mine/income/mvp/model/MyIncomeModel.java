/*
 * Contract for three income-related network calls; each takes a request parameter map and a
 * callback, starts the request and returns its observer so the caller can keep track of it.
 */
package com.alvavio.dew.mine.income.mvp.model;

import com.alvavio.base.net.BaseObserver;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.dew.mine.income.mvp.entity.IncomeBean;

import java.util.List;
import java.util.Map;

public interface MyIncomeModel {

    BaseObserver getMyIncome(Map<String, Object> pamas, IBaseRequestCallBack<List<IncomeBean>> incomeCallBack);
    BaseObserver getTopicCash(Map<String, Object> pamas, IBaseRequestCallBack<Object>cashBeanCallBack);
    BaseObserver getDhdb(Map<String, Object> pamas, IBaseRequestCallBack<Object> cashBeanCallBack);
}
