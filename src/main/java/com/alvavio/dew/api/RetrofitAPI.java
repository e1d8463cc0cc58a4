/*
 * Declares the app's server endpoints as one Retrofit service interface, with a single shared
 * method shape. A caller fills a Map with the request fields, calls the method and subscribes to
 * the Observable it returns. The Map is encoded by whichever converter the Retrofit instance was
 * built with, and the reply comes back wrapped in BaseResult. The interface holds no state and no
 * call depends on another at compile time, so any ordering between calls, such as logging in
 * first, is up to the callers and the server. Paths fall under the /api/app/v1, /api/app/v2,
 * /api/node-v1 and /api/v1 prefixes, all resolved against one base host.
 */
package com.alvavio.dew.api;

import com.alvavio.dew.common.net.BaseResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation of this interface. A path that starts with "/" resolves
 * against the host of the base URL and drops any path the base URL carries. Every method returns
 * BaseResult<Object>, so each caller has to convert the payload to the shape it expects. Retrofit
 * rejects a null body map with an IllegalArgumentException before any request is sent. With the
 * RxJava call adapter the Observable is cold: nothing is sent until it is subscribed, and each new
 * subscription or retry sends the request again.
 */
public interface RetrofitAPI {

    //修改支持
    @POST("/api/app/v1/topic/updateCamp")
    Observable<BaseResult<Object>> ChangeSupport(@Body Map<String, Object> body);

    //绑定幸运码
    @POST("/api/app/v1/invite/insertUserInviteByLuckyNum")
    Observable<BaseResult<Object>> BindCode(@Body Map<String, Object> body);

    //是否绑定幸运码
    @POST("/api/app/v1/mine/isBindLuckyNum")
    Observable<BaseResult<Object>> HaveBind(@Body Map<String, Object> body);

    //用户登录
    @POST("/api/app/v1/acc/loginPwd")
    Observable<BaseResult<Object>> pwdLogin(@Body Map<String, Object> body);

    //更新用户信息
    @POST("/api/app/v1/mine/updateUserInfo")
    Observable<BaseResult<Object>> updateUserInfo(@Body Map<String, Object> body);

    //用户登录
    @POST("/api/app/v1/acc/loginTel")
    Observable<BaseResult<Object>> verifyLogin(@Body Map<String, Object> body);

    //微信登录
    @POST("/api/app/v1/acc/loginWechat")
    Observable<BaseResult<Object>> wxLogin(@Body Map<String, Object> body);

    //钱包列表
    @POST("/api/node-v1/wallet/list")
    Observable<BaseResult<Object>> WalletList(@Body Map<String, Object> body);

    /**
     * Like WalletList, this path sits under /api/node-v1 rather than /api/app, but it still
     * resolves against the same base host as every other method here. To reach a different host,
     * the annotation would need an absolute URL, which Retrofit uses as given, or a separately
     * built Retrofit instance. The interface does not constrain the body keys. A misspelled or
     * missing field compiles without complaint and shows up only in the server's reply.
     */
    @POST("/api/node-v1/sword/check")
    Observable<BaseResult<Object>> checkMgc(@Body Map<String, Object> body);

    //获取资讯 广告
    @POST("/api/app/v1/banner/queryPage")
    Observable<BaseResult<Object>> getBanner(@Body Map<String, Object> body);

    //获取验证码
    @POST("/api/app/v1/acc/verifySend")
    Observable<BaseResult<Object>> getVerify(@Body Map<String, Object> body);


    //获取用户改名次数
    @POST("/api/app/v1/mine/getUserRenameTimes")
    Observable<BaseResult<Object>> getUserRenameTimes(@Body Map<String, Object> body);

    /**
     * This is the only GET method in the interface, so the Map is not sent as a body, despite the
     * parameter's name. Each entry becomes a query parameter, with its value turned into a string
     * and URL-encoded. For example, a map holding userId mapped to 12 produces the query string
     * ?userId=12. Parameters follow the map's iteration order, so a HashMap gives no fixed order.
     * Retrofit throws IllegalArgumentException when the map, any key or any value is null. Because
     * of that, optional fields must be left out rather than set to null.
     */
    @GET("/api/v1/cos-upload/getTLSSigAPISign")
    Observable<BaseResult<Object>> TLSSigAPISign(@QueryMap Map<String, Object> body);

    //更换手机号
    @POST("/api/app/v1/acc/changeTel")
    Observable<BaseResult<Object>> changeTel(@Body Map<String, Object> body);

    //获取资讯详情页信息
    @POST("/api/app/v1/news/detail")
    Observable<BaseResult<Object>> newsDetails(@Body Map<String, Object> body);

    //获取热度首页
    @POST("/api/app/v1/news/newsPage")
    Observable<BaseResult<Object>> getHot(@Body Map<String, Object> body);

    //获取快似首页
    @POST("/api/app/v1/topic/getTopicExtDataQuickly")
    Observable<BaseResult<Object>> getStandQuick(@Body Map<String, Object> body);

    //获取旁观页-tab
    @POST("/api/app/v2/topic/getTopicList")
    Observable<BaseResult<Object>> getStandAsideList(@Body Map<String, Object> body);

