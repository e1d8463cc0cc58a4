/* Stand-in for Tencent IM SDK (com.tencent.imsdk, not usable here): one element of a message. */
package com.tencent.imsdk;

public abstract class TIMElem {
    protected TIMElemType type;

    public TIMElemType getType() {
        return type;
    }
}
