/*
 * Read-only holder of one notice's id, title, publish time and content, all strings, plus an int
 * showType.
 */
package com.dev.common.entity;

/**
 * A notice; showType 1 means noticeContent is a URL.
 */
public class NoticeListBean {

    private String noticeId;
    private String noticeTitle;
    private String publishTime;
    private String noticeContent;
    /**
     * Reads 0 when the field is absent.
     */
    private int showType;

    public String getNoticeId() {
        return noticeId;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public int getShowType() {
        return showType;
    }
}
