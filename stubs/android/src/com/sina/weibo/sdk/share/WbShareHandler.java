/* Stand-in for Sina Weibo SDK 4.x (com.sina.weibo.sdk, not served): the Weibo app and sign-in service are not here. */
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

/**
 * Shares a message. Without the Weibo app the text (and picture, if any) go to Android's share
 * sheet, where the user picks the target app.
 */
public class WbShareHandler {
    private final Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * There is no Weibo app to register with.
     */
    public boolean registerApp() {
        return true;
    }

    /**
     * clientOnly is moot: the share sheet is the only way out.
     */
    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (message.textObject != null && message.textObject.text != null) {
            send.putExtra(Intent.EXTRA_TEXT, message.textObject.text);
        }
        Bitmap bitmap = message.imageObject == null ? null : message.imageObject.getBitmap();
        if (bitmap != null) {
            // Other apps can read a picture only through a content uri, so it goes through the
            // media store. If that fails, the text is shared alone.
            String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "weibo_share", null);
            if (uri != null) {
                send.setType("image/*");
                send.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
        activity.startActivity(Intent.createChooser(send, "分享到"));
    }
}
