/*
 * Holds a wallet record list response that MineWalletModelImpl.WalletList builds with Gson: an int
 * total plus a list of RowsBean rows. Gson matches JSON keys to field names, so the snake_case
 * fields must keep the server's key spelling, and a renamed field is simply left at its default.
 * The presenter passes this bean to the view only when rows is not empty.
 */
package com.alvavio.dew.mine.wallet.mvp.entity;

import java.util.List;

public class WalletRecordBean {

    /**
     * Primitive int, so a response without this key leaves it at 0 rather than null.
     */
    private int total;
    /**
     * Stays null when the key is absent; MineWalletPresenterImpl checks it with ListUtils.isEmpty
     * before handing the bean to the view.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One record entry; it is static so Gson can create it without an enclosing WalletRecordBean
     * instance.
     */
    public static class RowsBean {

        /**
         * Fields typed Object take whatever JSON value arrives: Gson gives a String, a Double for
         * numbers, a map for objects, or null. Callers must check the type before casting.
         */
        private Object comment;
        /**
         * Time values stay as the raw strings the server sent; nothing here parses them.
         */
        private String score_time_exp;
        private int id;
        private String no;
        private Object title;
        private Object summary;
        private String user_no;
        private int record_type;
        private Object record_state;
        private String order_no;
        /**
         * JSON numbers land here as double, so an integer amount such as 100 reads back as 100.0.
         */
        private double score;
        private Object last_score;
        private Object next_score;
        private String score_time;
        private Object mark_type;
        private int is_delete;

        public Object getComment() {
            return comment;
        }

        public void setComment(Object comment) {
            this.comment = comment;
        }

        public String getScore_time_exp() {
            return score_time_exp;
        }

        public void setScore_time_exp(String score_time_exp) {
            this.score_time_exp = score_time_exp;
        }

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

        public Object getTitle() {
            return title;
        }

        public void setTitle(Object title) {
            this.title = title;
        }

        public Object getSummary() {
            return summary;
        }

        public void setSummary(Object summary) {
            this.summary = summary;
        }

        public String getUser_no() {
            return user_no;
        }

        public void setUser_no(String user_no) {
            this.user_no = user_no;
        }

        public int getRecord_type() {
            return record_type;
        }

        public void setRecord_type(int record_type) {
            this.record_type = record_type;
        }

        public Object getRecord_state() {
            return record_state;
        }

        public void setRecord_state(Object record_state) {
            this.record_state = record_state;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public Object getLast_score() {
            return last_score;
        }

        public void setLast_score(Object last_score) {
            this.last_score = last_score;
        }

        public Object getNext_score() {
            return next_score;
        }

        public void setNext_score(Object next_score) {
            this.next_score = next_score;
        }

        public String getScore_time() {
            return score_time;
        }

        public void setScore_time(String score_time) {
            this.score_time = score_time;
        }

        public Object getMark_type() {
            return mark_type;
        }

        public void setMark_type(Object mark_type) {
            this.mark_type = mark_type;
        }

        public int getIs_delete() {
            return is_delete;
        }

        public void setIs_delete(int is_delete) {
            this.is_delete = is_delete;
        }
    }
}
