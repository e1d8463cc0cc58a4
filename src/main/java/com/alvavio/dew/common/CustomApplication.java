package com.alvavio.dew.common;

import android.app.Activity;
import android.provider.Settings;
import android.text.TextUtils;

import com.alvavio.base.app.BaseApplication;
import com.alvavio.base.utils.AppUtils;
import com.alvavio.base.utils.SPUtils;
import com.alvavio.dew.api.NetWorkConstant;
import com.liulishuo.filedownloader.FileDownloader;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.TUIKit;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * The app: sets up the libraries used before any screen (image loading, downloads, WeChat, IM, push),
 * brings back the login token saved by the login screens, and supplies the base URL and header
 * values of the network module.
 */
public class CustomApplication extends BaseApplication {

    /**
     * WeChat app id, the one the pay requests carry (placeholder in the code).
     */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Tencent IM SDKAppID (not in the code; 0 as a placeholder).
     */
    private static final int TIM_SDK_APP_ID = 0;

    public static CustomApplication instance;
    /**
     * WeChat API registered with WX_APP_ID: login, bind and pay requests go through it, and the
     * wxapi callback screens hand WeChat's answers to it.
     */
    public static IWXAPI api;

    /**
     * Activities kept to be closed together (the login screen adds itself and leaves at destroy).
     */
    private static final List<Activity> activitiesForClose = new ArrayList<>();

    /**
     * Fixed for the life of the process: the network module reads the header values once.
     */
    private final String startTime = String.valueOf(System.currentTimeMillis());

    @Override
    public void onCreate() {
        instance = this;
        // The token of the last login, so requests are signed in from the first screen on. It is
        // read before super.onCreate, which builds the network module.
        if (SPUtils.contains(this, "login_userinfo", "token")) {
            String token = (String) SPUtils.get(this, "login_userinfo", "token", "");
            if (!TextUtils.isEmpty(token)) {
                AppUtils.token = token;
            }
        }
        super.onCreate();

        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        FileDownloader.setup(this);

        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);

        TUIKit.init(this, TIM_SDK_APP_ID);
        JPushInterface.init(this);
    }

    public static void addActivityForClose(Activity activity) {
        activitiesForClose.add(activity);
    }

    public static void removeActivityForClose(Activity activity) {
        activitiesForClose.remove(activity);
    }

    @Override
    public String getHostURL() {
        return NetWorkConstant.URI;
    }

    @Override
    public boolean isLog() {
        return NetWorkConstant.printHttpLog;
    }

    /**
     * Start time of the process in ms ("_mzuuid" header).
     */
    @Override
    public String getTime() {
        return startTime;
    }

    /**
     * MD5 (hex) of the package name and getTime ("_mzmdfi" header).
     */
    @Override
    public String getMd5() {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest((getPackageName() + startTime).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    @Override
    public String getToken() {
        return AppUtils.token;
    }

    /**
     * The app's version name ("mzapiversion" header).
     */
    @Override
    public String getVersion() {
        return AppUtils.getVersionName(this);
    }

    /**
     * The device's ANDROID_ID ("_mzdvid" header).
     */
    @Override
    public String getMacId() {
        String id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
