/*
 * Declares the login presenter contract: thirteen request operations, each taking a parameter map,
 * that a presenter bound to a LoginView through BasePresenter must offer. Results come back
 * through the view's callbacks, not through return values.
 */
package com.alvavio.dew.login.mvp.presenter;

import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.dew.login.mvp.ui.LoginView;

import java.util.Map;

public interface LoginPresenter extends BasePresenter<LoginView> {
    void wxLogin(Map<String,Object> params);
    void pwdLogin(Map<String,Object> params);
    void getVerify(Map<String,Object> params);
    void verifyLogin(Map<String,Object> params);
    void TLSSigAPISign(Map<String,Object> params);
    void bindTel(Map<String,Object> params);
    void bindWechat(Map<String,Object> params);
    void resetPwd(Map<String,Object> params);
    void verifyCheck(Map<String,Object> params);
    void changeTel(Map<String,Object> params);
    void setPwd(Map<String,Object> params);
    void changePwd(Map<String,Object> params);
    void addUserRegisId(Map<String,Object> params);
}
