/*
 * Declares the wallet network calls the presenter depends on. Each takes a request parameter map
 * and reports its result or error through an IBaseRequestCallBack typed to the expected bean. Each
 * returns the BaseObserver of the started request so the caller can keep hold of the subscription.
 * queryPayResult is typed to Object, so its payload reaches callers unconverted.
 */
package com.alvavio.dew.mine.wallet.mvp.model;

import com.alvavio.base.net.BaseObserver;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.dew.mine.wallet.mvp.entity.CreateOrderBean;
import com.alvavio.dew.mine.wallet.mvp.entity.WalletRecordBean;
import com.alvavio.dew.mine.wallet.mvp.entity.WalletmyBean;
import com.alvavio.dew.mine.wallet.mvp.entity.WxSignBean;

import java.util.Map;

public interface MineWalletModel {
    /**
     * 用户获取我的钱包接口
     *
     * @param params   参数
     * @param callBack 请求返回
     */
    BaseObserver getPriceByNo(Map<String, Object> params, IBaseRequestCallBack<WalletmyBean> callBack);

    /**
     * 积分列表
     *
     * @param params   参数
     * @param callBack 请求返回
     */
    BaseObserver WalletList(Map<String, Object> params, IBaseRequestCallBack<WalletRecordBean> callBack);

    /**
     * 充值创建订单
     */
    BaseObserver createUnifiedOrder(Map<String, Object> params, IBaseRequestCallBack<CreateOrderBean> callBack);

    /**
     * 充值签名
     */
    BaseObserver generateSignature(Map<String, Object> params, IBaseRequestCallBack<WxSignBean> callBack);

    /**
     * 充值查询订单状态
     */
    BaseObserver queryPayResult(Map<String, Object> params, IBaseRequestCallBack<Object> callBack);

}
