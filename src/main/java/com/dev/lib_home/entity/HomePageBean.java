/*
 * Holds the data for one home screen: the sales calendar, the notice list, the quick-action
 * buttons, the banners and the list of works, plus two plain strings for the start page and the
 * prompt to verify identity. It has no logic of its own: each field has a matching getter and
 * setter. The setters keep exactly what they are given, and nothing is checked. Any field that was
 * never set reads back as null, so callers must handle null lists as well as empty ones.
 */
package com.dev.lib_home.entity;

import com.dev.common.bean.SellCalendarBean;
import com.dev.common.entity.CollectionBannerBean;
import com.dev.common.entity.CollectionBean;
import com.dev.common.entity.FastButtonsBean;
import com.dev.common.entity.NoticeListBean;

import java.util.List;

/**
 * 展示页面实体
 */
public class HomePageBean {

    private List<SellCalendarBean> sellCalendar;//藏品销售日历
    private List<NoticeListBean> notices;//藏品公告列表
    private List<FastButtonsBean> fastButtons;//快捷功能
    private List<CollectionBannerBean> banner;
    private List<CollectionBean> artsList;//作品列表
    private String startPage;//启动页
    private String toAuth;//是否去实名

    public List<SellCalendarBean> getSellCalendar() {
        return sellCalendar;
    }

    /**
     * The list reference itself is stored, not a copy, so later changes the caller makes to that
     * list show through getSellCalendar; the other list setters behave the same way.
     */
    public void setSellCalendar(List<SellCalendarBean> sellCalendar) {
        this.sellCalendar = sellCalendar;
    }

    public List<NoticeListBean> getNotices() {
        return notices;
    }

    public void setNotices(List<NoticeListBean> notices) {
        this.notices = notices;
    }

    public List<FastButtonsBean> getFastButtons() {
        return fastButtons;
    }

    public void setFastButtons(List<FastButtonsBean> fastButtons) {
        this.fastButtons = fastButtons;
    }

    public List<CollectionBannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<CollectionBannerBean> banner) {
        this.banner = banner;
    }

    public List<CollectionBean> getArtsList() {
        return artsList;
    }

    public void setArtsList(List<CollectionBean> artsList) {
        this.artsList = artsList;
    }

    public String getStartPage() {
        return startPage;
    }

    public void setStartPage(String startPage) {
        this.startPage = startPage;
    }

    /**
     * Returned as raw text rather than a boolean, so callers decide for themselves which values
     * mean yes.
     */
    public String getToAuth() {
        return toAuth;
    }

    public void setToAuth(String toAuth) {
        this.toAuth = toAuth;
    }
}
