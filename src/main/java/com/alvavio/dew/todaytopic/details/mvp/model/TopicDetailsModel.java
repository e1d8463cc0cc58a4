/*
 * Declares the network calls behind a topic details screen: the comment list and the replies under
 * one comment, topic and article details, posting a comment, praise and visit marks, and the
 * expert news call. Each call takes a parameter map and a typed callback, and returns a
 * BaseObserver that the caller can keep.
 */
package com.alvavio.dew.todaytopic.details.mvp.model;

import com.alvavio.base.net.BaseObserver;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.dew.commentwithreply.bean.CommentDetailBean;
import com.alvavio.dew.standaside.details.mvp.entity.PinglunBean;
import com.alvavio.dew.todaytopic.details.mvp.entity.TodayTopicDetailsBean;
import com.alvavio.dew.todaytopic.details.mvp.entity.TopicComment;
import com.alvavio.dew.todaytopic.dkzx.mvp.entity.DkDetailsZxBean;

import java.util.List;
import java.util.Map;

/**
 * The callbacks of praiseMark, topicVisitMark, visitMark and addExpertNews take a plain Object.
 * The other calls hand their callback a parsed bean or a list.
 */
public interface TopicDetailsModel {
    //评论列表接口
    BaseObserver getcomment(Map<String, Object> objectMap, IBaseRequestCallBack<TopicComment> callBack);

    //专题详情
    BaseObserver newsDetails(Map<String, Object> objectMap, IBaseRequestCallBack<TodayTopicDetailsBean> callBack);

    //发表评论
    BaseObserver commentsave(Map<String, Object> objectMap, IBaseRequestCallBack<PinglunBean> callBack);

    //点赞
    BaseObserver praiseMark(Map<String, Object> objectMap, IBaseRequestCallBack<Object> callBack);
    //专题浏览
    BaseObserver topicVisitMark(Map<String, Object> objectMap, IBaseRequestCallBack<Object> callBack);
    //文章浏览
    BaseObserver visitMark(Map<String, Object> objectMap, IBaseRequestCallBack<Object> callBack);
    /**
     * 获取详情
     *
     * @param params   参数
     * @param callBack 回调
     */
    BaseObserver queryNewsByNo(Map<String, Object> params, IBaseRequestCallBack<DkDetailsZxBean> callBack);
    /**
     * 专家信息
     *
     * @param params   参数
     * @param callBack 回调
     */
    BaseObserver addExpertNews(Map<String, Object> params, IBaseRequestCallBack<Object> callBack);
    //展开评论列表
    BaseObserver getcommentDetails(Map<String, Object> objectMap, IBaseRequestCallBack<List<CommentDetailBean>> callBack);
}
