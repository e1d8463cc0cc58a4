/*
 * Declares the login and account network operations. Each takes its request parameters as a map
 * and a typed callback, and returns the BaseObserver that delivers the response. Calls that yield
 * a user record report LoginUserInfo, TLSSigAPISign reports a String, and the rest report a raw
 * Object.
 */
package com.alvavio.dew.login.mvp.model;

import com.alvavio.base.net.BaseObserver;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.dew.login.mvp.entity.LoginUserInfo;

import java.util.Map;

public interface LoginModel {
    /**
     * The type argument on IBaseRequestCallBack fixes what requestSuccess receives, so changing it
     * here forces a matching change to the conversion in the implementation.
     */
    BaseObserver wxLogin(Map<String, Object> map, IBaseRequestCallBack<LoginUserInfo> callback);

    BaseObserver pwdLogin(Map<String, Object> map, IBaseRequestCallBack<LoginUserInfo> callback);

    BaseObserver getVerify(Map<String, Object> map, IBaseRequestCallBack<Object> callback);

    BaseObserver verifyLogin(Map<String, Object> map, IBaseRequestCallBack<LoginUserInfo> callback);

    BaseObserver TLSSigAPISign(Map<String, Object> map, IBaseRequestCallBack<String> callBack);

    BaseObserver bindTel(Map<String, Object> map, IBaseRequestCallBack<LoginUserInfo> callBack);

    BaseObserver bindWechat(Map<String, Object> map, IBaseRequestCallBack<LoginUserInfo> callBack);

    BaseObserver resetPwd(Map<String, Object> map, IBaseRequestCallBack<Object> callBack);

    BaseObserver verifyCheck(Map<String, Object> map, IBaseRequestCallBack<Object> callBack);

    BaseObserver changeTel(Map<String, Object> map, IBaseRequestCallBack<Object> callBack);

    BaseObserver setPwd(Map<String, Object> map, IBaseRequestCallBack<Object> callBack);

    BaseObserver changePwd(Map<String, Object> map, IBaseRequestCallBack<Object> callBack);

    BaseObserver addUserRegisId(Map<String, Object> map, IBaseRequestCallBack<Object> callBack);
}
