/*
 * Callback contract a wallet screen implements for its presenter. Each remote operation, namely
 * price lookup, pay-result query, record list, signature generation and unified order creation,
 * has a Success method carrying its result and an Error method carrying an ApiException.
 */
package com.alvavio.dew.mine.wallet.mvp.ui;

import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BaseView;
import com.alvavio.dew.mine.wallet.mvp.entity.CreateOrderBean;
import com.alvavio.dew.mine.wallet.mvp.entity.WalletRecordBean;
import com.alvavio.dew.mine.wallet.mvp.entity.WalletmyBean;
import com.alvavio.dew.mine.wallet.mvp.entity.WxSignBean;

/**
 * 我的钱包
 */
public interface WalletView extends BaseView {

    void getPriceByNoSuccess(WalletmyBean walletmyBean);

    void getPriceByNoError(ApiException e);

    /**
     * The pay-result outcome is passed untyped as Object.
     */
    void queryPayResultSuccess(Object object);

    void queryPayResultError(ApiException e);

    void WalletListSuccess(WalletRecordBean object);

    void WalletListError(ApiException e);

    void generateSignatureSuccess(WxSignBean object);

    void generateSignatureError(ApiException e);

    void createUnifiedOrderSuccess(CreateOrderBean object);

    void createUnifiedOrderError(ApiException e);

}
