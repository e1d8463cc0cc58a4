/* Stand-in for Sina Weibo SDK 4.x (com.sina.weibo.sdk, not served): the Weibo app and sign-in service are not here. */
package com.sina.weibo.sdk.api;

/**
 * A message to share: text and, optionally, a picture.
 */
public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
