/*
 * Plain data holder for one gas record entry: activity name, arts title, gas amount, spent type
 * and time, each stored and returned through a getter and setter with no checks or conversion.
 */
package com.dev.common.bean;

/**
 * 气记录
 */
public class GasRecordBean {

    private String activityName;
    private String artsTitle;
    /**
     * Primitive int, so a record whose amount was never set reads as 0 rather than null.
     */
    private int gasNum;
    private String spentType;
    private String time;

    public String getSpentType() {
        return spentType;
    }

    public void setSpentType(String spentType) {
        this.spentType = spentType;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getArtsTitle() {
        return artsTitle;
    }

    public void setArtsTitle(String artsTitle) {
        this.artsTitle = artsTitle;
    }

    public int getGasNum() {
        return gasNum;
    }

    public void setGasNum(int gasNum) {
        this.gasNum = gasNum;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
