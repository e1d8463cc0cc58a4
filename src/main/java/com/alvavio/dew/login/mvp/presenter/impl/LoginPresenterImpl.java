/*
 * Turns each login and account request into a model call and routes its outcome back to the
 * LoginView. Every public method passes its parameter map unchanged to the LoginModel method of
 * the same name, together with a fresh anonymous IBaseRequestCallBack, and hands the returned
 * value to addObservable from BasePresenterImpl. When the model answers, the callback picks
 * exactly one view method: the request's Success or Error method, or the shared gotoLogin and
 * onHintLogin handlers. The view is looked up through getViewRef() only at that moment, so it must
 * be attached when a response arrives.
 */
package com.alvavio.dew.login.mvp.presenter.impl;

import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BasePresenterImpl;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.dew.login.mvp.entity.LoginUserInfo;
import com.alvavio.dew.login.mvp.model.LoginModel;
import com.alvavio.dew.login.mvp.presenter.LoginPresenter;
import com.alvavio.dew.login.mvp.ui.LoginView;

import java.util.Map;

/**
 * Each call builds its own callback object, so responses to separate requests share no state in
 * this class beyond the model.
 */
public class LoginPresenterImpl extends BasePresenterImpl<LoginView> implements LoginPresenter {
    /**
     * Set once by the constructor and used by every request method; nothing here reassigns it.
     */
    private LoginModel model;

    /**
     * Only the model is injected here; the view is not passed in, and callbacks fetch it later
     * with getViewRef().
     */
    public LoginPresenterImpl(LoginModel model) {
        this.model = model;
    }

    @Override
    public void wxLogin(Map<String, Object> params) {

        // Unlike the other twelve methods, this one turns gotoLogin into wxLoginError with a fixed
        // message and ignores onHintLogin. As a result, the view's shared gotoLogin and
        // onHintLogin handlers are never reached from this flow.
        addObservable(model.wxLogin(params, new IBaseRequestCallBack<LoginUserInfo>() {
            @Override
            public void requestSuccess(LoginUserInfo loginUserInfo) {
                // A success that carries no LoginUserInfo is reported as an error, so
                // wxLoginSuccess only ever receives a non-null user. The same guard is repeated in
                // pwdLogin, verifyLogin, bindTel and bindWechat.
                if (loginUserInfo == null) {
                    getViewRef().wxLoginError(new ApiException(""));
                } else {
                    getViewRef().wxLoginSuccess(loginUserInfo);
                }
            }

            @Override
            public void gotoLogin() {
                // Here the re-login signal becomes an ordinary login failure, shown through the
                // same error path as a server error.
                getViewRef().wxLoginError(new ApiException("登录失败"));
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().wxLoginError(e);
            }

            // Left empty, so a hint-login signal during this request calls neither wxLoginSuccess
            // nor wxLoginError.
            @Override
            public void onHintLogin() {

            }
        }));
    }

    @Override
    public void pwdLogin(Map<String, Object> params) {

        // Has the same shape as wxLogin, except that gotoLogin and onHintLogin go to the view's
        // own handlers, which LoginView inherits because it does not declare them itself.
        addObservable(model.pwdLogin(params, new IBaseRequestCallBack<LoginUserInfo>() {
            @Override
            public void requestSuccess(LoginUserInfo loginUserInfo) {
                // For example, requestSuccess(null) lands in pwdLoginError with a locally built
                // ApiException, never in pwdLoginSuccess.
                if (loginUserInfo == null) {
                    getViewRef().pwdLoginError(new ApiException(""));
                } else {
                    getViewRef().pwdLoginSuccess(loginUserInfo);
                }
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
                getViewRef().pwdLoginError(e);
            }
        }));
    }

    @Override
    public void getVerify(Map<String, Object> params) {

        // The result is typed Object and is forwarded as-is with no null check, so
        // getVerifySuccess receives whatever the model delivers, including null.
        addObservable(model.getVerify(params, new IBaseRequestCallBack<Object>() {
            @Override
            public void requestSuccess(Object o) {
                getViewRef().getVerifySuccess(o);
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
                getViewRef().getVerifyError(e);
            }
        }));
    }

    @Override
    public void verifyLogin(Map<String, Object> params) {

        // Follows the pwdLogin pattern: its LoginUserInfo result is null-guarded, and the session
        // signals go to the shared view handlers.
        addObservable(model.verifyLogin(params, new IBaseRequestCallBack<LoginUserInfo>() {
            @Override
            public void requestSuccess(LoginUserInfo loginUserInfo) {
                if (loginUserInfo == null) {
                    getViewRef().verifyLoginError(new ApiException(""));
                } else {
                    getViewRef().verifyLoginSuccess(loginUserInfo);
                }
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
                getViewRef().verifyLoginError(e);
            }
        }));
    }

