/*
 * Models a sell calendar in three nested levels: a day with its status, a list of time groups for
 * that day, and inside each group a list of items, each describing one sale entry. Every level is
 * a plain holder. Each list is stored and handed back as the same reference with no copying, so
 * edits made through a getter's list show up in the bean. Boxed Integer and Boolean fields can be
 * null when unset, while the primitive gq flag reads false.
 */
package com.dev.common.bean;

import java.util.List;

public class SellCalendarBean {

    private String day;
    /**
     * Boxed Integer, so a caller that unboxes it must first handle null for a value that was never
     * set.
     */
    private Integer status;
    /**
     * Time groups for this day; it stays null until set and is not an empty list by default.
     */
    private List<VoListDTO> voList;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<VoListDTO> getVoList() {
        return voList;
    }

    public void setVoList(List<VoListDTO> voList) {
        this.voList = voList;
    }

    /**
     * Groups the items that share one time value; its own voList holds items rather than further
     * groups, although the field name is the same as the outer one.
     */
    public static class VoListDTO {
        private String time;
        private List<VoListDTOItem> voList;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public List<VoListDTOItem> getVoList() {
            return voList;
        }

        public void setVoList(List<VoListDTOItem> voList) {
            this.voList = voList;
        }
    }

    /**
     * A single calendar entry with identifiers, title, price, purchase limit, cover, display and
     * draw-application times, and status codes; every field except gq is an object type and may be
     * null.
     */
    public static class VoListDTOItem {
        private String tt;
        private String dd;
        private String sellCalId;
        private Integer artsId;
        private Integer artsType;
        private Integer sellCalStatus;
        /**
         * Boxed Boolean: using it directly in a condition throws NullPointerException if it was
         * never set.
         */
        private Boolean buttonLight;
        private String title;
        /**
         * The price is held as a string, so any arithmetic on it needs parsing by the caller.
         */
        private String curPrice;
        private Integer limitSum;
        private String frontPage;
        private String displayTime;
        private String drawApplyStartTime;
        private Integer status;
        private String drawApplyEndTime;
        /**
         * Primitive, so it defaults to false; its accessor is isGq rather than getGq.
         */
        private boolean gq;

        public boolean isGq() {
            return gq;
        }

        public void setGq(boolean gq) {
            this.gq = gq;
        }

        public String getTt() {
            return tt;
        }

        public void setTt(String tt) {
            this.tt = tt;
        }

        public String getDd() {
            return dd;
        }

        public void setDd(String dd) {
            this.dd = dd;
        }

        public String getSellCalId() {
            return sellCalId;
        }

        public void setSellCalId(String sellCalId) {
            this.sellCalId = sellCalId;
        }

        public Integer getArtsId() {
            return artsId;
        }

        public void setArtsId(Integer artsId) {
            this.artsId = artsId;
        }

        public Integer getArtsType() {
            return artsType;
        }

        public void setArtsType(Integer artsType) {
            this.artsType = artsType;
        }

        public Integer getSellCalStatus() {
            return sellCalStatus;
        }

        public void setSellCalStatus(Integer sellCalStatus) {
            this.sellCalStatus = sellCalStatus;
        }

        public Boolean getButtonLight() {
            return buttonLight;
        }

        public void setButtonLight(Boolean buttonLight) {
            this.buttonLight = buttonLight;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCurPrice() {
            return curPrice;
        }

        public void setCurPrice(String curPrice) {
            this.curPrice = curPrice;
        }

        public Integer getLimitSum() {
            return limitSum;
        }

        public void setLimitSum(Integer limitSum) {
            this.limitSum = limitSum;
        }

        public String getFrontPage() {
            return frontPage;
        }

        public void setFrontPage(String frontPage) {
            this.frontPage = frontPage;
        }

        public String getDisplayTime() {
            return displayTime;
        }

        public void setDisplayTime(String displayTime) {
            this.displayTime = displayTime;
        }

        public String getDrawApplyStartTime() {
            return drawApplyStartTime;
        }

        public void setDrawApplyStartTime(String drawApplyStartTime) {
            this.drawApplyStartTime = drawApplyStartTime;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public String getDrawApplyEndTime() {
            return drawApplyEndTime;
        }

        public void setDrawApplyEndTime(String drawApplyEndTime) {
            this.drawApplyEndTime = drawApplyEndTime;
        }
    }
}
