/* Stand-in for Tencent IM SDK (com.tencent.imsdk, not usable here): message element kinds. */
package com.tencent.imsdk;

public enum TIMElemType {
    Text,
    Image,
    Video,
    Custom
}
