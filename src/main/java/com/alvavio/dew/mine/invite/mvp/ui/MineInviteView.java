/*
 * Callbacks the presenter uses to report the outcome of invite-related requests to a screen. Each
 * of the five requests has a success method and an error method that takes an ApiException.
 */
package com.alvavio.dew.mine.invite.mvp.ui;

import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BaseView;
import com.alvavio.dew.mine.invite.mvp.entity.InviteNumBean;
import com.alvavio.dew.mine.invite.mvp.entity.MineInviteListBean;
import com.alvavio.dew.mine.invite.mvp.entity.PhBean;
import com.alvavio.dew.standaside.main.mvp.entity.StandAsideBean;

import java.util.List;

public interface MineInviteView extends BaseView {
    /**
     * Only this pair drives MineInviteLsitActivity, and the activity leaves the other callbacks
     * empty.
     */
    void myInvitedUserListSuccess(MineInviteListBean mineInviteListBean);

    void myInvitedUserListError(ApiException apiException);

    void getInviteNumError(ApiException apiException);

    void getInviteNumSuccess(InviteNumBean inviteNumBean);

    void getRankingListSuccess(PhBean phBean);

    void getRankingListError(ApiException apiException);

    void getStanAsideListSuccess(List<StandAsideBean> list);

    void getStanAsideListError(ApiException apiException);

    void getRankingOtherListSuccess(List<PhBean> list);

    void getRankingOtherListError(ApiException apiException);
}
