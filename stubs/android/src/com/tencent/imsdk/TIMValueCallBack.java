/* Stand-in for Tencent IM SDK (com.tencent.imsdk, not usable here): callback of calls with a result. */
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
