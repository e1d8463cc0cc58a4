/*
 * Bridges MineInviteModel and MineInviteView: each action calls the matching model method with a
 * callback that routes the outcome to a success or error method on the view. The observer the
 * model returns is handed to addObservable from BasePresenterImpl. In all five flows,
 * login-required and login-hint signals go to the view's gotoLogin and onHintLogin. Results are
 * checked differently per request: an empty stand-aside list or a null ranking or invited-user
 * bean becomes a view error, while the invite count and the other-ranking list are passed on as
 * they are.
 */
package com.alvavio.dew.mine.invite.mvp.presenter.impl;

import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BasePresenterImpl;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.base.utils.ListUtils;
import com.alvavio.dew.mine.invite.mvp.entity.InviteNumBean;
import com.alvavio.dew.mine.invite.mvp.entity.MineInviteListBean;
import com.alvavio.dew.mine.invite.mvp.entity.PhBean;
import com.alvavio.dew.mine.invite.mvp.model.MineInviteModel;
import com.alvavio.dew.mine.invite.mvp.presenter.MineInvitePresenter;
import com.alvavio.dew.mine.invite.mvp.ui.MineInviteView;
import com.alvavio.dew.standaside.main.mvp.entity.StandAsideBean;

import java.util.List;
import java.util.Map;

public class MineInvitePresenterImpl extends BasePresenterImpl<MineInviteView> implements MineInvitePresenter {
    /**
     * Set once in the constructor; every action delegates to it.
     */
    private MineInviteModel model;

    public MineInvitePresenterImpl(MineInviteModel model) {
        this.model = model;
    }

    @Override
    public void getInviteNum(Map<String, Object> params) {
        // The view is looked up through getViewRef when the callback fires, not captured when the
        // request starts.
        addObservable(model.getInviteNum(params, new IBaseRequestCallBack<InviteNumBean>() {
            @Override
            public void requestSuccess(InviteNumBean result) {
                // No null check here, unlike the ranking and invited-user flows; the model has
                // already turned a null or empty payload into requestError.
                getViewRef().getInviteNumSuccess(result);
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().getInviteNumError(e);
            }

            @Override
            public void gotoLogin() {
                // Forwarded directly; the presenter adds no login handling of its own.
                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }
        }));
    }

    @Override
    public void getStanAsideList(Map<String, Object> params) {
        addObservable(model.getStanAsideList(params, new IBaseRequestCallBack<List<StandAsideBean>>() {
            @Override
            public void requestSuccess(List<StandAsideBean> result) {
                // A list that ListUtils reports as empty is shown as a stand-aside error, so
                // getStanAsideListSuccess is reached only when ListUtils finds entries.
                if(ListUtils.isEmpty(result)){
                    getViewRef().getStanAsideListError(new ApiException(""));
                }else {
                    getViewRef().getStanAsideListSuccess(result);
                }
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().getStanAsideListError(e);
            }

            @Override
            public void gotoLogin() {
                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }
        }));
    }

    @Override
    public void getRankingList(Map<String, Object> params) {
        addObservable(model.getRankingList(params, new IBaseRequestCallBack<PhBean>() {
            @Override
            public void requestSuccess(PhBean result) {
                // A null PhBean is turned into a ranking error built here, so the view's success
                // path never receives null.
                if(result==null){
                    getViewRef().getRankingListError(new ApiException(""));
                }else {
                    getViewRef().getRankingListSuccess(result);
                }
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().getRankingListError(e);
            }

            @Override
            public void gotoLogin() {
                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }
        }));
    }

    @Override
    public void getRankingOtherList(Map<String, Object> params) {
        addObservable(model.getRankingOtherList(params, new IBaseRequestCallBack<List<PhBean>>() {
            @Override
            public void requestSuccess(List<PhBean> result) {
                // The list is forwarded without an emptiness check, so getRankingOtherListSuccess
                // must cope with an empty list.
                getViewRef().getRankingOtherListSuccess(result);
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().getRankingOtherListError(e);
            }

            @Override
            public void gotoLogin() {
                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }
        }));
    }

    @Override
    public void myInvitedUserList(Map<String, Object> params) {
        addObservable(model.myInvitedUserList(params, new IBaseRequestCallBack<MineInviteListBean>() {
            @Override
            public void requestSuccess(MineInviteListBean result) {
                // Same null guard as the ranking flow, reported through myInvitedUserListError.
                if(result==null){
                    getViewRef().myInvitedUserListError(new ApiException(""));
                }else {
                    getViewRef().myInvitedUserListSuccess(result);
                }
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().myInvitedUserListError(e);
            }

            @Override
            public void gotoLogin() {
                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }
        }));
    }
}