    @Override
    public void TLSSigAPISign(Map<String, Object> params) {

        // The model's String result goes straight to TLSSigAPISignSuccess; no null or empty check
        // is made at this level.
        addObservable(model.TLSSigAPISign(params, new IBaseRequestCallBack<String>() {
            @Override
            public void requestSuccess(String s) {
                getViewRef().TLSSigAPISignSuccess(s);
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
                getViewRef().TLSSigAPISignError(e);
            }
        }));
    }

    @Override
    public void bindTel(Map<String, Object> params) {

        // Binding yields a LoginUserInfo, so it gets the same null guard as the login calls before
        // bindTelSuccess is reached.
        addObservable(model.bindTel(params, new IBaseRequestCallBack<LoginUserInfo>() {
            @Override
            public void requestSuccess(LoginUserInfo loginUserInfo) {
                if (loginUserInfo == null) {
                    getViewRef().bindTelError(new ApiException(""));
                } else {
                    getViewRef().bindTelSuccess(loginUserInfo);
                }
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
                getViewRef().bindTelError(e);
            }
        }));
    }

    @Override
    public void bindWechat(Map<String, Object> params) {

        // Mirrors bindTel: a null user is turned into bindWechatError, and any other user reaches
        // bindWechatSuccess.
        addObservable(model.bindWechat(params, new IBaseRequestCallBack<LoginUserInfo>() {
            @Override
            public void requestSuccess(LoginUserInfo loginUserInfo) {
                if (loginUserInfo == null) {
                    getViewRef().bindWechatError(new ApiException(""));
                } else {
                    getViewRef().bindWechatSuccess(loginUserInfo);
                }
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
                getViewRef().bindWechatError(e);
            }
        }));
    }

    @Override
    public void resetPwd(Map<String, Object> params) {

        // From here to the end, every method follows one pattern with an Object result. Success
        // forwards the value untouched, requestError forwards the ApiException to the matching
        // Error method, and gotoLogin and onHintLogin go to the view's shared handlers.
        addObservable(model.resetPwd(params, new IBaseRequestCallBack<Object>() {
            @Override
            public void requestSuccess(Object o) {
                getViewRef().resetPwdSuccess(o);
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
                getViewRef().resetPwdError(e);
            }
        }));
    }

    @Override
    public void verifyCheck(Map<String, Object> params) {

        // The result of the check is passed through uninterpreted; deciding what it means is left
        // to verifyCheckSuccess.
        addObservable(model.verifyCheck(params, new IBaseRequestCallBack<Object>() {
            @Override
            public void requestSuccess(Object o) {
                getViewRef().verifyCheckSuccess(o);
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
                getViewRef().verifyCheckError(e);
            }
        }));
    }

    @Override
    public void changeTel(Map<String, Object> params) {

        // Forwards both outcomes unchanged; unlike bindTel, no user object is expected, so there
        // is no null guard.
        addObservable(model.changeTel(params, new IBaseRequestCallBack<Object>() {
            @Override
            public void requestSuccess(Object o) {
                getViewRef().changeTelSuccess(o);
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
                getViewRef().changeTelError(e);
            }
        }));
    }

    @Override
    public void setPwd(Map<String, Object> params) {

        // Uses the same pass-through pattern as resetPwd and changePwd; the only difference is the
        // model call and the view pair it targets.
        addObservable(model.setPwd(params, new IBaseRequestCallBack<Object>() {
            @Override
            public void requestSuccess(Object o) {
                getViewRef().setPwdSuccess(o);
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
                getViewRef().setPwdError(e);
            }
        }));
    }

    @Override
    public void changePwd(Map<String, Object> params) {

        // A session signal from the model here reaches gotoLogin or onHintLogin rather than
        // changePwdError.
        addObservable(model.changePwd(params, new IBaseRequestCallBack<Object>() {
            @Override
            public void requestSuccess(Object o) {
                getViewRef().changePwdSuccess(o);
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
                getViewRef().changePwdError(e);
            }
        }));
    }

    @Override
    public void addUserRegisId(Map<String, Object> params) {

        // The last pass-through call. Adding a request means adding a method to LoginPresenter, a
        // model method of the same name, and a Success and Error pair on LoginView.
        addObservable(model.addUserRegisId(params, new IBaseRequestCallBack<Object>() {
            @Override
            public void requestSuccess(Object o) {
                getViewRef().addUserRegisIdSuccess(o);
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
                getViewRef().addUserRegisIdError(e);
            }
        }));
    }
}