    //获取快似明细
    @POST("/api/app/v1/topic/getTopicByNo")
    Observable<BaseResult<Object>> getStandQuickDetails(@Body Map<String, Object> body);

    //根据编号获取话题信息
    @POST("/api/app/v1/topic/getTopicinfoByNo")
    Observable<BaseResult<Object>> getTopicinfoByNo(@Body Map<String, Object> body);

    //mine-头条和价格展示
    @POST("/api/app/v1/topic/getUserWin")
    Observable<BaseResult<Object>> getUserWin(@Body Map<String, Object> body);

    //价似主页排行榜
    @POST("/api/app/v1/topic/getRankingList")
    Observable<BaseResult<Object>> getRanking(@Body Map<String, Object> body);

    //排行榜
    @POST("/api/app/v1/invite/getRankingList")
    Observable<BaseResult<Object>> getRankingList(@Body Map<String, Object> body);

    //金币排行榜
    @POST("/api/app/v1/topic/getPriceRankingList")
    Observable<BaseResult<Object>> getRankMoney(@Body Map<String, Object> body);

    //用户排名
    @POST("/api/app/v1/invite/getUserRanking")
    Observable<BaseResult<Object>> getRankingListOwner(@Body Map<String, Object> body);

    //上报推送注册ID
    @POST("/api/app/v1/acc/addUserRegisId")
    Observable<BaseResult<Object>> addUserRegisId(@Body Map<String, Object> body);

    //我的收益/我的支出
    @POST("/api/app/v1/mine/mySmallPay")
    Observable<BaseResult<Object>> mySmallPay(@Body Map<String, Object> body);

    //我的-我的收益/我的支出
    @POST("/api/app/v1/mine/myIncome")
    Observable<BaseResult<Object>> myIncome(@Body Map<String, Object> body);

    //我的-我的收益/我的支出
    @POST("/api/app/v1/mine/mySmallIncome")
    Observable<BaseResult<Object>> mySmallIncome(@Body Map<String, Object> body);

    //获取我的答题券
    @POST("/api/app/v1/invite/getMyAnswerTicket")
    Observable<BaseResult<Object>> getMyAnswerTicket(@Body Map<String, Object> body);

    //查询未结束的话题
    @POST("/api/app/v1/invite/getNotEndTopicList")
    Observable<BaseResult<Object>> getNotEndTopicList(@Body Map<String, Object> body);


    //我邀请的用户列表
    @POST("/api/app/v1/invite/myInvitedUserList")
    Observable<BaseResult<Object>> myInvitedUserList(@Body Map<String, Object> body);

    //主页-数据统计
    @POST("/api/app/v1/opt/visitMark")
    Observable<BaseResult<Object>> visitMark(@Body Map<String, Object> body);
    //个人页-数据统计
    @POST("/api/app/v1/opt/topicVisitMark")
    Observable<BaseResult<Object>> topicVisitMark(@Body Map<String, Object> body);

    //新闻点赞
    @POST("/api/app/v1/opt/praiseMark")
    Observable<BaseResult<Object>> praiseMark(@Body Map<String, Object> body);

    //新闻评论
    @POST("/api/app/v1/comment/save")
    Observable<BaseResult<Object>> commentsave(@Body Map<String, Object> body);

    //新闻点关注
    @POST("/api/app/v1/opt/attentionMark")
    Observable<BaseResult<Object>> attentionMark(@Body Map<String, Object> body);

    //查询用户关注
    @POST("/api/app/v1/mine/queryUserAttention")
    Observable<BaseResult<Object>> queryUserAttention(@Body Map<String, Object> body);

    //reset-pwd
    @POST("/api/app/v1/acc/resetPwd")
    Observable<BaseResult<Object>> resetPwd(@Body Map<String, Object> body);
    //set-pwd
    @POST("/api/app/v1/acc/setPwd")
    Observable<BaseResult<Object>> setPwd(@Body Map<String, Object> body);
    //log-out
    @POST("/api/app/v1/acc/userLogOut")
    Observable<BaseResult<Object>> userLogOut(@Body Map<String, Object> body);
    //verify-check
    @POST("/api/app/v1/acc/verifyCheck")
    Observable<BaseResult<Object>> verifyCheck(@Body Map<String, Object> body);
    //文章详情
    @POST("/api/app/v1/article/detail")
    Observable<BaseResult<Object>> articledetail(@Body Map<String, Object> body);
    //生成签名
    @POST("/api/app/v1/order/generateSignature")
    Observable<BaseResult<Object>> generateSignature(@Body Map<String, Object> body);

    //组提问生成订单
    @POST("/api/app/v1/order/createTradeOrder")
    Observable<BaseResult<Object>> createTradeOrder(@Body Map<String, Object> body);

    /**
     * The request posts to the order endpoints, alongside createTradeOrder and createUnifiedOrder,
     * and only the server decides what the map's fields mean. Because the returned Observable
     * reissues the request on each subscription, attaching a retry operator or subscribing twice
     * sends this purchase request more than once. Any guard against a duplicate purchase therefore
     * has to come from the caller or the server.
     */
    @POST("/api/app/v1/order/ticketTradePurchased")
    Observable<BaseResult<Object>> ticketTradePurchased(@Body Map<String, Object> body);

