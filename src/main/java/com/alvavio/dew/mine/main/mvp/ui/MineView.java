/*
 * Defines the callbacks a presenter uses to hand results back to a screen. Each remote operation
 * has a pair of methods: a success method that carries the parsed result, and an error method that
 * carries the ApiException. An implementing screen may leave the pairs it does not use empty.
 */
package com.alvavio.dew.mine.main.mvp.ui;

import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BaseView;
import com.alvavio.dew.login.mvp.entity.LoginUserInfo;
import com.alvavio.dew.mine.wallet.mvp.entity.WalletmyBean;

public interface MineView extends BaseView {
    void getUserInfoSuccess(LoginUserInfo data);//获取用户信息

    void getUserInfoError(ApiException e);

    void updateUserInfoSuccess(Object data);//修改用户信息

    void updateUserInfoError(ApiException e);

    void getUserRenameTimesSuccess(String data);//获取改名次数

    void getUserRenameTimesError(ApiException e);

    void feedbackSuccess(Object data);//意见反馈

    void feedbackError(ApiException e);

    void getPriceByNoSuccess(WalletmyBean data);//获取余额

    void getPriceByNoError(ApiException e);
}
