/*
 * Declares the Mine feature's six network operations. Each takes its request parameters as a map
 * and a callback typed to the decoded result. Each returns the BaseObserver subscribed to that
 * request so the caller can keep a handle on it.
 */
package com.alvavio.dew.mine.main.mvp.model;

import com.alvavio.base.net.BaseObserver;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.dew.login.mvp.entity.LoginUserInfo;
import com.alvavio.dew.mine.wallet.mvp.entity.WalletmyBean;

import java.util.Map;

public interface MineModel {
    BaseObserver getMineInfo(Map<String, Object> parameters, IBaseRequestCallBack<LoginUserInfo> callBack);
    BaseObserver updateUserInfo(Map<String, Object> parameters, IBaseRequestCallBack<Object> callBack);
    BaseObserver feedback(Map<String, Object> parameters, IBaseRequestCallBack<Object> callBack);
    BaseObserver queryOtherUser(Map<String, Object> parameters, IBaseRequestCallBack<LoginUserInfo> callBack);
    /**
     * The rename count reaches the callback as a String, not as a number.
     */
    BaseObserver getUserRenameTimes(Map<String, Object> parameters, IBaseRequestCallBack<String> callBack);
    BaseObserver getPriceByNo(Map<String, Object> parameters, IBaseRequestCallBack<WalletmyBean> callBack);
}
