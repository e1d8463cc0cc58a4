/*
 * Plain holder for two strings, dirtyWorldList and replaced, each with a getter and setter and no
 * other logic; both start as null.
 */
package com.alvavio.dew.standaside.ysaside.mvp.entity;

/**
 * 审查消息类
 */
public class CheckMessage {
    private String dirtyWorldList;
    private String replaced;

    public String getDirtyWorldList() {
        return dirtyWorldList;
    }

    public void setDirtyWorldList(String dirtyWorldList) {
        this.dirtyWorldList = dirtyWorldList;
    }

    public String getReplaced() {
        return replaced;
    }

    public void setReplaced(String replaced) {
        this.replaced = replaced;
    }
}
