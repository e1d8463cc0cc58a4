/*
 * Lists the screen callbacks the login presenter drives: one Success and one Error method for each
 * of its thirteen requests, twenty-six in all. Success methods receive the model's result, typed
 * LoginUserInfo for the login and binding calls, String for the signature call and Object
 * elsewhere. Every Error method takes an ApiException, either from the model or built by the
 * presenter.
 */
package com.alvavio.dew.login.mvp.ui;

import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BaseView;
import com.alvavio.dew.login.mvp.entity.LoginUserInfo;

public interface LoginView extends BaseView {

    /**
     * The presenter in this document only calls this with a non-null LoginUserInfo.
     */
    void wxLoginSuccess(LoginUserInfo loginUserInfo);

    void wxLoginError(ApiException e);

    void pwdLoginSuccess(LoginUserInfo loginUserInfo);

    void pwdLoginError(ApiException e);

    void getVerifySuccess(Object o);

    void getVerifyError(ApiException e);

    void verifyLoginSuccess(LoginUserInfo loginUserInfo);

    void verifyLoginError(ApiException e);

    /**
     * Receives the String result of the signature request exactly as the model returned it.
     */
    void TLSSigAPISignSuccess(String data);

    void TLSSigAPISignError(ApiException e);

    void bindTelSuccess(LoginUserInfo loginUserInfo);

    void bindTelError(ApiException e);

    void bindWechatSuccess(LoginUserInfo loginUserInfo);

    void bindWechatError(ApiException e);

    void resetPwdSuccess(Object o);

    void resetPwdError(ApiException e);

    void verifyCheckSuccess(Object o);

    void verifyCheckError(ApiException e);

    void changeTelSuccess(Object o);

    void changeTelError(ApiException e);

    void setPwdSuccess(Object o);

    void setPwdError(ApiException e);

    void changePwdSuccess(Object o);

    void changePwdError(ApiException e);

    void addUserRegisIdSuccess(Object o);

    void addUserRegisIdError(ApiException e);
}
