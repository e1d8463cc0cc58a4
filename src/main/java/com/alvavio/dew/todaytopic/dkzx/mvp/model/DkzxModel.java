/*
 * Model contract for loading the expert-news list, which reports results through a callback and
 * returns the active observer.
 */
package com.alvavio.dew.todaytopic.dkzx.mvp.model;

import com.alvavio.base.net.BaseObserver;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.dew.todaytopic.dkzx.mvp.entity.DkDetailsZxBean;

import java.util.List;
import java.util.Map;

public interface DkzxModel {

    //专家新闻列表
    BaseObserver getExpertNewsList(Map<String,Object> hashMap, IBaseRequestCallBack<List<DkDetailsZxBean>> callBack);

}
