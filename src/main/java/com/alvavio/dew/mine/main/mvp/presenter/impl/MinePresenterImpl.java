/*
 * Connects MineView to MineModel. Each public method passes its parameters to the matching model
 * request, along with a callback that routes success, error and login signals to the view returned
 * by getViewRef(). It then registers the returned observer with addObservable from
 * BasePresenterImpl. The model is the only field and is shared by all requests. A view must be
 * attached before any response arrives, because every callback dereferences getViewRef() directly.
 */
package com.alvavio.dew.mine.main.mvp.presenter.impl;

import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BasePresenterImpl;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.dew.login.mvp.entity.LoginUserInfo;
import com.alvavio.dew.mine.main.mvp.model.MineModel;
import com.alvavio.dew.mine.main.mvp.presenter.MinePresenter;
import com.alvavio.dew.mine.main.mvp.ui.MineView;
import com.alvavio.dew.mine.wallet.mvp.entity.WalletmyBean;

import java.util.Map;

public class MinePresenterImpl extends BasePresenterImpl<MineView> implements MinePresenter {
    /**
     * This is injected through MinePresenterImpl's constructor by MineModule and is never
     * reassigned.
     */
    private MineModel model;

    public MinePresenterImpl(MineModel model) {
        this.model = model;
    }

    @Override
    public void getMineInfo(Map<String, Object> parameters) {
        // Wrapping the model call in addObservable hands the live observer to the base presenter,
        // so it is tracked alongside the presenter's other requests.
        addObservable(model.getMineInfo(parameters, new IBaseRequestCallBack<LoginUserInfo>() {
            @Override
            public void requestSuccess(LoginUserInfo object) {
                getViewRef().getUserInfoSuccess(object);
            }

            @Override
            public void gotoLogin() {
                // Login redirects and login hints go to the same two view methods for every
                // request, so the view does not know which call triggered them.
                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().getUserInfoError(e);
            }
        }));
    }

    @Override
    public void updateUserInfo(Map<String, Object> parameters) {
        addObservable(model.updateUserInfo(parameters, new IBaseRequestCallBack<Object>() {
            @Override
            public void requestSuccess(Object object) {
                // The raw server object is passed on untyped, so the view must interpret it.
                getViewRef().updateUserInfoSuccess(object);
            }

            @Override
            public void gotoLogin() {
                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().updateUserInfoError(e);
            }
        }));
    }

    @Override
    public void feedback(Map<String, Object> parameters) {
        addObservable(model.feedback(parameters, new IBaseRequestCallBack<Object>() {
            @Override
            public void requestSuccess(Object object) {
                // As with updateUserInfo, the feedback response reaches the view untyped.
                getViewRef().feedbackSuccess(object);
            }

            @Override
            public void gotoLogin() {
                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().feedbackError(e);
            }
        }));
    }

    @Override
    public void queryOtherUser(Map<String, Object> parameters) {
        // The results go to the same getUserInfoSuccess and getUserInfoError as getMineInfo, so
        // the view cannot tell whether data came from its own profile or another user's query. Two
        // overlapping calls will both update the same screen.
        addObservable(model.queryOtherUser(parameters, new IBaseRequestCallBack<LoginUserInfo>() {
            @Override
            public void requestSuccess(LoginUserInfo object) {
                getViewRef().getUserInfoSuccess(object);
            }

            @Override
            public void gotoLogin() {
                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().getUserInfoError(e);
            }
        }));
    }

    @Override
    public void getUserRenameTimes(Map<String, Object> parameters) {
        addObservable(model.getUserRenameTimes(parameters, new IBaseRequestCallBack<String>() {
            @Override
            public void requestSuccess(String object) {
                // The string here has already been passed through NumberUtils.delZero in the
                // model.
                getViewRef().getUserRenameTimesSuccess(object);
            }

            @Override
            public void gotoLogin() {
                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().getUserRenameTimesError(e);
            }
        }));
    }

    @Override
    public void getPriceByNo(Map<String, Object> parameters) {
        // The callback methods are in a different order from the others, but each one still maps
        // to its own view method.
        addObservable(model.getPriceByNo(parameters, new IBaseRequestCallBack<WalletmyBean>() {
            @Override
            public void requestSuccess(WalletmyBean object) {
                getViewRef().getPriceByNoSuccess(object);
            }

            @Override
            public void requestError(ApiException e) {
                // A null or empty price result arrives here as an ApiException created by the
                // model, not as a server error.
                getViewRef().getPriceByNoError(e);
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
