package com.alvavio.dew.commentwithreply.bean;

import java.util.List;

/**
 * One page of a topic's comments: the total count and the top-level comments of the page.
 */
public class StandAsidePlBean {
    private int totalNum;
    private List<CommentDetailBean> commentList;

    public int getTotalNum() {
        return totalNum;
    }

    public List<CommentDetailBean> getCommentList() {
        return commentList;
    }
}
