package com.alvavio.dew.mine.income.record.mvp.entity;

/**
 * One income or expense record. recordType 1 is income; status 0 pending, 1 paid out, else
 * refused (withdrawals).
 */
public class MineRecordBean {
    private String summary;
    private int recordType;
    private double score;
    private int status;
    private long scoreTime;

    public String getSummary() {
        return summary;
    }

    public int getRecordType() {
        return recordType;
    }

    public double getScore() {
        return score;
    }

    public int getStatus() {
        return status;
    }

    public long getScoreTime() {
        return scoreTime;
    }
}
