/*
 * Declares the three requests the settings screens can start: logging out, binding a lucky code,
 * and checking whether one is bound. Each takes a parameter map and returns nothing, because
 * results come back through MineSetView callbacks.
 */
package com.alvavio.dew.mine.set.mvp.presenter;

import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.dew.mine.set.mvp.ui.MineSetView;

import java.util.Map;

public interface MineSetPresenter extends BasePresenter<MineSetView>{
    /**
     * 退出登录
     * @param maps
     */
    void userLogOut( Map<String,Object> maps);
    /**
     * 绑定幸运号
     * @param maps
     */
    void BindCode( Map<String,Object> maps);
    /**
     * 是否已绑定幸运号
     * @param maps
     */
    void HaveBind( Map<String,Object> maps);
}
