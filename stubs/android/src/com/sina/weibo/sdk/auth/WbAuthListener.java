/* Stand-in for Sina Weibo SDK 4.x (com.sina.weibo.sdk, not served): the Weibo app and sign-in service are not here. */
package com.sina.weibo.sdk.auth;

/**
 * Result of SsoHandler.authorize.
 */
public interface WbAuthListener {
    void onSuccess(Oauth2AccessToken token);

    void cancel();

    void onFailure(WbConnectErrorMessage errorMessage);
}
