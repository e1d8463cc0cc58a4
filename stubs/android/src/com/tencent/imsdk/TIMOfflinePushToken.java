/* Stand-in for Tencent IM SDK (com.tencent.imsdk, not usable here): a vendor push token with its IM business id
 * (for ThirdPushTokenMgr; TIMManager keeps it for the logged-in user). */
package com.tencent.imsdk;

public class TIMOfflinePushToken {
    private final long bussid;
    private final String token;

    public TIMOfflinePushToken(long bussid, String token) {
        this.bussid = bussid;
        this.token = token;
    }

    public long getBussid() {
        return bussid;
    }

    public String getToken() {
        return token;
    }
}
