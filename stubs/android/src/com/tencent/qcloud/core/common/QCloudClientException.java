/* Stand-in for Tencent COS qcloud-core (com.tencent.qcloud.core, not served): a failure on the client side. */
package com.tencent.qcloud.core.common;

public class QCloudClientException extends Exception {

    public QCloudClientException(String message) {
        super(message);
    }

    public QCloudClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
