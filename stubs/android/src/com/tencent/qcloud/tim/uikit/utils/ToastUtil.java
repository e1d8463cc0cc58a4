/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): toasts with the context kept by TUIKit. */
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.tencent.qcloud.tim.uikit.TUIKit;

public class ToastUtil {

    /** Shows a long toast on the main thread; only logged when TUIKit has no context yet. */
    public static void toastLongMessage(final String message) {
        final Context context = TUIKit.getAppContext();
        if (context == null) {
            Log.w("ToastUtil", "no context for toast: " + message);
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
