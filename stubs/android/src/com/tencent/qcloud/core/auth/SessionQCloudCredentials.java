/* Stand-in for Tencent COS qcloud-core (com.tencent.qcloud.core, not served): temporary COS credentials. */
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials {
    private final String secretId;
    private final String secretKey;
    private final String token;
    private final long expiredTime;

    /** expiredTime: seconds since the epoch. */
    public SessionQCloudCredentials(String secretId, String secretKey, String token, long expiredTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
        this.expiredTime = expiredTime;
    }

    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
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
