/*
 * Turns each update broadcast sent by DownloadAppUtils into a progress notification under one
 * fixed id. When the state is the completed marker, it cancels that notification and installs the
 * APK from the path shared in AppUtils. On Android O and later, a notification channel is created
 * the first time this instance needs one.
 */
package com.alvavio.dew.common.update.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.alvavio.base.utils.AppUtils;
import com.alvavio.dew.R;

public class UpdateAppReceiver extends BroadcastReceiver {

    private Notification notification;
    private NotificationManager mNotificationManager;
    private int update;
    private NotificationChannel mNotificationChannel;

    @Override
    public void onReceive(Context context, Intent intent) {
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String state = intent.getStringExtra("state");
        int progress = intent.getIntExtra("progress", 0);
        intent.getStringExtra("title");
        String soFarBytes = intent.getStringExtra("soFarBytes");
        String totalBytes = intent.getStringExtra("totalBytes");
        // Defaults to 1 when the broadcast carries no update extra.
        update = intent.getIntExtra("update", 1);

        Log.v("glj", "state");

        // Android O and later require a channel, and the id "common" used for it must match the id
        // given to the builder below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (mNotificationChannel == null) {
                mNotificationChannel = new NotificationChannel("common", "rtsj", NotificationManager.IMPORTANCE_HIGH);
                mNotificationChannel.enableLights(false);
                //注册通道，注意id的唯一性
                mNotificationManager.createNotificationChannel(mNotificationChannel);
            }
            Notification.Builder builder = new Notification.Builder(context.getApplicationContext(), "common");
            // With alert-once set, the repeated notify calls for the same id update the progress
            // bar without sounding or vibrating again.
            builder.setOnlyAlertOnce(true);
            builder.setContentTitle("正在下载 " + context.getResources().getString(R.string.app_name));
            builder.setSmallIcon(R.mipmap.logo);
            builder.setWhen(System.currentTimeMillis());
            // For a progress of 35, the text starts with "35%" followed by the sender's formatted
            // sizes, as soFar/total.
            builder.setContentText(progress + "%           " + soFarBytes + "/" + totalBytes);
            builder.setProgress(100, progress, false);
            notification = builder.build();
            // The fixed id 4660 makes each update replace the previous notification and lets the
            // completion branch cancel it.
            mNotificationManager.notify(4660, notification);
        } else {
            // Before Android O channels do not exist, so the builder is given no channel id.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, null);
            builder.setOnlyAlertOnce(true);
            builder.setContentTitle("正在下载 " + context.getResources().getString(R.string.app_name));
            builder.setSmallIcon(R.mipmap.logo);
            builder.setWhen(System.currentTimeMillis());
            builder.setContentText(progress + "%           " + soFarBytes + "/" + totalBytes);
            builder.setProgress(100, progress, false);
            builder.setWhen(System.currentTimeMillis());
            notification = builder.build();
            mNotificationManager.notify(4660, notification);
        }
        // On completion a 100 percent notification is posted first and then removed here before
        // the install starts.
        if ("conpleted".equals(state)) {
            Log.v("glj", "complete");
            if (mNotificationManager != null) {
                mNotificationManager.cancel(4660);
            }
            // The path comes from the static field set by DownloadAppUtils.download, so it is
            // checked for null before installing.
            if (AppUtils.DOWNLOAD_APK_FILEPATH != null) {
                AppUtils.installApk(context, AppUtils.DOWNLOAD_APK_FILEPATH, update);
            }
        }
    }

}
