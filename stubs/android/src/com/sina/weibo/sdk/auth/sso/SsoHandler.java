/* Stand-in for Sina Weibo SDK 4.x (com.sina.weibo.sdk, not served): the Weibo app and sign-in service are not here. */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;

import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

/**
 * Weibo single sign-on. Neither the Weibo app nor its web sign-in is available, so every
 * authorize call fails at once.
 */
public class SsoHandler {
    public static final String ERROR_NOT_INSTALLED = "weibo_not_installed";

    public SsoHandler(Activity activity) {
    }

    public void authorize(WbAuthListener listener) {
        listener.onFailure(new WbConnectErrorMessage(ERROR_NOT_INSTALLED, "微博客户端未安装 (Weibo is not installed)"));
    }
}
