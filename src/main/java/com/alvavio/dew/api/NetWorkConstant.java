/*
 * Collects the app's server addresses: the base host, the H5 page root, REST endpoint paths and
 * websocket URLs. Some constants are complete URLs built from URI, while most are bare paths that
 * callers must join to a base themselves. Constants starting with "#/" are routes inside the H5
 * page rather than server paths. Everything is computed once when the class is initialised.
 */
package com.alvavio.dew.api;

public class NetWorkConstant {
    /*------------设置用来提示是否需要开启打印日志----------*/
    public static final boolean buglySwift = true;
    /**
     * This is a compile-time constant, so any check on it is fixed when the code is built.
     */
    public static final boolean printHttpLog = true;

    /**
     * The dew.host system property overrides the default host. It is read only once, when the
     * class loads, so setting the property later changes none of these constants.
     */
    public static final String URI = System.getProperty("dew.host", "http://web.app-server.example");
    public static final String URIH5 = URI + "/app1/";
    /**
     * This is a bare path, so callers must prefix it with a host such as URI.
     */
    public static final String version_queryVersion = "/api/app/v1/version/queryLastVersion"; //获取版本信息


    //---------------H5 个人协议  -----------------
    public static final String AGAREEMENT = URIH5+ "#/help/agreement";
    /**
     * The trailing slash lets callers append an invite id.
     */
    public static final String SHARE_HELP_INVITE = URIH5+"#/help/invite/";
    //---------------分享路径  -----------------
    public static final String SHARE_DK_DETAIL = "#/expert/";
    /**
     * The SHARE_* routes carry no host, so callers must prefix them, for instance with URIH5, and
     * usually append an id.
     */
    public static final String SHARE_HOT_DETAIL = "#/news/";
    public static final String SHARE_PK_DETAIL = "#/topic/";


    //------登录注册模块--------
    public static final String acc_verifySend =  "/api/app/v1/acc/verifySend"; //获取验证码
    /**
     * This is a full URL, unlike acc_verifySend, so callers must know which form each constant
     * uses before joining it.
     */
    public static final String acc_verifyCheck = URI+"/api/app/v1/acc/verifyCheck";

    public static final String acc_changeTel = URI+"/api/app/v1/acc/changeTel";

    public static final String acc_bindTel = URI+"/api/app/v1/acc/bindTel";
    public static final String acc_bindWechat = URI+"/api/app/v1/acc/bindWechat";
    public static final String acc_setPwd = URI+"/api/app/v1/acc/setPwd"; //设置密码
    public static final String acc_resetPwd = URI+"/api/app/v1/acc/resetPwd";

    public static final String acc_changePwd = URI+"/api/app/v1/acc/changePwd"; //修改密码
    //-----------------------帮助模块---------------
    public static final String HELP_CENTER = NetWorkConstant.URIH5+"#/help";          //设置帮助中心
    /**
     * This is the same route as AGAREEMENT.
     */
    public static final String HELP_AGREEMENT = NetWorkConstant.URIH5+"#/help/agreement";//设置服务与协议
    public static final String HELP_PRIVACY = NetWorkConstant.URIH5+"#/help/privacy";    //设置隐私条约
    public static final String HELP_CASH_OUT = NetWorkConstant.URIH5+"#/help/cash-out";    //设置提现帮助
    public static final String HELP_VOTE_RULE = URIH5+"#/help/topic-vote-rule";             //投票规则
    public static final String HELP_GAME_RULE = URIH5+"#/help/topic-game-rule";            //竞猜规则
    public static final String PAYMENT_FAQ = NetWorkConstant.URIH5+"#/help/faq";              //软件充值说明
    public static final String RECHARGE = NetWorkConstant.URIH5+"#/help/recharge";

    public static final String JUMP_ACTIVITY = NetWorkConstant.URIH5+"#/activity/";



