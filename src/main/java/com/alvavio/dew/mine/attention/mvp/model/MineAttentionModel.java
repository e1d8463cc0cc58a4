/*
 * Contract for the two list fetches on the attention screen. Each takes the query map and a typed
 * callback, and returns the observer that will receive the reply.
 */
package com.alvavio.dew.mine.attention.mvp.model;

import com.alvavio.base.net.BaseObserver;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.dew.mine.attention.mvp.entity.AttentionDkBean;
import com.alvavio.dew.standaside.main.mvp.entity.StandAsideBean;

import java.util.List;
import java.util.Map;

public interface MineAttentionModel {
    /**
     * Replies arrive as a list of AttentionDkBean through callBack.requestSuccess; failures and
     * login prompts go to the callback's other methods.
     */
    BaseObserver getDk(Map<String, Object> map, IBaseRequestCallBack<List<AttentionDkBean>> callBack);
    BaseObserver getStanAsideList(Map<String, Object> map, IBaseRequestCallBack<List<StandAsideBean>> callBack);
}
