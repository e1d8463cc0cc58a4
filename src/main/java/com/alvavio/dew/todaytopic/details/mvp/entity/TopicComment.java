package com.alvavio.dew.todaytopic.details.mvp.entity;

import com.alvavio.dew.commentwithreply.bean.CommentDetailBean;

import java.util.List;

/**
 * One page of comments on a news or expert news item: the total count and the top-level comments.
 */
public class TopicComment {
    private int totalNum;
    private List<CommentDetailBean> commentList;

    public int getTotalNum() {
        return totalNum;
    }

    public List<CommentDetailBean> getCommentList() {
        return commentList;
    }
}
