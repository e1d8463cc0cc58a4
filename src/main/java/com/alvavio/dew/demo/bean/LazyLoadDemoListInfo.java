/*
 * Holds one record as fourteen String properties, each with a plain getter and setter. No
 * constructor arguments, defaults or checks are involved, so every property reads as null until it
 * is set, and a setter stores exactly what it receives. Being Serializable, a whole record can be
 * written through Java serialization, for example into an Android Bundle or Intent extra, as long
 * as its String fields are what it carries.
 */
package com.alvavio.dew.demo.bean;

import java.io.Serializable;

public class LazyLoadDemoListInfo implements Serializable {
    //物料名称
    private String materialname;
    //入库号
    private String transfernum;
    //容器类型
    private String packtype;
    //容器规格
    private String packspec;
    //容器数量
    private String packamount;
    //入料数量
    private String moveinamont;
    //移出数量
    private String transfermount;
    //移出人员
    private String turnoutname;
    //移出时间
    private String turnouttime;
    //移出人员电子签名
    private String turnoutperson;
    //移入人员
    private String moveinname;
    //移入时间
    private String moveintime;
    //移入人员电子签名
    private String moveinperson;
    //状态
    private String state;

    /**
     * Returns null when setMaterialname was never called.
     */
    public String getMaterialname() {
        return materialname;
    }

    /**
     * Stores the value as given, with no trimming or empty check.
     */
    public void setMaterialname(String materialname) {
        this.materialname = materialname;
    }

    public String getTransfernum() {
        return transfernum;
    }

    public void setTransfernum(String transfernum) {
        this.transfernum = transfernum;
    }

    public String getPacktype() {
        return packtype;
    }

    public void setPacktype(String packtype) {
        this.packtype = packtype;
    }

    public String getPackspec() {
        return packspec;
    }

    public void setPackspec(String packspec) {
        this.packspec = packspec;
    }

    /**
     * Counts are kept as text, so a caller doing arithmetic must parse them and handle null or
     * non-numeric strings itself.
     */
    public String getPackamount() {
        return packamount;
    }

    public void setPackamount(String packamount) {
        this.packamount = packamount;
    }

    /**
     * The property is spelled moveinamont in both the field and the accessor names. Anything
     * matching by property name has to use that exact spelling.
     */
    public String getMoveinamont() {
        return moveinamont;
    }

    public void setMoveinamont(String moveinamont) {
        this.moveinamont = moveinamont;
    }

    /**
     * Spelled transfermount as it stands, and returned as raw text like the other amounts.
     */
    public String getTransfermount() {
        return transfermount;
    }

    public void setTransfermount(String transfermount) {
        this.transfermount = transfermount;
    }

    public String getTurnoutname() {
        return turnoutname;
    }

    public void setTurnoutname(String turnoutname) {
        this.turnoutname = turnoutname;
    }

    /**
     * The time is plain text. No date format is checked here, so a parser downstream sees whatever
     * string was stored, null included.
     */
    public String getTurnouttime() {
        return turnouttime;
    }

    public void setTurnouttime(String turnouttime) {
        this.turnouttime = turnouttime;
    }

    public String getTurnoutperson() {
        return turnoutperson;
    }

    public void setTurnoutperson(String turnoutperson) {
        this.turnoutperson = turnoutperson;
    }

    public String getMoveinname() {
        return moveinname;
    }

    public void setMoveinname(String moveinname) {
        this.moveinname = moveinname;
    }

    /**
     * Same as the turn-out time: stored and returned as an unchecked string.
     */
    public String getMoveintime() {
        return moveintime;
    }

    public void setMoveintime(String moveintime) {
        this.moveintime = moveintime;
    }

    public String getMoveinperson() {
        return moveinperson;
    }

    public void setMoveinperson(String moveinperson) {
        this.moveinperson = moveinperson;
    }

    /**
     * Free text; this class enforces no fixed set of state values.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
