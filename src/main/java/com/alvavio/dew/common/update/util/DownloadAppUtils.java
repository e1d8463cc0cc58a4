/*
 * Updates the app either by opening the download URL in a browser or by downloading the APK to
 * external storage with FileDownloader. If an APK for the target version is already present, it is
 * installed at once. Otherwise a shared loading dialog is shown and the download listener keeps
 * APPConstants.DOWNLOADING_RUNNING_STATE current. The listener also broadcasts "dew.update"
 * intents, which UpdateAppReceiver turns into a progress notification and, on completion, an
 * install. The APK path is shared through the static AppUtils.DOWNLOAD_APK_FILEPATH, so download
 * must set it before either install path reads it.
 */
package com.alvavio.dew.common.update.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.alvavio.base.utils.AppUtils;
import com.alvavio.base.utils.NumberUtils;
import com.alvavio.dew.common.APPConstants;
import com.alvavio.dew.common.view.LoadingDialog;

import java.io.File;

/**
 * 应用下载更新
 *
 */
public class DownloadAppUtils {

    public static long downloadUpdateApkId = -1L;
    private static final String TAG = "DownloadAppUtils";
    /**
     * Rebuilt on every send call, so it only ever holds the most recent broadcast intent.
     */
    private static Intent intent;

    /**
     * Shared by download, its listener callbacks and send. It is set when a download starts and
     * nulled on error or completion, which is why every dismiss is guarded by a null check.
     */
    private static LoadingDialog loadingDialog;


    /**
     * 通过跳转浏览器升级
     *
     * @param url 下载链接
     */
    public static void downloadForWebView(final Context context, final String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The context may not be an Activity, and Android requires FLAG_ACTIVITY_NEW_TASK to start
        // an activity from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The update value is passed through unchanged, both to installApk and in every progress
     * broadcast.
     */
    public static void download(final Context context, final String url, final String serverVersionName, final int versionCode, final int update) {
        // For a serverVersionName of 2.1.0 the path becomes the external storage root plus
        // "/2.1.0.apk". It is stored statically so UpdateAppReceiver can install from the same
        // file later.
        AppUtils.DOWNLOAD_APK_FILEPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + serverVersionName + ".apk";
        // When AppUtils reports an APK matching this version name and code, installation starts
        // straight away and no download or dialog happens.
        if (AppUtils.apkFileExist(context, serverVersionName, versionCode)) {
            if (AppUtils.DOWNLOAD_APK_FILEPATH != null) {
                AppUtils.installApk(context, AppUtils.DOWNLOAD_APK_FILEPATH, update);
            }
        } else {
            // 显示一个加载框
            loadingDialog = LoadingDialog.getInstance(context);
            loadingDialog.show();
            FileDownloader.getImpl().create(url)
                    .setPath(AppUtils.DOWNLOAD_APK_FILEPATH)
                    .setListener(new FileDownloadLargeFileListener() {

                        @Override
                        protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                            // Pending, connected, progress and paused all mark the download as
                            // running, so a paused task still counts as running; only error and
                            // completed clear the flag.
                            APPConstants.DOWNLOADING_RUNNING_STATE = true;
                        }

                        @Override
                        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, long soFarBytes, long totalBytes) {
                            super.connected(task, etag, isContinue, soFarBytes, totalBytes);
                            APPConstants.DOWNLOADING_RUNNING_STATE = true;
                        }

                        @Override
                        protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                            APPConstants.DOWNLOADING_RUNNING_STATE = true;
                            // The bytes are converted to double before scaling, so the
                            // multiplication cannot overflow a long. For example, 3,500,000 of
                            // 10,000,000 bytes gives 35.
                            int percent = (int) ((double) soFarBytes * 100 / (double) totalBytes);
                            // Only multiples of 5 are broadcast to limit notification updates.
                            // Several callbacks can land on the same percent, so a value such as
                            // 35 may be sent more than once.
                            if (percent % 5 == 0) {
                                send("progress", context, percent, serverVersionName, NumberUtils.getDataSize(soFarBytes), NumberUtils.getDataSize(totalBytes), update);
                            }
                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            APPConstants.DOWNLOADING_RUNNING_STATE = false;
                            // Either way the dialog is closed; the toast text depends on whether
                            // the device still reports a network connection.
                            if (AppUtils.isConnected(context)) {
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                                Toast toast = Toast.makeText(context, null, Toast.LENGTH_SHORT);
                                toast.setText("下载失败");
                                toast.show();
                            } else {
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                                Toast toast = Toast.makeText(context, null, Toast.LENGTH_SHORT);
                                toast.setText("请检查当前网络是否连接");
                                toast.show();
                            }
                            // Clearing the dialog means later callbacks and send skip dismissing,
                            // and the next download creates a fresh dialog.
                            loadingDialog = null;
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                            APPConstants.DOWNLOADING_RUNNING_STATE = true;
                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            loadingDialog = null;
                            APPConstants.DOWNLOADING_RUNNING_STATE = false;
                            // The state string "conpleted" is matched literally in
                            // UpdateAppReceiver, so the two must be changed together.
                            send("conpleted", context, 100, serverVersionName,
                                    NumberUtils.getDataSize(task.getLargeFileSoFarBytes()),
                                    NumberUtils.getDataSize(task.getLargeFileTotalBytes()),
                                    update);
                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {
                        }
                    }).start();
        }
    }


    private static void send(String state, Context context, int progress, String title, String soFarBytes, String totalBytes, int update) {
        // A progress callback reaching 100 percent also closes the dialog, even before completed
        // arrives.
        if (progress == 100) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
        // The extra keys here must match the ones UpdateAppReceiver.onReceive reads.
        intent = new Intent("dew.update");
        intent.putExtra("state", state);
        intent.putExtra("progress", progress);
        intent.putExtra("title", title);
        intent.putExtra("soFarBytes", soFarBytes);
        intent.putExtra("totalBytes", totalBytes);
        intent.putExtra("update", update);
        context.sendBroadcast(intent);
    }

}
