/* Stand-in for Sina Weibo SDK 4.x (com.sina.weibo.sdk, not served): the Weibo app and sign-in service are not here. */
package com.sina.weibo.sdk.auth;

/**
 * The token a successful Weibo sign-in would hand over. Sign-in never succeeds in this stand-in, so
 * no token is ever made; the type exists for the listeners' signature.
 */
public class Oauth2AccessToken {
}
