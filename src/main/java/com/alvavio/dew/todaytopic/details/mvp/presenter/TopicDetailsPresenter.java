/*
 * Declares the actions a topic details screen asks for, one for each model call. Each takes only
 * the request parameter map, and outcomes reach the TopicDetailsView bound through BasePresenter
 * rather than coming back as return values.
 */
package com.alvavio.dew.todaytopic.details.mvp.presenter;

import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.dew.todaytopic.details.mvp.ui.TopicDetailsView;

import java.util.Map;

public interface TopicDetailsPresenter  extends BasePresenter<TopicDetailsView> {
    /**
     * Loads the first-level comment list; the replies under a single comment are loaded with
     * getcommentDetails.
     */
    void getcomment(Map<String, Object> objectMap);

    //专题详情
    void newsDetails(Map<String, Object> objectMap);

    //发表评论
    void commentsave(Map<String, Object> objectMap);

    //点赞
    void praiseMark(Map<String, Object> objectMap);
    //专题浏览
    void topicVisitMark(Map<String, Object> objectMap);
    //文章浏览
    void visitMark(Map<String, Object> objectMap);
    /**
     * 获取详情
     *
     * @param params 参数
     */
    void queryNewsByNo(Map<String, Object> params);
    /**
     * 专家信息
     *
     * @param params 参数
     */
    void addExpertNews(Map<String, Object> params);
    //展开评论列表
    void getcommentDetails(Map<String, Object> objectMap);
}
