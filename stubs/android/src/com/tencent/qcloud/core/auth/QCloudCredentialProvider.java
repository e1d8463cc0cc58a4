/* Stand-in for Tencent COS qcloud-core (com.tencent.qcloud.core, not served): gives the credentials for COS requests. */
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public interface QCloudCredentialProvider {
    SessionQCloudCredentials getCredentials() throws QCloudClientException;
}