    /**
     * This method has the same signature as ticketTradePurchased, and the two paths differ only in
     * their course and ticket segments. Swapping one call for the other therefore compiles and
     * runs, and goes wrong only in what the server returns. The payload arrives as
     * BaseResult<Object>, so each caller of this method needs its own conversion for the course
     * result. That conversion cannot be shared with the ticket one unless the server returns the
     * same structure for both.
     */
    @POST("/api/app/v1/order/courseTradePurchased")
    Observable<BaseResult<Object>> courseTradePurchased(@Body Map<String, Object> body);

    //组提问获取价格
    @POST("/api/app/v1/price/getPriceByNo")
    Observable<BaseResult<Object>> getPriceByNo(@Body Map<String, Object> body);

    //统一下单
    @POST("/api/app/v1/order/createUnifiedOrder")
    Observable<BaseResult<Object>> createUnifiedOrder(@Body Map<String, Object> body);

    //检查订单
    @POST("/api/app/v1/topic/checkOrder")
    Observable<BaseResult<Object>> checkOrder(@Body Map<String, Object> body);

    //获取答案
    @POST("/api/app/v1/mine/myAnswerPicket")
    Observable<BaseResult<Object>> myAnswerPicket(@Body Map<String, Object> body);

    //获取个人信息
    @POST("/api/app/v1/mine/queryUserInfo")
    Observable<BaseResult<Object>> getMineInfo(@Body Map<String, Object> body);

    //获取别人个人信息
    @POST("/api/app/v1/mine/queryOtherUser")
    Observable<BaseResult<Object>> queryOtherUser(@Body Map<String, Object> body);

    //赢币兑换
    @POST("/api/app/v1/order/cashExchangeAnswerShell")
    Observable<BaseResult<Object>> getDhDb(@Body Map<String, Object> body);

    //获取话题现金
    @POST("/api/app/v1/order/getTopicCash")
    Observable<BaseResult<Object>> getTopicCash(@Body Map<String, Object> body);

    //推荐大咖
    @POST("/api/app/v1/expert/expertRandomList")
    Observable<BaseResult<Object>> getDk(@Body Map<String, Object> body);

    //推荐大咖详情
    @POST("/api/app/v1/expert/expertDetail")
    Observable<BaseResult<Object>> expertDetail(@Body Map<String, Object> body);

    //业内大V排行榜
    @POST("/api/app/v1/expert/getExpertRanklist")
    Observable<BaseResult<Object>> getExpertRanklist(@Body Map<String, Object> body);

    //业内大V列表
    @POST("/api/app/v1/expert/getIndustryExpertName")
    Observable<BaseResult<Object>> getIndustryExpertName(@Body Map<String, Object> body);

    //业内大V资讯列表
    @POST("/api/app/v1/expert/getExpertNewsList")
    Observable<BaseResult<Object>> getExpertNewsList(@Body Map<String, Object> body);

    //业内大V视频列表
    @POST("/api/app/v1/expert/getExpertVideoList")
    Observable<BaseResult<Object>> getExpertVideoList(@Body Map<String, Object> body);

    //子评论分页
    @POST("/api/app/v1/comment/childCommentPage")
    Observable<BaseResult<Object>> childCommentPage(@Body Map<String, Object> body);

    //父评论分页
    @POST("/api/app/v2/comment/parentCommentPage")
    Observable<BaseResult<Object>> commentPage(@Body Map<String, Object> body);

    //version updata
    @POST("/api/app/v1/version/queryLastVersion")
    Observable<BaseResult<Object>> queryVersion(@Body Map<String, Object> body);

    //用户反馈
    @POST("/api/app/v1/mine/createCustomerFeedback")
    Observable<BaseResult<Object>> feedback(@Body Map<String, Object> body);

    //查询新闻
    @POST("/api/app/v1/expert/queryNewsByNo")
    Observable<BaseResult<Object>> queryNewsByNo(@Body Map<String, Object> body);

    //添加资讯
    @POST("/api/app/v1/expert/addExpertNews")
    Observable<BaseResult<Object>> addExpertNews(@Body Map<String, Object> body);

    //确认绑定手机
    @POST("/api/app/v1/acc/bindTel")
    Observable<BaseResult<Object>> bindTel(@Body Map<String, Object> body);

    //绑定微信
    @POST("/api/app/v1/acc/bindWechat")
    Observable<BaseResult<Object>> bindWechat(@Body Map<String, Object> body);

    //修改密码
    @POST("/api/app/v1/acc/changePwd")
    Observable<BaseResult<Object>> changePwd(@Body Map<String, Object> body);

    //查询支付结果
    @POST("/api/app/v1/order/queryPayResult")
    Observable<BaseResult<Object>> queryPayResult(@Body Map<String, Object> body);


    //我关注的话题
    @POST("/api/app/v2/mine/myAttentionTopicList")
    Observable<BaseResult<Object>> myAttentionTopicList(@Body Map<String, Object> body);

}
