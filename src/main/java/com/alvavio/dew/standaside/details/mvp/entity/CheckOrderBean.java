/*
 * Serializable record of an order's ticket, goods, user and audit fields, with one plain getter
 * and setter per field and no other logic. Nothing is validated or converted: every setter stores
 * its argument as given and every getter returns it unchanged. As a result, int fields read 0 and
 * String or Object fields read null until they are set.
 */
package com.alvavio.dew.standaside.details.mvp.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field changes that value and makes earlier serialized instances fail to
 * deserialize.
 */
public class CheckOrderBean implements Serializable {
    /**
     * The underscore is part of the name, so the accessors are getRemain_db and setRemain_db.
     * Anything that maps fields or bean properties by name must use exactly that spelling.
     */
    private int remain_db;

   private int answerTicket;
    /**
     * createTime, createTimeEnd, createTimeStart, ts and updateTime are typed Object, so they take
     * any value. A reader must check and cast the runtime type before treating one of them as a
     * time.
     */
    private Object createTime;
    private Object createTimeEnd;
    private Object createTimeStart;
    private String createUserName;
    private String createUserNo;
    private int dataLimit;
    private int goodsFlag;
    private String goodsNo;
    private int goodsType;
    private int id;
    /**
     * isAsc, isDelete, isFree and isVote are ints, not booleans, so any integer is accepted. Code
     * reading them must decide for itself which values count as set.
     */
    private int isAsc;
    private int isDelete;
    private int isFree;
    private int isVote;
    private String no;
    private String orderNo;
    /**
     * page and pageSize have no range check, so zero or negative values are stored and returned as
     * given.
     */
    private int page;
    private int pageSize;
    private int totalTicket;
    private Object ts;
    private Object updateTime;
    private String updateUserName;
    private String updateUserNo;
    private String userNo;
    /**
     * The price is held as a String, so no numeric parsing or rounding happens here. A caller that
     * needs arithmetic must parse it and handle text that is not a number.
     */
    private String userPrice;

    public int getRemain_db() {
        return remain_db;
    }

    public void setRemain_db(int remain_db) {
        this.remain_db = remain_db;
    }

    public int getAnswerTicket() {
        return answerTicket;
    }

    public void setAnswerTicket(int answerTicket) {
        this.answerTicket = answerTicket;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public Object getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(Object createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public Object getCreateTimeStart() {
        return createTimeStart;
    }

    public void setCreateTimeStart(Object createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getCreateUserNo() {
        return createUserNo;
    }

    public void setCreateUserNo(String createUserNo) {
        this.createUserNo = createUserNo;
    }

    public int getDataLimit() {
        return dataLimit;
    }

    public void setDataLimit(int dataLimit) {
        this.dataLimit = dataLimit;
    }

    public int getGoodsFlag() {
        return goodsFlag;
    }

    public void setGoodsFlag(int goodsFlag) {
        this.goodsFlag = goodsFlag;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsAsc() {
        return isAsc;
    }

    public void setIsAsc(int isAsc) {
        this.isAsc = isAsc;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public int getIsVote() {
        return isVote;
    }

    public void setIsVote(int isVote) {
        this.isVote = isVote;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalTicket() {
        return totalTicket;
    }

    public void setTotalTicket(int totalTicket) {
        this.totalTicket = totalTicket;
    }

    public Object getTs() {
        return ts;
    }

    public void setTs(Object ts) {
        this.ts = ts;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

    public String getUpdateUserNo() {
        return updateUserNo;
    }

    public void setUpdateUserNo(String updateUserNo) {
        this.updateUserNo = updateUserNo;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getUserPrice() {
        return userPrice;
    }

    public void setUserPrice(String userPrice) {
        this.userPrice = userPrice;
    }
}
