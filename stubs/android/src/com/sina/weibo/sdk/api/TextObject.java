/* Stand-in for Sina Weibo SDK 4.x (com.sina.weibo.sdk, not served): the Weibo app and sign-in service are not here. */
package com.sina.weibo.sdk.api;

/**
 * The text part of a Weibo message.
 */
public class TextObject {
    public String text;
}