    /*-----------注意区域  ---------*/
    public static final String userLogOut = "/api/app/v1/acc/userLogOut";                   //退出登录
    /*----------我的部分调用  ------------*/
    public static final String mine_info = "/api/app/v1/mine/queryUserInfo";         //获取用户附带信息
    public static final String mine_queryUserAttention = "/api/app/v1/mine/queryUserAttention";
    public static final String mine_queryOtherUser = "/api/app/v1/mine/queryOtherUser";
    /**
     * This path sits under /api/node-v1 rather than /api/app, but is still relative to the same
     * host.
     */
    public static final String wallet_list = "/api/node-v1/wallet/list";                  //获取钱包心跳的数据
    public static final String mine_mySmallIncome = "/api/app/v1/mine/mySmallIncome";
    public static final String mine_mySmallPay = "/api/app/v1/mine/mySmallPay";
    public static final String mine_myIncome = "/api/app/v1/mine/myIncome";
    public static final String mine_myAnswerPicket = "/api/app/v1/mine/myAnswerPicket";
    /**
     * A full URL, unlike the bare mine_* paths around it.
     */
    public static final String mine_updateUserInfo = URI+"/api/app/v1/mine/updateUserInfo"; //修改用户昵称
    /*-------我的中心---------*/
    public static final String feedback = "/api/app/v1/mine/createCustomerFeedback"; //收取用户的反馈的消息



    public static final String expert_getIndustryExpertName = "/api/app/v1/expert/getIndustryExpertName"; //獲取專家名稱

    //广告数据
    public static final String banner_queryPage = "/api/app/v1/banner/queryPage";                    //获取广告数据
    //专家部分调用  ；任何和专家相关的信息
    public static final String dk_List = "/api/app/v1/expert/expertRandomList";          //获取dk心跳最新的专家封面
    public static final String expert_queryNewsByNo = "/api/app/v1/expert/queryNewsByNo";
    public static final String expert_expertDetail = "/api/app/v1/expert/expertDetail";
    public static final String expert_getExpertNewsList = "/api/app/v1/expert/getExpertNewsList";   //专家在线
    public static final String expert_getExpertVideoList = "/api/app/v1/expert/getExpertVideoList";   //专家视频
    public static final String expert_getExpertRanklist = "/api/app/v1/expert/getExpertRanklist";    //专家排行榜
    public static final String expert_addExpertNews = "/api/app/v1/expert/addExpertNews";

    //获取图片上传的临时签名
    public static final String COS_CONFIGINFO =  URI+"/api/v1/cos-upload/getTmpSign";


    public static final String acc_loginTel = "/api/app/v1/acc/loginTel";       //手机登录
    public static final String acc_loginPwd = "/api/app/v1/acc/loginPwd";       //密码登录
    public static final String wxlogin_userinfo = "/api/app/v1/acc/loginWechat";       //微信登录


    /**
     * Parent comments use the v2 path, while replies stay on v1.
     */
    public static final String comment_commentPage = "/api/app/v2/comment/parentCommentPage"; //获取主评论
    public static final String comment_childCommentPage = "/api/app/v1/comment/childCommentPage"; //获取回复
    public static final String comment_save = "/api/app/v1/comment/save"; //点评保存

    //-----动态校验
    public static final String Message_MGC = "/api/node-v1/sword/check";


    //获取常规资讯
    public static final String hot_List = "/api/app/v1/news/newsPage";      //最新的资讯
    //文章详情
    public static final String article_detail = "/api/app/v1/article/detail";
    public static final String news_detail = "/api/app/v1/news/detail";

    //PK

    public static final String invite_getNotEndTopicList = "/api/app/v1/invite/getNotEndTopicList";
    public static final String invite_myInvitedUserList = "/api/app/v1/invite/myInvitedUserList";
    public static final String invite_getRankingList = "/api/app/v1/invite/getRankingList";

