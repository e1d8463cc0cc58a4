package com.alvavio.dew.common.thirdpush;

/**
 * SDK密钥以及aapid等参数信息
 */

public class PrivateConstants {

    /**
     * 控制台已填写配置并开启第三方推送的业务id
     */

    /**
     * 华为推送业务ID
     */
    public static final long HW_PUSH_BUZID = 8459;

    /**
     * MIPUSH小米推送业务id
     */
    public static final long XM_PUSH_BUZID = 8460;

    /**
     * ofcm推送业务id
     */
    public static final long GOOGLE_FCM_PUSH_BUZID = 0;

    /**
     * MZPUSH 魅族推送业务id
     */
    public static final long MZ_PUSH_BUZID = 0;

    /**
     * OPPOPUSH推送业务ID
     */
    public static final long OPPO_PUSH_BUZID = 8491;

    /**
     * VIVOPUSH 推送业务ID
     */
    public static final long VIVO_PUSH_BUZID = 8490;


    /*******************************************************华为推送********************************************************/

    /**
     * 填入在华为开放平台申请的应用APPID，在开放平台获取
     */
    public static final String HW_PUSH_APPID = "";



    /*******************************************************小米推送********************************************************/

    /**
     * xm push app id
     */
    public static final String XM_PUSH_APPID = "YOUR_XM_PUSH_APPID";
    /**
     * xm push app key
     */
    public static final String XM_PUSH_APPKEY = "YOUR_XM_PUSH_APPKEY";


    /*********************************魅族推送**************/

    /**
     * mz push app id
     */
    public static final String MZ_PUSH_APPID = "";
    /**
     * mz push app key
     */
    public static final String MZ_PUSH_APPKEY = "";


    /**
     * OPPO 推送服务的appkey，在OPPO开放平台开发者中心获取，请参照如下路径
     * 应用详情 => 选择应用 =>  Appkey 和 App Secret
     */
    public static final String OPPO_PUSH_APPKEY = "YOUR_OPPO_PUSH_APPKEY";

    /**
     * OPPO 推送服务的appid，在OPPO开放平台开发者中心获取，请参照如下路径
     * 应用详情 => 选择应用 =>  Appkey 和 App Secret
     */
    public static final String OPPO_PUSH_APPID = "YOUR_OPPO_PUSH_APPID";

    /**
     * OPPO 推送服务的secret，在OPPO开放平台开发者中心获取，请参照如下路径
     * 应用详情 => 选择应用 =>  Appkey 和 App Secret
     */
    public static final String OPPO_PUSH_SECRET = "YOUR_OPPO_PUSH_SECRET";




    /*********************************VIVO推送**************/

    /**
     * VIVO_PUSH_APPKEY
     */
    public static final String VIVO_PUSH_APPKEY = "YOUR_VIVO_PUSH_APPKEY";

    /**
     * VIVO_PUSH_APPID
     */
    public static final String VIVO_PUSH_APPID = "YOUR_VIVO_PUSH_APPID";



    /*****************Bugly*********************/

    /**
     * bugly 用于其他第三方崩溃异常监控
     */
    public static final String BUGLY_APPID = "";
}
