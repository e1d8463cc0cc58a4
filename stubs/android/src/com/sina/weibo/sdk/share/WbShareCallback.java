/* Stand-in for Sina Weibo SDK 4.x (com.sina.weibo.sdk, not served): the Weibo app and sign-in service are not here. */
package com.sina.weibo.sdk.share;

/**
 * Outcome of a Weibo share. Android's share sheet, which the stand-in WbShareHandler uses, reports
 * no outcome, so nothing in this stand-in calls these.
 */
public interface WbShareCallback {
    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}
