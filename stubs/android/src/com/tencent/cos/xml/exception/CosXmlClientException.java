/* Stand-in for Tencent COS XML SDK (com.tencent.cos.xml, not served): a failure before the server answered (no credentials,
 * missing file, network error). */
package com.tencent.cos.xml.exception;

import com.tencent.qcloud.core.common.QCloudClientException;

public class CosXmlClientException extends QCloudClientException {
    /** 10000 bad argument (e.g. no such file), 10004 no credentials, 10005 network or file error. */
    public final int errorCode;

    public CosXmlClientException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