    /**
     * The constant's name differs from the path's last segment, getUserRanking.
     */
    public static final String invite_getRankingListOwner = "/api/app/v1/invite/getUserRanking";
    public static final String invite_getMyAnswerTicket = "/api/app/v1/invite/getMyAnswerTicket";
    //-----------PK
    public static final String topic_getTopicinfoByNo = "/api/app/v1/topic/getTopicinfoByNo";//获取话题详情
    public static final String topic_getRankingList = "/api/app/v1/topic/getRankingList";       //获取话题前十名
    public static final String topic_getUserWin = "/api/app/v1/topic/getUserWin";               //获取全民都打赚情况
    /**
     * Uses the v2 path, unlike most topic calls here.
     */
    public static final String topic_getTopicList = "/api/app/v2/topic/getTopicList";               //获取话题
    /**
     * A full URL, unlike the neighbouring topic paths.
     */
    public static final String topic_checkOrder = URI+"/api/app/v1/topic/checkOrder";               //判断是否下过注
    public static final String order_getTopicCash = "/api/app/v1/order/getTopicCash";//获取金额信息器以及话题信息
    public static final String order_createTradeOrder = "/api/app/v1/order/createTradeOrder";//付款帖子
    //下单支付
    public static final String createUnifiedOrder = "/api/app/v1/order/createUnifiedOrder";   //创建订单的APi
    public static final String generateSignature = "/api/app/v1/order/generateSignature";      //生成支付的签名
    public static final String queryPayResult = "/api/app/v1/order/queryPayResult";            //查询支付结果
    //------websocket
    public static final String WEBSORCKET = URI.replaceFirst("^http", "ws") + "/seat-rush?";                                                 //聊天的网址
    /**
     * This is built the same way as WEBSORCKET, on a different path.
     */
    public static final String WEBSORCKET_MESSAGE = URI.replaceFirst("^http", "ws") + "/robot-seat-rush?"; //详情 第一次的网址


    //-详情
    public static final String kbz_details = "/api/app/v1/topic/getTopicByNo";                    //根据话题编号获取话题信息
    //-定时器
    public static final String kbz_quick = "/api/app/v1/topic/getTopicExtDataQuickly";
    //-排行榜
    public static final String phb_money = "/api/app/v1/topic/getPriceRankingList";

    //一些成功失败的原因
    public static final String NODATA = "";

    //------mine
    public static final String mine_myAttentionTopicList = "/api/app/v2/mine/myAttentionTopicList";

    //-----im
    public static final String login_TLSSigAPISign = "/api/v1/cos-upload/getTLSSigAPISign";
    //更新用户id----说所有用户操作
    public static final String addUserRegisId =  "/api/app/v1/acc/addUserRegisId";
    //----modif
    public static final String getUserRenameTimes = "/api/app/v1/mine/getUserRenameTimes";

    //---------------币币兑换  ---------//
    public static final String order_getDHDB   = "/api/app/v1/order/cashExchangeAnswerShell"; //兑换答题币
    /**
     * A bare order path, joined to the host like the others.
     */
    public static final String order_ticketTradePurchased = "/api/app/v1/order/ticketTradePurchased";//兑换卷去答题
    //----获取新的定价信息----
    public static final String price_getPriceByNo = "/api/app/v1/price/getPriceByNo";
    /**
     * Both constants here are bare paths that callers join to the host.
     */
    public static final String Have_Bind_Code =  "/api/app/v1/mine/isBindLuckyNum";
    public static final String Bind_Code =  "/api/app/v1/invite/insertUserInviteByLuckyNum";

    public static final String opt_attentionMark =  "/api/app/v1/opt/attentionMark";//关注

    public static final String opt_praiseMark =  "/api/app/v1/opt/praiseMark";//点赞

    public static final String opt_visitMark =  "/api/app/v1/opt/visitMark";//阅读

    public static final String opt_topicVisitMark =  "/api/app/v1/opt/topicVisitMark";//阅读

    //换边
    public static final String CHANGE_SUPPORT = "/api/app/v1/topic/updateCamp";

    //	查看过课程
    public static final String order_courseTradePurchased = "/api/app/v1/order/courseTradePurchased";
}
