/*
 * Sends each settings request to MineSetModel along with a callback that passes the outcome to the
 * attached MineSetView. All three methods follow one pattern. The model call's return value is
 * handed to addObservable so the base presenter can track it. The callback then sends success to
 * the request's own success handler and an ApiException to its own error handler. It sends the two
 * login signals, gotoLogin and onHintLogin, to the view's shared handlers whichever request raised
 * them. Each callback reads the view through getViewRef when it fires, not when the request
 * starts.
 */
package com.alvavio.dew.mine.set.mvp.presenter.impl;

import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BasePresenterImpl;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.dew.mine.set.mvp.entity.HaveBindCodeBean;
import com.alvavio.dew.mine.set.mvp.model.MineSetModel;
import com.alvavio.dew.mine.set.mvp.presenter.MineSetPresenter;
import com.alvavio.dew.mine.set.mvp.ui.MineSetView;

import java.util.Map;

public class MineSetPresenterImpl extends BasePresenterImpl<MineSetView> implements MineSetPresenter {
    /**
     * Set once in the constructor; every request goes through it.
     */
    private MineSetModel model;

    public MineSetPresenterImpl(MineSetModel model) {
        this.model = model;
    }
    @Override
    public void BindCode(Map<String, Object> maps) {
        // The map goes to the model unchanged. The shown callers send an empty map for HaveBind
        // and userLogOut, and invitedMethod plus luckyNum for BindCode.
        addObservable(model.BindCode(maps, new IBaseRequestCallBack<Object>() {
            @Override
            public void requestSuccess(Object data) {
                getViewRef().BindCodeSuccess(data);
            }

            // Login signals go to the view's shared handlers, so this request's error handler is
            // not called for them.
            @Override
            public void gotoLogin() {
                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }

            @Override
            public void requestError(ApiException exception) {
                // The view gets the ApiException itself; the shown views display its
                // getDisplayMessage text.
                getViewRef().BindCodeError(exception);
            }
        }));
    }
    @Override
    public void HaveBind(Map<String, Object> maps) {
        addObservable(model.HaveBind(maps, new IBaseRequestCallBack<HaveBindCodeBean>() {
            @Override
            public void requestSuccess(HaveBindCodeBean data) {
                // Unlike the other two requests, this success callback is typed, so the view
                // receives a HaveBindCodeBean with isBind and luckyNum.
                getViewRef().HaveBindSuccess(data);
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
            public void requestError(ApiException exception) {
                getViewRef().HaveBindError(exception);
            }
        }));
    }
    @Override
    public void userLogOut(Map<String, Object> maps) {
        addObservable(model.userLogOut(maps, new IBaseRequestCallBack<Object>() {
            @Override
            public void requestSuccess(Object data) {
                getViewRef().userLogOutSuccess(data);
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
            public void requestError(ApiException exception) {
                // The logout screen closes its progress dialog here, so every failure path must
                // reach this handler or the dialog stays up.
                getViewRef().userLogOutError(exception);
            }
        }));
    }
}
