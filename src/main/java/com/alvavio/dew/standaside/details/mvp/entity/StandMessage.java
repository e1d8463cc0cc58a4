/*
 * Holds one message's level, text, name and image as public fields.
 */
package com.alvavio.dew.standaside.details.mvp.entity;

/**
 * 擂台赛消息
 */
public class StandMessage {
    public int level;
    public String message;
    public String name ;
    public String img;
}
