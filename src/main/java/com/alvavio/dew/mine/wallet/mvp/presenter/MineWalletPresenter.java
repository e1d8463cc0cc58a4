/*
 * Wallet operations the screen invokes. Each takes request parameters and returns nothing; results
 * reach the attached WalletView through success, error and login callbacks.
 */
package com.alvavio.dew.mine.wallet.mvp.presenter;

import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.dew.mine.wallet.mvp.ui.WalletView;

import java.util.Map;

/**
 * 提供层
 */
public interface MineWalletPresenter extends BasePresenter<WalletView> {
    /**
     * 用户钱包信息接口
     */
    void getPriceByNo(Map<String, Object> params);

    void WalletList(Map<String, Object> params);

    void createUnifiedOrder(Map<String, Object> params);

    void generateSignature(Map<String, Object> params);

    void queryPayResult(Map<String, Object> params);
}
