/*
 * Connects the topic details view to the model. Each presenter method calls the matching model
 * method with the parameter map and an anonymous callback, then hands the returned observer to
 * addObservable. The callback sends each outcome to view methods named for that request, such as
 * newsDetailsSuccess and newsDetailsError. Login redirects and login hints go to the view's shared
 * gotoLogin and onHintLogin. getcomment and getcommentDetails also turn a null or empty result
 * into their error method.
 */
package com.alvavio.dew.todaytopic.details.mvp.presenter.impl;

import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BasePresenterImpl;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.base.utils.ListUtils;
import com.alvavio.dew.commentwithreply.bean.CommentDetailBean;
import com.alvavio.dew.standaside.details.mvp.entity.PinglunBean;
import com.alvavio.dew.todaytopic.details.mvp.entity.TodayTopicDetailsBean;
import com.alvavio.dew.todaytopic.details.mvp.entity.TopicComment;
import com.alvavio.dew.todaytopic.details.mvp.model.TopicDetailsModel;
import com.alvavio.dew.todaytopic.details.mvp.presenter.TopicDetailsPresenter;
import com.alvavio.dew.todaytopic.details.mvp.ui.TopicDetailsView;
import com.alvavio.dew.todaytopic.dkzx.mvp.entity.DkDetailsZxBean;

import java.util.List;
import java.util.Map;

public class TopicDetailsPresenterImpl extends BasePresenterImpl<TopicDetailsView> implements TopicDetailsPresenter {
    /**
     * The model that performs each request; it is set in the constructor and stays fixed for the
     * presenter's lifetime.
     */
    private TopicDetailsModel model;

    public TopicDetailsPresenterImpl(TopicDetailsModel topicDetailsModel) {
        this.model = topicDetailsModel;
    }

    @Override
    public void getcomment(Map<String, Object> objectMap) {
        // The model subscribes before it returns, so the request is already running when its
        // observer reaches addObservable.
        addObservable(model.getcomment(objectMap, new IBaseRequestCallBack<TopicComment>() {
            @Override
            public void requestSuccess(TopicComment result) {
                // The model already turns a response that prints as "null" into an error. A null
                // bean is still routed to getCommentError with an empty message, so
                // getCommentSuccess only ever receives a non-null TopicComment.
                if (result == null) {
                    getViewRef().getCommentError(new ApiException(""));
                } else {
                    getViewRef().getCommentSuccess(result);
                }
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().getCommentError(e);
            }

            @Override
            public void gotoLogin() {
                // Every method forwards login redirects to the same view method, so the view
                // cannot tell which request triggered the redirect.
                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }
        }));
    }

    @Override
    public void newsDetails(Map<String, Object> objectMap) {
        addObservable(model.newsDetails(objectMap, new IBaseRequestCallBack<TodayTopicDetailsBean>() {
            @Override
            public void requestSuccess(TodayTopicDetailsBean result) {
                // Unlike getcomment, there is no null check here; the view gets the bean exactly
                // as the model produced it.
                getViewRef().newsDetailsSuccess(result);
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().newsDetailsError(e);
            }

            @Override
            public void gotoLogin() {
                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }
        }));
    }

    @Override
    public void commentsave(Map<String, Object> objectMap) {
        addObservable(model.commentsave(objectMap, new IBaseRequestCallBack<PinglunBean>() {
            @Override
            public void requestSuccess(PinglunBean result) {
                // The PinglunBean from the model goes straight to the view. A reply that printed
                // as empty or "null" was already turned into commentsaveError by the model.
                getViewRef().commentsaveSuccess(result);
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().commentsaveError(e);
            }

            @Override
            public void gotoLogin() {
                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }
        }));
    }

    @Override
    public void praiseMark(Map<String, Object> objectMap) {
        addObservable(model.praiseMark(objectMap, new IBaseRequestCallBack<Object>() {
            @Override
            public void requestSuccess(Object result) {
                // The praise result is the untyped payload the model passed through, delivered
                // unchanged.
                getViewRef().praiseMarkSuccess(result);
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().praiseMarkError(e);
            }

            @Override
            public void gotoLogin() {
                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }
        }));
    }

    @Override
    public void topicVisitMark(Map<String, Object> objectMap) {
        addObservable(model.topicVisitMark(objectMap, new IBaseRequestCallBack<Object>() {

            @Override
            public void requestSuccess(Object result) {
                // Topic visits and article visits report through separate view methods, so a view
                // can update each count on its own.
                getViewRef().topicVisitMarkSuccess(result);
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().topicVisitMarkError(e);
            }

            @Override
            public void gotoLogin() {
                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }
        }));
    }

    @Override
    public void visitMark(Map<String, Object> objectMap) {
        addObservable(model.visitMark(objectMap, new IBaseRequestCallBack<Object>() {
            @Override
            public void requestSuccess(Object result) {
                getViewRef().visitMarkSuccess(result);
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().visitMarkError(e);
            }

            @Override
            public void gotoLogin() {
                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }
        }));
    }

    @Override
    public void queryNewsByNo(Map<String, Object> params) {
        addObservable(model.queryNewsByNo(params, new IBaseRequestCallBack<DkDetailsZxBean>() {
            @Override
            public void requestSuccess(DkDetailsZxBean result) {
                // The DkDetailsZxBean from the model is delivered without further checks.
                getViewRef().queryNewsByNoSuccess(result);
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().queryNewsByNoError(e);
            }

            @Override
            public void gotoLogin() {
                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }
        }));
    }

    @Override
    public void addExpertNews(Map<String, Object> params) {
        addObservable(model.addExpertNews(params, new IBaseRequestCallBack<Object>() {
            @Override
            public void requestSuccess(Object result) {
                // This request reports through publishSuccess and publishError rather than methods
                // named after addExpertNews, so a view has to treat those as the outcome of this
                // call.
                getViewRef().publishSuccess(result);
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().publishError(e);
            }

            @Override
            public void gotoLogin() {
                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }
        }));
    }

    @Override
    public void getcommentDetails(Map<String, Object> objectMap) {
        // Reply lists come from the model's child-comment request, and the result is a List rather
        // than a single bean.
        addObservable(model.getcommentDetails(objectMap, new IBaseRequestCallBack<List<CommentDetailBean>>() {
            @Override
            public void requestSuccess(List<CommentDetailBean> result) {
                // An empty or null reply list goes to getCommentDetalsError with an empty message.
                // Request failures go to getCommentDetalsError as well, so a view handles every
                // failed child-comment load there. Example: a "[]" reply parses to an empty
                // list and lands in getCommentDetalsError.
                if (ListUtils.isEmpty(result)) {
                    getViewRef().getCommentDetalsError(new ApiException(""));
                } else {
                    getViewRef().getCommentDetalsSuccess(result);
                }
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().getCommentDetalsError(e);
            }

            @Override
            public void gotoLogin() {
                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }
        }));
    }
}
