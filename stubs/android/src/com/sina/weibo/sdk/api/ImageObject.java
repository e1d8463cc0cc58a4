/* Stand-in for Sina Weibo SDK 4.x (com.sina.weibo.sdk, not served): the Weibo app and sign-in service are not here. */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

/**
 * The picture part of a Weibo message.
 */
public class ImageObject {
    private Bitmap bitmap;

    public void setImageObject(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
