/* Stand-in for Tencent IM SDK (com.tencent.imsdk, not usable here): callback of calls without a result. */
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
