package com.alvavio.dew.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alvavio.base.utils.RxBus;
import com.alvavio.dew.common.CustomApplication;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat calls this screen back with the result of a WeChat Pay request. The error code (0 paid,
 * -1 failed, -2 cancelled) goes out on RxBus as "payresult"; the wallet and topic screens take it.
 * The screen closes at once.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomApplication.api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        CustomApplication.api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            RxBus.get().post("payresult", resp.errCode);
        }
    }
}
