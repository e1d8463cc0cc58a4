package com.alvavio.dew.common.thirdpush;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;

/**
 * Keeps the push token the vendor push service (vivo) handed out and passes it on to IM, which
 * uses it for offline push.
 */
public class ThirdPushTokenMgr {
    private static final String TAG = ThirdPushTokenMgr.class.getSimpleName();

    private static final ThirdPushTokenMgr INSTANCE = new ThirdPushTokenMgr();

    private String mThirdPushToken;

    public static ThirdPushTokenMgr getInstance() {
        return INSTANCE;
    }

    public void setThirdPushToken(String token) {
        mThirdPushToken = token;
    }

    /**
     * Hands the kept token, with vivo's push business id, to IM for its offline push. An empty
     * token is skipped.
     */
    public void setPushTokenToTIM() {
        if (TextUtils.isEmpty(mThirdPushToken)) {
            Log.i(TAG, "setPushTokenToTIM: no token yet");
            return;
        }
        TIMOfflinePushToken param = new TIMOfflinePushToken(PrivateConstants.VIVO_PUSH_BUZID, mThirdPushToken);
        TIMManager.getInstance().setOfflinePushToken(param, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "setOfflinePushToken failed " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "setOfflinePushToken ok");
            }
        });
    }
}
