/* Stand-in for Tencent COS qcloud-core (com.tencent.qcloud.core, not served): temporary COS credentials. */
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials {
    private final String token;
    private final long expiredTime;

    /** expiredTime: seconds since the epoch. The replacement server checks the token alone, so the secrets are not kept. */
    public SessionQCloudCredentials(String secretId, String secretKey, String token, long expiredTime) {
        this.token = token;
        this.expiredTime = expiredTime;
    }

    public String getToken() {
        return token;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    /** True until expiredTime has passed. */
    public boolean isValid() {
        return System.currentTimeMillis() / 1000 < expiredTime;
    }
}
