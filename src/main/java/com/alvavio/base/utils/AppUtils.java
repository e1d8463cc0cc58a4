package com.alvavio.base.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.File;

/**
 * App and device helpers, plus the signed-in token and the path of the downloaded update APK.
 */
public class AppUtils {

    /**
     * Token of the signed-in user, "" when signed out. Sent with every request.
     */
    public static String token = "";

    /**
     * Where the update APK is (to be) downloaded.
     */
    public static String DOWNLOAD_APK_FILEPATH;

    /**
     * Whether DOWNLOAD_APK_FILEPATH holds a complete APK of this app with the given version name
     * and code, so it can be installed without downloading again.
     */
    public static boolean apkFileExist(Context context, String versionName, int versionCode) {
        if (DOWNLOAD_APK_FILEPATH == null || !new File(DOWNLOAD_APK_FILEPATH).isFile()) {
            return false;
        }
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(DOWNLOAD_APK_FILEPATH, 0);
        // null when the file is not a readable APK, e.g. a partial download.
        return info != null
                && context.getPackageName().equals(info.packageName)
                && versionName != null && versionName.equals(info.versionName)
                && versionCode == info.versionCode;
    }

    /**
     * Opens the system package installer on the APK. update is the server's update flag; the
     * installer is opened the same way for every value.
     */
    public static void installApk(Context context, String apkPath, int update) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Full height of the display in pixels, system bars included.
     */
    public static int getScreenRealHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * versionName of this app, "" if it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
