/*
 * Holds the temporary COS credentials from the key response. The outer object only wraps data, and
 * both classes expose getters and no setters.
 */
package com.alvavio.dew.common.uploadImg;

/**
 * The COS temporary-key response: {"data":{"tmpSecretId","tmpSecretKey","sessionToken","expiredTime"}}.
 */
public class UploadBean {
    private DataBean data;

    /**
     * Null when data was never filled in, so check it before reading any key.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** Expiry as epoch seconds, parsed with Long.parseLong. */
        private String expiredTime;
        private String tmpSecretId;
        private String tmpSecretKey;
        private String sessionToken;

        public String getExpiredTime() {
            return expiredTime;
        }

        public String getTmpSecretId() {
            return tmpSecretId;
        }

        public String getTmpSecretKey() {
            return tmpSecretKey;
        }

        public String getSessionToken() {
            return sessionToken;
        }
    }
}
