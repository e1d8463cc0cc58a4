package com.alvavio.dew.main.mvp.entity;

/**
 * The latest app version from version/queryLastVersion: what DownloadAppUtils.download needs
 * (apk url, version name and code, and the forced-update flag).
 */
public class VersionBean {
    /** Download url of the apk. */
    private String url;
    private String versionName;
    private int versionCode;
    /** Forced-update flag, handed on to DownloadAppUtils and AppUtils.installApk. */
    private int update;

    public String getUrl() {
        return url;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public int getUpdate() {
        return update;
    }
}
