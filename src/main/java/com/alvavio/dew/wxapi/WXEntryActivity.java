package com.alvavio.dew.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alvavio.base.utils.RxBus;
import com.alvavio.dew.common.APPConstants;
import com.alvavio.dew.common.CustomApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat calls this screen back with the answer to a request (login, bind, share). The code of a
 * granted login goes out on RxBus: "wxbdlogin" while BdActivity's bind is pending
 * (APPConstants.bdState == 1), otherwise "wxlogin"; LoginActivity takes both. The screen closes at
 * once.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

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
        if (!(resp instanceof SendAuth.Resp)) {
            return;
        }
        // Any answer ends a pending bind, so a later login is not taken for one.
        boolean bind = APPConstants.bdState == 1;
        APPConstants.bdState = 0;
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            String code = ((SendAuth.Resp) resp).code;
            RxBus.get().post(bind ? "wxbdlogin" : "wxlogin", code);
        }
    }
}
