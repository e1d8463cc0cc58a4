/*
 * Holds one invite-list result: a topic with share text and image address strings, plus a list of
 * invite records, each a flat set of ids, names, flags and times. Both nested types are static, so
 * they can be created without an outer instance. Every getter returns the stored reference as is
 * and every setter replaces it without checks, so unset object fields read as null and unset
 * numbers as 0.
 */
package com.alvavio.dew.mine.invite.mvp.entity;

import java.util.List;

public class MineInviteListBean {

    /**
     * Stays null until setTopic is called, so callers reading share fields must check it first.
     */
    private TopicBean topic;
    /**
     * The getter hands back this same list, so changes made through it show up in the bean. It is
     * null, not empty, when never set.
     */
    private List<UserInviteListBean> userInviteList;

    public TopicBean getTopic() {
        return topic;
    }

    public void setTopic(TopicBean topic) {
        this.topic = topic;
    }

    public List<UserInviteListBean> getUserInviteList() {
        return userInviteList;
    }

    public void setUserInviteList(List<UserInviteListBean> userInviteList) {
        this.userInviteList = userInviteList;
    }

    /**
     * Groups four strings about the topic, all of which default to null.
     */
    public static class TopicBean {

        private String no;
        private String shareImgUrl;
        private String shareDepict;
        private String title;

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getShareImgUrl() {
            return shareImgUrl;
        }

        public void setShareImgUrl(String shareImgUrl) {
            this.shareImgUrl = shareImgUrl;
        }

        public String getShareDepict() {
            return shareDepict;
        }

        public void setShareDepict(String shareDepict) {
            this.shareDepict = shareDepict;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One entry of userInviteList, with fifteen fields, each exposed by its own getter and setter.
     */
    public static class UserInviteListBean {

        /**
         * id is an int, while the other identifiers are strings.
         */
        private int id;
        private String no;
        private String invitedNo;
        private String beInvitedNo;
        /**
         * isRouse and isNew are kept as int rather than boolean, so any value may be stored; the
         * bean never limits them to 0 and 1.
         */
        private int isRouse;
        private int isNew;
        private String beInvitedName;
        private String beInvitedImgUrl;
        private String payUserNo;
        private String createUserNo;
        private String createUserName;
        /**
         * Held as a long, so values beyond the int range fit; the bean applies no unit or
         * conversion.
         */
        private long createTime;
        private String updateUserNo;
        private String updateUserName;
        /**
         * Typed as Object, unlike createTime, so whatever value is set is kept as is, and callers
         * must check its type before using it as a time or number.
         */
        private Object updateTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getInvitedNo() {
            return invitedNo;
        }

        public void setInvitedNo(String invitedNo) {
            this.invitedNo = invitedNo;
        }

        public String getBeInvitedNo() {
            return beInvitedNo;
        }

        public void setBeInvitedNo(String beInvitedNo) {
            this.beInvitedNo = beInvitedNo;
        }

        public int getIsRouse() {
            return isRouse;
        }

        public void setIsRouse(int isRouse) {
            this.isRouse = isRouse;
        }

        public int getIsNew() {
            return isNew;
        }

        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }

        public String getBeInvitedName() {
            return beInvitedName;
        }

        public void setBeInvitedName(String beInvitedName) {
            this.beInvitedName = beInvitedName;
        }

        public String getBeInvitedImgUrl() {
            return beInvitedImgUrl;
        }

        public void setBeInvitedImgUrl(String beInvitedImgUrl) {
            this.beInvitedImgUrl = beInvitedImgUrl;
        }

        public String getPayUserNo() {
            return payUserNo;
        }

        public void setPayUserNo(String payUserNo) {
            this.payUserNo = payUserNo;
        }

        public String getCreateUserNo() {
            return createUserNo;
        }

        public void setCreateUserNo(String createUserNo) {
            this.createUserNo = createUserNo;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getUpdateUserNo() {
            return updateUserNo;
        }

        public void setUpdateUserNo(String updateUserNo) {
            this.updateUserNo = updateUserNo;
        }

        public String getUpdateUserName() {
            return updateUserName;
        }

        public void setUpdateUserName(String updateUserName) {
            this.updateUserName = updateUserName;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }
    }
}
