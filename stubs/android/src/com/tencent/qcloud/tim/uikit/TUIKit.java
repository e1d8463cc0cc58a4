/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a customized source module, not served): login and logout over the IM
 * stand-in (com.tencent.imsdk.TIMManager, which keeps everything in memory; see its top comment for the test hook). */
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public class TUIKit {
    private static Context appContext;

    /** Keeps the application context (for toasts); the SDK app id has no use in memory. */
    public static void init(Context context, int sdkAppID) {
        appContext = context.getApplicationContext();
    }

    /** The application context given to init, or taken from the first TUIKit view when init was not called. */
    public static Context getAppContext() {
        return appContext;
    }

    public static void rememberContext(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
    }

    /** Succeeds for a non-empty userSig and makes userId the logged-in user. */
    public static void login(String userId, String userSig, IUIKitCallBack callBack) {
        TIMManager.getInstance().login(userId, userSig, wrap(callBack));
    }

    /** Logs in again with the ticket of an earlier login of this user on this device; error 6026 when there is none. */
    public static void autoLogin(String userId, IUIKitCallBack callBack) {
        TIMManager.getInstance().autoLogin(userId, wrap(callBack));
    }

    public static void logout(IUIKitCallBack callBack) {
        TIMManager.getInstance().logout(wrap(callBack));
    }

    private static TIMCallBack wrap(final IUIKitCallBack callBack) {
        return new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onError("TUIKit", code, desc);
                }
            }

            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.onSuccess(null);
                }
            }
        };
    }
}
