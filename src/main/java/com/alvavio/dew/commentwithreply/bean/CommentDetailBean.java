package com.alvavio.dew.commentwithreply.bean;

import java.util.List;

/**
 * A top-level comment with its replies (childCommentList): the fields of a reply, and the replies.
 * Passed to CustomCommentActivity through the Intent, hence Serializable.
 */
public class CommentDetailBean extends ReplyDetailBean {
    private List<ReplyDetailBean> childCommentList;

    public List<ReplyDetailBean> getChildCommentList() {
        return childCommentList;
    }

    public void setChildCommentList(List<ReplyDetailBean> childCommentList) {
        this.childCommentList = childCommentList;
    }
}
