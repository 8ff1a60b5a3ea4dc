/*
 * Integer view-type IDs for list layouts that mix several row kinds. The BLIND_BOX_ constants take
 * 1000 to 1015 and the COLLECTION_ constants take 2000 to 2002, 2010 to 2021 and 2050 to 2052. No
 * two constants share a value, so both sets can be used in one adapter without clashing. Any new
 * type needs a value not already taken here.
 */
package com.dev.common.util;

/**
 * @function 多类型布局ID
 */
public class MultipleTypesUtils {

    /**
     * 发售详情
     */
    public final static int BLIND_BOX_TYPE_BUY = 1000;
    /**
     * HOLD and RESALE follow BUY at 1001 and 1002, and the section types continue from 1003 with
     * no gap up to 1015.
     */
    public final static int BLIND_BOX_TYPE_HOLD = 1001;
    public final static int BLIND_BOX_TYPE_RESALE = 1002;
    public final static int BLIND_BOX_HEAD = 1003;
    public final static int BLIND_BOX_SERIES = 1004;
    public final static int BLIND_BOX_TITLE_RIGHT = 1005;
    public final static int BLIND_BOX_TITLE_LEFT = 1006;
    public final static int BLIND_BOX_ISSUE = 1007;
    public final static int BLIND_BOX_ISSUE2 = 1008;
    public final static int BLIND_BOX_ISSUE3 = 1009;
    public final static int BLIND_BOX_COLLECTION = 1010;
    public final static int BLIND_BOX_NOTICE = 1011;
    public final static int BLIND_BOX_COUPON = 1012;
    public final static int BLIND_BOX_RESALE = 1013;
    public final static int BLIND_BOX_RESALE_MORE = 1014;
    public final static int BLIND_BOX_COLLECTION_PUBLIC = 1015;

    /**
     * 发售详情
     */
    public final static int COLLECTION_TYPE_BUY = 2000;
    public final static int COLLECTION_TYPE_HOLD = 2001;
    public final static int COLLECTION_TYPE_RESALE = 2002;
    /**
     * Section types for this set start at 2010, leaving 2003 to 2009 unused after the three trade
     * types.
     */
    public final static int COLLECTION_HEAD = 2010;
    public final static int COLLECTION_SERIES = 2011;
    public final static int COLLECTION_TITLE_RIGHT = 2012;
    public final static int COLLECTION_TITLE_LEFT = 2013;
    public final static int COLLECTION_ISSUE = 2014;
    public final static int COLLECTION_ISSUE2 = 2015;
    public final static int COLLECTION_ISSUE3 = 2016;
    public final static int COLLECTION_DETAILS_IMAGE = 2017;
    public final static int COLLECTION_NOTICE = 2018;
    public final static int COLLECTION_COUPON = 2019;
    public final static int COLLECTION_RESALE = 2020;
    public final static int COLLECTION_RESALE_MORE = 2021;
    public final static int COLLECTION_PUBLIC = 2051;
    public final static int COLLECTION_YOUXIANGOU = 2052;
    /**
     * COLLECTION_LINE is 2050, lower than the two constants declared above it. Declaration order
     * has no effect; only uniqueness matters.
     */
    public final static int COLLECTION_LINE = 2050;


}
