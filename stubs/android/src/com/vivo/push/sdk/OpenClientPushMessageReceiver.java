/*
 * Stand-in for vivo push (com.vivo.push, a vendor jar, not served): the app's receiver of the vivo push service's broadcasts.
 * The service is absent here; whoever plays it sends a broadcast (action ACTION, "com.vivo.pushclient.action.RECEIVE", which
 * the manifest's intent-filter names) with the String extra "command":
 *   "regId"                with String extra "regId"                       -> onReceiveRegId(context, regId)
 *   "notificationClicked"  with long extra "msgId", String extras "title", "content", "skipContent" and an optional Bundle
 *                          extra "params" of String values                 -> onNotificationMessageClicked(context, message)
 * Other intents are ignored.
 */
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vivo.push.model.UPSNotificationMessage;

import java.util.HashMap;
import java.util.Map;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.vivo.pushclient.action.RECEIVE";
    public static final String EXTRA_COMMAND = "command";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String command = intent.getStringExtra(EXTRA_COMMAND);
        if ("regId".equals(command)) {
            onReceiveRegId(context, intent.getStringExtra("regId"));
        } else if ("notificationClicked".equals(command)) {
            UPSNotificationMessage message = new UPSNotificationMessage();
            message.setMsgId(intent.getLongExtra("msgId", 0));
            message.setTitle(intent.getStringExtra("title"));
            message.setContent(intent.getStringExtra("content"));
            message.setSkipContent(intent.getStringExtra("skipContent"));
            Bundle bundle = intent.getBundleExtra("params");
            Map<String, String> params = new HashMap<>();
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    params.put(key, bundle.getString(key));
                }
            }
            message.setParams(params);
            onNotificationMessageClicked(context, message);
        }
    }

    public abstract void onReceiveRegId(Context context, String regId);

    public abstract void onNotificationMessageClicked(Context context, UPSNotificationMessage message);
}
