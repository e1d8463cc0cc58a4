/*
 * Wraps each backend call exposed by a RetrofitAPI instance in one RxJava pipeline, so callers get
 * a stream that either emits only the unwrapped data or fails with an error already passed through
 * ExceptionEngine. Every public method forwards its parameter map to the same-named RetrofitAPI
 * method. It then applies ServerResultFunc to unwrap the BaseResult envelope and HttpResultFunc to
 * normalise failures, and hands the chain to setObservable for threading. The single retrofitAPI
 * field is the only state the methods share. No call order is required between methods, because
 * each builds an independent stream.
 */
package com.alvavio.dew.api;

import android.text.TextUtils;
import android.util.Log;

import com.alvavio.base.exception.ExceptionEngine;
import com.alvavio.base.exception.ServerException;
import com.alvavio.dew.common.net.BaseResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class NetworkAPI {

    /**
     * Log tag used only by the verbose log written when a response carries a non-200 code.
     */
    private static final String TAG = "NetworkAPI";

    public static final int DELAY = 20;
    /**
     * Shared by every endpoint method and assigned only in the constructor. If it is null, each
     * endpoint method throws a NullPointerException straight to its caller when it is invoked,
     * because the RetrofitAPI method is called while the chain is being built, before any
     * subscription exists.
     */
    private RetrofitAPI retrofitAPI;

    /**
     * The constructor performs no null check, so the instance is usable only if a non-null
     * RetrofitAPI is supplied.
     */
    public NetworkAPI(RetrofitAPI retrofitAPI) {
        this.retrofitAPI = retrofitAPI;
    }

    /**
     * Takes and returns a raw Observable so that one helper fits every endpoint regardless of its
     * element type; the public methods then expose the result as Observable<Object> through an
     * unchecked conversion.
     */
    private Observable setObservable(Observable observable) {
        // subscribeOn(io) starts the upstream work, including the map and error conversion
        // attached before this call, on an I/O thread. unsubscribeOn(io) keeps disposal work off
        // the caller's thread. observeOn(mainThread) delivers onNext and onError on the Android
        // main thread, so subscribers may touch views directly.
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Template followed by every endpoint method: the map goes through unchanged, and map comes
     * before onErrorResumeNext. That order matters, because a ServerException thrown inside
     * ServerResultFunc is an upstream error by the time onErrorResumeNext sees it, so it is also
     * converted by ExceptionEngine. Reversing the two would let server errors reach subscribers
     * unconverted.
     */
    public Observable<Object> getBanner(Map<String,Object>map){
        return setObservable(retrofitAPI.getBanner(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }

    public Observable<Object> getStandAsideList(Map<String,Object>map){
        return setObservable(retrofitAPI.getStandAsideList(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }

    public Observable<Object> getMineInfo(Map<String,Object>map){
        return setObservable(retrofitAPI.getMineInfo(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }
    public Observable<Object> updateUserInfo(Map<String,Object>map){
        return setObservable(retrofitAPI.updateUserInfo(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }
    /**
     * As with the other login-style calls here, success or failure is decided only by the
     * BaseResult code check in ServerResultFunc; this method adds no handling of its own.
     */
    public Observable<Object> wxLogin(Map<String,Object> map){
        return setObservable(retrofitAPI.wxLogin(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }
    public Observable<Object> pwdLogin(Map<String,Object>map){
        return  setObservable(retrofitAPI.pwdLogin(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }
    public Observable<Object> getVerify(Map<String,Object>map){
        return  setObservable(retrofitAPI.getVerify(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }
    public Observable<Object> verifyLogin(Map<String,Object> map){
        return  setObservable(retrofitAPI.verifyLogin(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }

    public Observable<Object> TLSSigAPISign(Map<String,Object>map){
        return  setObservable(retrofitAPI.TLSSigAPISign(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }

    public Observable<Object> bindTel(Map<String,Object> map){
        return  setObservable(retrofitAPI.bindTel(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }
    public Observable<Object> bindWechat(Map<String,Object> map){
        return  setObservable(retrofitAPI.bindWechat(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }
    public Observable<Object> resetPwd(Map<String,Object>map){
        return  setObservable(retrofitAPI.resetPwd(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }
    /**
     * Same chain as the others: whatever the backend returns as data is emitted once on the main
     * thread, or an ExceptionEngine-converted error is emitted instead.
     */
    public Observable<Object> getDk(Map<String,Object>map){
        return  setObservable(retrofitAPI.getDk(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }
    public Observable<Object> getHot(Map<String,Object>map){
        return  setObservable(retrofitAPI.getHot(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }

    public Observable<Object> BindCode(Map<String,Object>map){
        return  setObservable(retrofitAPI.BindCode(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }

    public Observable<Object> HaveBind(Map<String,Object>map){
        return  setObservable(retrofitAPI.HaveBind(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }

    public Observable<Object> getNotEndTopicList(Map<String,Object>map){
        return  setObservable(retrofitAPI.getNotEndTopicList(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }
    public Observable<Object> getMyAnswerTicket(Map<String,Object>map){
        return  setObservable(retrofitAPI.getMyAnswerTicket(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }

    public Observable<Object> getRankingListOwner(Map<String,Object>map){
        return  setObservable(retrofitAPI.getRankingListOwner(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }

    public Observable<Object> getRankingList(Map<String,Object>map){
        return  setObservable(retrofitAPI.getRankingList(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }

    public Observable<Object> myAttentionTopicList(Map<String,Object>map){
        return  setObservable(retrofitAPI.myAttentionTopicList(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }
    public Observable<Object> queryUserAttention(Map<String,Object>map){
        return  setObservable(retrofitAPI.queryUserAttention(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }
    public Observable<Object> myIncome(Map<String,Object>map){
        return  setObservable(retrofitAPI.myIncome(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }
    /**
     * Each subscription to the returned stream runs the upstream work again, because nothing here
     * caches or shares results between subscribers.
     */
    public Observable<Object> getTopicCash(Map<String,Object>map){
        return  setObservable(retrofitAPI.getTopicCash(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }
    public Observable<Object> getDhDb(Map<String,Object>map){
        return  setObservable(retrofitAPI.getDhDb(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }
    public Observable<Object> mySmallIncome(Map<String,Object>map){
        return  setObservable(retrofitAPI.mySmallIncome(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }
    public Observable<Object> mySmallPay(Map<String,Object>map){
        return  setObservable(retrofitAPI.mySmallPay(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }
    public Observable<Object> myAnswerPicket(Map<String,Object>map){
        return  setObservable(retrofitAPI.myAnswerPicket(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }

    public Observable<Object> getPriceByNo(Map<String,Object>map){
        return  setObservable(retrofitAPI.getPriceByNo(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }
    public Observable<Object> WalletList(Map<String,Object>map){
        return  setObservable(retrofitAPI.WalletList(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }

    public Observable<Object> verifyCheck(Map<String,Object>map){
        return  setObservable(retrofitAPI.verifyCheck(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }
    public Observable<Object> changeTel(Map<String,Object>map){
        return  setObservable(retrofitAPI.changeTel(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }

    public Observable<Object> setPwd(Map<String,Object>map){
        return  setObservable(retrofitAPI.setPwd(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }

    public Observable<Object> changePwd(Map<String,Object>map){
        return  setObservable(retrofitAPI.changePwd(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }
    /**
     * A failure of the order call reaches the subscriber's onError only after passing through
     * ServerResultFunc's code mapping and then ExceptionEngine.
     */
    public Observable<Object> createUnifiedOrder(Map<String,Object>map){
        return  setObservable(retrofitAPI.createUnifiedOrder(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }
    public Observable<Object> generateSignature(Map<String,Object>map){
        return  setObservable(retrofitAPI.generateSignature(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }

    public Observable<Object> queryPayResult(Map<String,Object>map){
        return  setObservable(retrofitAPI.queryPayResult(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }
    public Observable<Object> commentPage(Map<String,Object>map){
        return  setObservable(retrofitAPI.commentPage(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }
    public Observable<Object> getTopicinfoByNo(Map<String,Object>map){
        return  setObservable(retrofitAPI.getTopicinfoByNo(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }


    public Observable<Object> commentsave(Map<String,Object>map){
        return  setObservable(retrofitAPI.commentsave(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }


    public Observable<Object> praiseMark(Map<String,Object>map){
        return  setObservable(retrofitAPI.praiseMark(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }

    public Observable<Object> getUserWin(Map<String,Object>map){
        return  setObservable(retrofitAPI.getUserWin(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }

    public Observable<Object> topicVisitMark(Map<String,Object>map){
        return  setObservable(retrofitAPI.topicVisitMark(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }

    public Observable<Object> visitMark(Map<String,Object>map){
        return  setObservable(retrofitAPI.visitMark(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }

    public Observable<Object> getRanking(Map<String,Object>map){
        return  setObservable(retrofitAPI.getRanking(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }


    public Observable<Object> articledetail(Map<String,Object>map){
        return  setObservable(retrofitAPI.articledetail(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }

    public Observable<Object> newsDetails(Map<String,Object>map){
        return  setObservable(retrofitAPI.newsDetails(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }

    public Observable<Object> getIndustryExpertName(Map<String,Object>map){
        return  setObservable(retrofitAPI.getIndustryExpertName(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }

    public Observable<Object> getExpertRanklist(Map<String,Object>map){
        return  setObservable(retrofitAPI.getExpertRanklist(map)
                .map(new ServerResultFunc<>())
                .onErrorResumeNext(new HttpResultFunc<>()));
    }

    /**
     * Written on fewer lines than the earlier methods, but the operator order (map, then
     * onErrorResumeNext, then setObservable) is identical.
     */
    public Observable<Object> attentionMark(Map<String, Object> map) {
        return setObservable(retrofitAPI.attentionMark(map)
                .map(new ServerResultFunc<>()).onErrorResumeNext(new HttpResultFunc<>()));
    }

    public Observable<Object> expertDetail(Map<String, Object> map) {
        return setObservable(retrofitAPI.expertDetail(map)
                .map(new ServerResultFunc<>()).onErrorResumeNext(new HttpResultFunc<>()));
    }
    public Observable<Object> getExpertVideoList(Map<String, Object> map) {
        return setObservable(retrofitAPI.getExpertVideoList(map)
                .map(new ServerResultFunc<>()).onErrorResumeNext(new HttpResultFunc<>()));
    }

    public Observable<Object> feedback(Map<String, Object> map) {
        return setObservable(retrofitAPI.feedback(map)
                .map(new ServerResultFunc<>()).onErrorResumeNext(new HttpResultFunc<>()));
    }
    public Observable<Object> checkOrder(Map<String, Object> map) {
        return setObservable(retrofitAPI.checkOrder(map)
                .map(new ServerResultFunc<>()).onErrorResumeNext(new HttpResultFunc<>()));
    }

    public Observable<Object> createTradeOrder(Map<String, Object> map) {
        return setObservable(retrofitAPI.createTradeOrder(map)
                .map(new ServerResultFunc<>()).onErrorResumeNext(new HttpResultFunc<>()));
    }

    public Observable<Object> ticketTradePurchased(Map<String, Object> map) {
        return setObservable(retrofitAPI.ticketTradePurchased(map)
                .map(new ServerResultFunc<>()).onErrorResumeNext(new HttpResultFunc<>()));
    }

    public Observable<Object> courseTradePurchased(Map<String, Object> map) {
        return setObservable(retrofitAPI.courseTradePurchased(map)
                .map(new ServerResultFunc<>()).onErrorResumeNext(new HttpResultFunc<>()));
    }
    public Observable<Object> queryOtherUser(Map<String, Object> map) {
        return setObservable(retrofitAPI.queryOtherUser(map)
                .map(new ServerResultFunc<>()).onErrorResumeNext(new HttpResultFunc<>()));
    }


    public Observable<Object> getExpertNewsList(Map<String, Object> map) {
        return setObservable(retrofitAPI.getExpertNewsList(map)
                .map(new ServerResultFunc<>()).onErrorResumeNext(new HttpResultFunc<>()));
    }
   /**
    * Same pipeline; the parameter map is not read or copied here, only handed to retrofitAPI.
    */
   public Observable<Object> queryNewsByNo(Map<String, Object> map) {
        return setObservable(retrofitAPI.queryNewsByNo(map)
                .map(new ServerResultFunc<>()).onErrorResumeNext(new HttpResultFunc<>()));
    }

    public Observable<Object> addExpertNews(Map<String, Object> map) {
        return setObservable(retrofitAPI.addExpertNews(map)
                .map(new ServerResultFunc<>()).onErrorResumeNext(new HttpResultFunc<>()));
    }

    public Observable<Object> addUserRegisId(Map<String, Object> map) {
        return setObservable(retrofitAPI.addUserRegisId(map)
                .map(new ServerResultFunc<>()).onErrorResumeNext(new HttpResultFunc<>()));
    }

    public Observable<Object> userLogOut(Map<String, Object> map) {
        return setObservable(retrofitAPI.userLogOut(map)
                .map(new ServerResultFunc<>()).onErrorResumeNext(new HttpResultFunc<>()));
    }
    /**
     * Its result, like every other method's, arrives on the main thread, so callers must not block
     * waiting for it there.
     */
    public Observable<Object> queryVersion(Map<String, Object> map) {
        return setObservable(retrofitAPI.queryVersion(map)
                .map(new ServerResultFunc<>()).onErrorResumeNext(new HttpResultFunc<>()));
    }
    public Observable<Object> getUserRenameTimes(Map<String, Object> map) {
        return setObservable(retrofitAPI.getUserRenameTimes(map)
                .map(new ServerResultFunc<>()).onErrorResumeNext(new HttpResultFunc<>()));
    }

    public Observable<Object> childCommentPage(Map<String, Object> map) {
        return setObservable(retrofitAPI.childCommentPage(map)
                .map(new ServerResultFunc<>()).onErrorResumeNext(new HttpResultFunc<>()));
    }

    public Observable<Object> myInvitedUserList(Map<String, Object> map) {
        return setObservable(retrofitAPI.myInvitedUserList(map)
                .map(new ServerResultFunc<>()).onErrorResumeNext(new HttpResultFunc<>()));
    }

    public Observable<Object> getRankMoney(Map<String, Object> map) {
        return setObservable(retrofitAPI.getRankMoney(map)
                .map(new ServerResultFunc<>()).onErrorResumeNext(new HttpResultFunc<>()));
    }

    public Observable<Object> getStandQuick(Map<String, Object> map) {
        return setObservable(retrofitAPI.getStandQuick(map)
                .map(new ServerResultFunc<>()).onErrorResumeNext(new HttpResultFunc<>()));
    }



    public Observable<Object> getStandQuickDetails(Map<String, Object> map) {
        return setObservable(retrofitAPI.getStandQuickDetails(map)
                .map(new ServerResultFunc<>()).onErrorResumeNext(new HttpResultFunc<>()));
    }

    public Observable<Object> checkMgc(Map<String, Object> map) {
        return setObservable(retrofitAPI.checkMgc(map)
                .map(new ServerResultFunc<>()).onErrorResumeNext(new HttpResultFunc<>()));
    }

    /**
     * Last endpoint wrapper; any new endpoint should repeat this exact chain so that its errors go
     * through the same server-code mapping and ExceptionEngine conversion.
     */
    public Observable<Object> ChangeSupport(Map<String, Object> map) {
        return setObservable(retrofitAPI.ChangeSupport(map)
                .map(new ServerResultFunc<>()).onErrorResumeNext(new HttpResultFunc<>()));
    }



   /**
    * Unwraps the BaseResult envelope. A code of 200 yields the data payload, and any other code
    * becomes a ServerException, which RxJava turns into onError for the stream. It is a non-static
    * inner class, so each instance holds a reference to the enclosing NetworkAPI, and a fresh
    * instance is created per endpoint call.
    */
   private class ServerResultFunc<T> implements Function<BaseResult<T>, T> {
       @Override
       public T apply(BaseResult<T> tBaseResult) throws Exception {
           // Only the exact value 200 counts as success; every other code, including other 2xx
           // values, is treated as a server error.
           if (tBaseResult.getCode() != 200) {
               Log.v(TAG,
                       "chonggou come getStatusCode ServerResultFunc .getStatusCode() =="
                               + tBaseResult.getCode());
               // With an empty or null message there is no prefix to inspect, so control skips to
               // the generic throw below, which keeps the server's own code.
               if (!TextUtils.isEmpty(tBaseResult.getMessage())) {
                   // Messages of the form "CODE|text": some codes map to local error codes
                   String[] messagecode = tBaseResult.getMessage().split("\\|");
                   // The special mappings apply only to messages with exactly one '|' and
                   // non-empty text after it; any other shape keeps the original server code.
                   if (messagecode.length == 2) {
                       // Example: code 500 with message "A0030|text" becomes
                       // ServerException(40010, "A0030|text"). The full message, prefix included,
                       // is passed on, not just the text after the bar.
                       if (messagecode[0].equals("A0030")) {
                           throw new ServerException(40010, tBaseResult.getMessage());
                       }
                      else if (messagecode[0].equals("A0032")) {
                           throw new ServerException(4001, tBaseResult.getMessage());
                       }
                       else {
                           // Any other two-part message keeps the server's code unchanged.
                           throw new ServerException(tBaseResult.getCode(),
                                   tBaseResult.getMessage());
                       }
                   }else {
                       // Reached for messages without exactly one separator, for example "plain
                       // text" (one part) or "A0030|" (one part after split).
                       throw new ServerException(tBaseResult.getCode(), tBaseResult.getMessage());
                   }

               }
               // Reached only when the message is empty or null; the code is still non-200, so the
               // result is never treated as success.
               throw new ServerException(tBaseResult.getCode(), tBaseResult.getMessage());
           }

           if (tBaseResult == null) {
               throw new ServerException(tBaseResult.getCode(), tBaseResult.getMessage());
           }
           // Success path. In RxJava 2, map rejects a null return value with a
           // NullPointerException, so a 200 response whose data is null surfaces as an error that
           // HttpResultFunc then converts.
           return tBaseResult.getData();
       }
   }

    /**
     * Used with onErrorResumeNext, but it never resumes with data: every Throwable, whether a
     * transport failure, a parse failure or a ServerException from ServerResultFunc, is replaced
     * by a single error.
     */
    private class HttpResultFunc<T> implements Function<Throwable, Observable<T>> {

        @Override
        public Observable<T> apply(Throwable throwable) {
            // The conversion to the app-facing error type is done entirely by
            // ExceptionEngine.handleException, whose result is re-emitted with Observable.error so
            // the stream still terminates with onError.
            return Observable.error(ExceptionEngine.handleException(throwable));
        }
    }
}
