/*
 * Handles vivo push SDK callbacks: a notification click is only logged, while a new registration
 * id is stored on the ThirdPushTokenMgr singleton and then handed on through setPushTokenToTIM.
 */
package com.alvavio.dew.common.thirdpush;

import android.content.Context;
import android.util.Log;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

/**
 * vivo 信息回调
 * 接收vivo推送相关消息
 */
public class VIVOPushMessageReceiverImpl extends OpenClientPushMessageReceiver {
    private static final String TAG = VIVOPushMessageReceiverImpl.class.getSimpleName();


    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage upsNotificationMessage) {
        Log.i(TAG, "onNotificationMessageClicked upsNotificationMessage " + upsNotificationMessage.toString());
    }

    @Override
    public void onReceiveRegId(Context context, String s) {
        Log.i(TAG, "onReceiveRegId = " + s);
        // setPushTokenToTIM takes no argument, so the id has to be stored on the manager before
        // the next call.
        ThirdPushTokenMgr.getInstance().setThirdPushToken(s);
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
    }
}
