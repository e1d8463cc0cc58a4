package com.alvavio.dew.standaside.details.mvp.entity;

/**
 * One line of a topic's income detail: its text and the amount in cents.
 */
public class KbzIncomeBeen {
    private String detail;
    private double score;

    public String getDetail() {
        return detail;
    }

    public double getScore() {
        return score;
    }
}
