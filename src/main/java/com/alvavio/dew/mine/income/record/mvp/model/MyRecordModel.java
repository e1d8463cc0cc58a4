/*
 * Contract for loading three kinds of record lists. Each call takes request parameters and a
 * callback that receives a parsed MineRecordBean list, and it returns the observer subscribed to
 * that request.
 */
package com.alvavio.dew.mine.income.record.mvp.model;

import com.alvavio.base.net.BaseObserver;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.dew.mine.income.record.mvp.entity.MineRecordBean;

import java.util.List;
import java.util.Map;

public interface MyRecordModel {
    BaseObserver mySmallIncome(Map<String, Object> paramsObj, IBaseRequestCallBack<List<MineRecordBean>> myCallBack);
    BaseObserver mySmallPay(Map<String, Object> paramsObj, IBaseRequestCallBack<List<MineRecordBean>> myCallBack);
    BaseObserver myAnswerPicket(Map<String, Object> paramsObj, IBaseRequestCallBack<List<MineRecordBean>> myCallBack);
}
