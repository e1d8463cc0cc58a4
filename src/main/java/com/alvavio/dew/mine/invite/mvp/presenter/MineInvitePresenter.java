/*
 * Declares the presenter actions for the invite screens, one per model request, each taking only
 * the parameter map; results reach the MineInviteView bound through BasePresenter.
 */
package com.alvavio.dew.mine.invite.mvp.presenter;

import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.dew.mine.invite.mvp.ui.MineInviteView;

import java.util.Map;

public interface MineInvitePresenter extends BasePresenter<MineInviteView> {
    void getInviteNum(Map<String, Object> params);
    void getStanAsideList(Map<String, Object> params);
    void getRankingList(Map<String, Object> params);
    void getRankingOtherList(Map<String, Object> params);
    void myInvitedUserList(Map<String, Object> params);
}
