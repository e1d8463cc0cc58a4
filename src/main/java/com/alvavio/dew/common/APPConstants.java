package com.alvavio.dew.common;

/**
 * App-wide constants and the two shared flags that screens set.
 */
public class APPConstants {

    /**
     * True while DownloadAppUtils is downloading an update, false once it completes or fails.
     */
    public static boolean DOWNLOADING_RUNNING_STATE = false;

    /**
     * Customer service number shown on the about screen (placeholder: the real number is not in
     * the code).
     */
    public static final String SERVICE_PHONE = "YOUR_SERVICE_PHONE";

    /**
     * 1 while a WeChat bind started from BdActivity is waiting for its auth answer, so
     * WXEntryActivity hands the code to the bind flow instead of the WeChat login. 0 otherwise.
     */
    public static int bdState = 0;
}
