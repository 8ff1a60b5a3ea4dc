/*
 * Read-only holder of one sell calendar and its list of timed steps; with no setters or
 * constructor, its fields hold only what the parser fills in, and unset numbers read as 0.
 */
package com.dev.common.bean;

import java.util.List;

/**
 * Sell calendar of a detail page; status and index drive the step view.
 */
public class DetailSellCalendar {

    private String sellCalId;
    private int sellCalStatus;
    /**
     * A separate field from sellCalStatus; both are plain ints with no mapping in this class.
     */
    private int status;
    private int index;
    private String drawApplyStartTime;
    private String drawApplyEndTime;
    /**
     * Steps in the order received, each a title and a time; left null unless the parser sets it.
     */
    private List<ArrageListBean> arrageList;

    public String getSellCalId() {
        return sellCalId;
    }

    public int getSellCalStatus() {
        return sellCalStatus;
    }

    public int getStatus() {
        return status;
    }

    public int getIndex() {
        return index;
    }

    public String getDrawApplyStartTime() {
        return drawApplyStartTime;
    }

    public String getDrawApplyEndTime() {
        return drawApplyEndTime;
    }

    public List<ArrageListBean> getArrageList() {
        return arrageList;
    }

    /**
     * One step of the calendar, with its title and time both kept as strings.
     */
    public static class ArrageListBean {

        private String title;
        private String time;

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }
    }
}
