/*
 * Declares the callbacks a topic-details screen receives, with one Error and one Success method
 * per server request. Each error method takes an ApiException, and each success method takes that
 * request's parsed payload.
 */
package com.alvavio.dew.todaytopic.details.mvp.ui;

import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BaseView;
import com.alvavio.dew.commentwithreply.bean.CommentDetailBean;
import com.alvavio.dew.standaside.details.mvp.entity.PinglunBean;
import com.alvavio.dew.todaytopic.details.mvp.entity.TodayTopicDetailsBean;
import com.alvavio.dew.todaytopic.details.mvp.entity.TopicComment;
import com.alvavio.dew.todaytopic.dkzx.mvp.entity.DkDetailsZxBean;

import java.util.List;

public interface TopicDetailsView extends BaseView {

    //获取专题评论数
    void getCommentError(ApiException e);
    void getCommentSuccess(TopicComment comment);

    //请求专题详情
    void newsDetailsError(ApiException e);
    void newsDetailsSuccess(TodayTopicDetailsBean detailsBean);

    //专题访问标识
    void topicVisitMarkError(ApiException e);
    /**
     * The publish, praise-mark and visit-mark success methods also take an untyped Object, so the
     * view must not rely on that value having any particular shape.
     */
    void topicVisitMarkSuccess(Object date);

    //获取今日快报评论列表
    void getCommentDetalsError(ApiException e);
    void getCommentDetalsSuccess(List<CommentDetailBean> list);

    //专题新闻发布
    void publishError(ApiException e);
    void publishSuccess(Object date);

    //点赞标识
    void praiseMarkError(ApiException e);
    void praiseMarkSuccess(Object date);

    //专题新闻访问标识
    void visitMarkError(ApiException e);
    void visitMarkSuccess(Object date);


    //评论
    void commentsaveError(ApiException e);
    void commentsaveSuccess(PinglunBean detailsBean);


    void queryNewsByNoError(ApiException e);
    /**
     * Returns the same DkDetailsZxBean type that the expert-news list delivers item by item.
     */
    void queryNewsByNoSuccess(DkDetailsZxBean expertNewsBean);
}
