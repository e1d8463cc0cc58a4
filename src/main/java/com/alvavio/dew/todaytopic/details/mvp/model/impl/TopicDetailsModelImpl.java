/*
 * Implements the topic details model on top of a NetworkAPI. Each method gets an Observable of the
 * untyped response from the API, subscribes an anonymous NormalObserver to it and returns that
 * observer. The observer passes errors and both login signals to the caller's callback unchanged.
 * On success, a method with a typed result rejects a payload that prints as empty or "null", and
 * otherwise converts it through Gson into the bean. The four marking and expert methods pass the
 * raw payload through. The API given to the constructor is the only state the methods share.
 */
package com.alvavio.dew.todaytopic.details.mvp.model.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvavio.base.exception.ApiException;
import com.alvavio.base.net.BaseObserver;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.base.net.NormalObserver;
import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.commentwithreply.bean.CommentDetailBean;
import com.alvavio.dew.standaside.details.mvp.entity.PinglunBean;
import com.alvavio.dew.todaytopic.details.mvp.entity.TodayTopicDetailsBean;
import com.alvavio.dew.todaytopic.details.mvp.entity.TopicComment;
import com.alvavio.dew.todaytopic.details.mvp.model.TopicDetailsModel;
import com.alvavio.dew.todaytopic.dkzx.mvp.entity.DkDetailsZxBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class TopicDetailsModelImpl implements TopicDetailsModel {
    /**
     * Every request goes through this API; it is set once in the constructor and never reassigned
     * here.
     */
    private NetworkAPI api;

    public TopicDetailsModelImpl(NetworkAPI networkAPI) {
        this.api = networkAPI;
    }

    @Override
    public BaseObserver getcomment(Map<String, Object> objectMap, IBaseRequestCallBack<TopicComment> callBack) {
        // The top-level comment page comes from commentPage, while getcommentDetails uses
        // childCommentPage for replies.
        Observable<Object> observable = api.commentPage(objectMap);
        // The observer is built first so that the instance receiving the response is the same one
        // handed back to the caller.
        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                // The ApiException from NormalObserver is passed on as is, so the callback sees
                // the original error message.
                callBack.requestError(e);
            }

            @Override
            protected void onGoLogin() {
                callBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callBack.onHintLogin();
            }

            @Override
            protected void onSuccess(Object o) {
                // String.valueOf turns a null payload into "null", so this test catches a null
                // response as well as one whose text form is empty or the word null. Both become
                // an ApiException with an empty message. For example, a null body prints as
                // "null", the equals matches, and requestError runs instead of parsing.
                if (TextUtils.isEmpty(String.valueOf(o)) || "null".equals(String.valueOf(o))) {
                    callBack.requestError(new ApiException(""));
                } else {
                    // The payload is only typed as Object, so it is written back to JSON and then
                    // read into TopicComment. A fresh Gson is made for each of the two steps.
                    String data = new Gson().toJson(o);
                    TopicComment topicComment = new Gson().fromJson(data, TopicComment.class);
                    callBack.requestSuccess(topicComment);
                }
            }
        };
        // Subscribing starts the request; the observer is returned after that so the presenter can
        // register it.
        observable.subscribe(observer);
        return observer;
    }

    @Override
    public BaseObserver newsDetails(Map<String, Object> objectMap, IBaseRequestCallBack<TodayTopicDetailsBean> callBack) {
        // Topic details go through the same guard and Gson round trip as getcomment, ending in a
        // TodayTopicDetailsBean.
        Observable<Object> observable = api.newsDetails(objectMap);
        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                callBack.requestError(e);
            }

            @Override
            protected void onGoLogin() {
                callBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callBack.onHintLogin();
            }

            @Override
            protected void onSuccess(Object o) {
                // A reply that prints as empty or "null" reaches requestError with an empty
                // message, never requestSuccess.
                if (TextUtils.isEmpty(String.valueOf(o)) || "null".equals(String.valueOf(o))) {
                    callBack.requestError(new ApiException(""));
                } else {
                    String data = new Gson().toJson(o);
                    TodayTopicDetailsBean topicDetailsBean = new Gson().fromJson(data, TodayTopicDetailsBean.class);
                    callBack.requestSuccess(topicDetailsBean);
                }
            }
        };
        observable.subscribe(observer);
        return observer;
    }

    @Override
    public BaseObserver commentsave(Map<String, Object> objectMap, IBaseRequestCallBack<PinglunBean> callBack) {
        // Saving a comment parses the reply into a PinglunBean, so the caller gets the server's
        // view of the saved comment rather than a bare status.
        Observable<Object> observable = api.commentsave(objectMap);
        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                callBack.requestError(e);
            }

            @Override
            protected void onGoLogin() {
                callBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callBack.onHintLogin();
            }

            @Override
            protected void onSuccess(Object o) {
                // Same empty/"null" guard as the other typed calls.
                if (TextUtils.isEmpty(String.valueOf(o)) || "null".equals(String.valueOf(o))) {
                    callBack.requestError(new ApiException(""));
                } else {
                    String data = new Gson().toJson(o);
                    PinglunBean topicbean = new Gson().fromJson(data, PinglunBean.class);
                    callBack.requestSuccess(topicbean);
                }
            }
        };
        observable.subscribe(observer);
        return observer;
    }

    @Override
    public BaseObserver praiseMark(Map<String, Object> objectMap, IBaseRequestCallBack<Object> callBack) {
        // The praise call has no typed result and reports whatever the API emits.
        Observable<Object> observable = api.praiseMark(objectMap);
        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                callBack.requestError(e);
            }

            @Override
            protected void onGoLogin() {
                callBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callBack.onHintLogin();
            }

            @Override
            protected void onSuccess(Object o) {
                // There is no empty check and no Gson conversion here, so the callback gets the
                // payload in whatever type the API layer produced.
                callBack.requestSuccess(o);
            }
        };
        observable.subscribe(observer);
        return observer;
    }

    @Override
    public BaseObserver topicVisitMark(Map<String, Object> objectMap, IBaseRequestCallBack<Object> callBack) {
        // The topic visit mark behaves like praiseMark: errors and login signals are forwarded,
        // and the raw payload is passed through.
        Observable<Object> observable = api.topicVisitMark(objectMap);
        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                callBack.requestError(e);
            }

            @Override
            protected void onGoLogin() {
                callBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callBack.onHintLogin();
            }

            @Override
            protected void onSuccess(Object o) {
                callBack.requestSuccess(o);
            }
        };
        observable.subscribe(observer);
        return observer;
    }

    @Override
    public BaseObserver visitMark(Map<String, Object> objectMap, IBaseRequestCallBack<Object> callBack) {
        // The article visit mark is the per-article counterpart of topicVisitMark and uses the
        // same pass-through handling.
        Observable<Object> observable = api.visitMark(objectMap);
        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                callBack.requestError(e);
            }

            @Override
            protected void onGoLogin() {
                callBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callBack.onHintLogin();
            }

            @Override
            protected void onSuccess(Object o) {
                callBack.requestSuccess(o);
            }
        };
        observable.subscribe(observer);
        return observer;
    }

    @Override
    public BaseObserver queryNewsByNo(Map<String, Object> params, IBaseRequestCallBack<DkDetailsZxBean> callBack) {
        // Looks up details by number and converts the reply into a DkDetailsZxBean after the same
        // empty/"null" guard.
        Observable<Object> observable = api.queryNewsByNo(params);
        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                callBack.requestError(e);
            }

            @Override
            protected void onGoLogin() {
                callBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callBack.onHintLogin();
            }

            @Override
            protected void onSuccess(Object o) {
                if (TextUtils.isEmpty(String.valueOf(o)) || "null".equals(String.valueOf(o))) {
                    callBack.requestError(new ApiException(""));
                } else {
                    String data = new Gson().toJson(o);
                    DkDetailsZxBean bean = new Gson().fromJson(data, DkDetailsZxBean.class);
                    callBack.requestSuccess(bean);
                }
            }
        };
        observable.subscribe(observer);
        return observer;
    }

    @Override
    public BaseObserver addExpertNews(Map<String, Object> params, IBaseRequestCallBack<Object> callBack) {
        // The expert news call passes its raw payload through, like the marking calls.
        Observable<Object> observable = api.addExpertNews(params);
        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                callBack.requestError(e);
            }

            @Override
            protected void onGoLogin() {
                callBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callBack.onHintLogin();
            }

            @Override
            protected void onSuccess(Object o) {
                callBack.requestSuccess(o);
            }
        };
        observable.subscribe(observer);
        return observer;
    }

    @Override
    public BaseObserver getcommentDetails(Map<String, Object> objectMap, IBaseRequestCallBack<List<CommentDetailBean>> callBack) {
        // Replies under one comment come from childCommentPage, and the result is a list rather
        // than a single bean.
        Observable<Object> observable = api.childCommentPage(objectMap);
        NormalObserver<Object> observer = new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                callBack.requestError(e);
            }

            @Override
            protected void onGoLogin() {
                callBack.gotoLogin();
            }

            @Override
            protected void onHintLogin() {
                callBack.onHintLogin();
            }

            @Override
            protected void onSuccess(Object o) {
                // If the payload is an empty list, its text is "[]" rather than empty, so it
                // passes this guard; the presenter then handles the empty list.
                if (TextUtils.isEmpty(String.valueOf(o)) || "null".equals(String.valueOf(o))) {
                    callBack.requestError(new ApiException(""));
                } else {
                    String data = new Gson().toJson(o);
                    // A TypeToken is needed because List.class cannot carry the element type. With
                    // a raw List, Gson would build generic maps instead of CommentDetailBean
                    // items. For example, a two-object JSON array becomes a list of two
                    // CommentDetailBean.
                    List<CommentDetailBean> bean = new Gson().fromJson(data, new TypeToken<List<CommentDetailBean>>() {
                    }.getType());
                    callBack.requestSuccess(bean);
                }
            }
        };
        observable.subscribe(observer);
        return observer;
    }
}
