/*
 * Being Serializable, a category can be put in an Intent or Bundle as a Serializable extra.
 */
package com.dev.common.entity;

import java.io.Serializable;

/**
 * A notice category.
 */
public class NoticeTypeListBean implements Serializable {

    private String noticeType;
    private String noticeTypeDesc;

    public String getNoticeType() {
        return noticeType;
    }

    public String getNoticeTypeDesc() {
        return noticeTypeDesc;
    }
}
