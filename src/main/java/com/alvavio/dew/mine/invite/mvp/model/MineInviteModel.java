/*
 * Declares the data-access contract for the invite screens: each method takes a request parameter
 * map and a typed callback, starts a request, and returns the BaseObserver that drives it.
 */
package com.alvavio.dew.mine.invite.mvp.model;

import com.alvavio.base.net.BaseObserver;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.dew.mine.invite.mvp.entity.InviteNumBean;
import com.alvavio.dew.mine.invite.mvp.entity.MineInviteListBean;
import com.alvavio.dew.mine.invite.mvp.entity.PhBean;
import com.alvavio.dew.standaside.main.mvp.entity.StandAsideBean;

import java.util.List;
import java.util.Map;

public interface MineInviteModel {
    /**
     * Results come back only through callBack; the return value is the live observer, not the
     * data.
     */
    BaseObserver getInviteNum(Map<String, Object> params, IBaseRequestCallBack<InviteNumBean> callBack);
    BaseObserver getStanAsideList(Map<String, Object> params, IBaseRequestCallBack<List<StandAsideBean>> callBack);
    BaseObserver getRankingList(Map<String, Object> params, IBaseRequestCallBack<PhBean> callBack);
    BaseObserver getRankingOtherList(Map<String, Object> params, IBaseRequestCallBack<List<PhBean>> callBack);
    BaseObserver myInvitedUserList(Map<String, Object> params, IBaseRequestCallBack<MineInviteListBean> callBack);
}
