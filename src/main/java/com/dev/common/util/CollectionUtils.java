/*
 * Turns server status codes, given as strings, into display labels, colours, drawable ids and
 * flags. Several methods handle the same kinds of status but with different code sets. Any code a
 * method does not list gives "" for text and 0 for resource or colour values.
 */
package com.dev.common.util;

import com.dev.common.R;
import com.dev.common.library.utils.XNumberUtils;
import com.dev.common.library.utils.XStringUtils;

@SuppressWarnings("AlibabaAvoidCommentBehindStatement")
public class CollectionUtils {

    public static boolean isArtworkStatus(String status) {
        // False only for "6" and "7"; every other value, including unknown codes, counts as true.
        return !XStringUtils.isEquals(status,"6") && !XStringUtils.isEquals(status,"7");
    }

    public static String getAtString(String s) {
        // Prefixes "@" to the value that getStrEmpty returns.
        return "@" + XStringUtils.getStrEmpty(s);
    }

    //订单状态
    public static String getOrderStatus(String status) {
        String result = "";
        // Two-digit order codes. "16", "17" and any other unlisted value give "".
        switch (XStringUtils.getStrEmpty(status)) {
            case "11":
                result = AppGlobal.getApplication().getString(R.string.paid);
                break;
            case "12":
                result = AppGlobal.getApplication().getString(R.string.to_be_delivered);
                break;
            case "13":
                result = AppGlobal.getApplication().getString(R.string.shipped);
                break;
            case "14":
                result = AppGlobal.getApplication().getString(R.string.completed);
                break;
            case "15":
                result = AppGlobal.getApplication().getString(R.string.refunded);
                break;
            case "18":
                result = AppGlobal.getApplication().getString(R.string.payments);
                break;
        }
        return result;
    }

    //订单状态
    public static String getOrderStatus2(String status) {
        String s = "";
        // Single-digit codes for the same labels: "1", "4", "5" and "8" match "11", "14", "15" and
        // "18" in getOrderStatus. This set has no delivery states.
        switch (XStringUtils.getStrEmpty(status)) {
            case "1":
                s = AppGlobal.getApplication().getString(R.string.paid);
                break;
            case "5":
                s = AppGlobal.getApplication().getString(R.string.refunded);
                break;
            case "8":
                s = AppGlobal.getApplication().getString(R.string.payments);
                break;
            case "4":
                s = AppGlobal.getApplication().getString(R.string.completed);
                break;
        }
        return s;
    }

    public static Integer getOrderStatusColor(String status) {
        String s = XStringUtils.getStrEmpty(status);
        // Only paid ("11") and "18" get the dark colour; every other code, even an unknown one,
        // gets grey.
        if(XStringUtils.isEquals(s,"11") || XStringUtils.isEquals(s,"18")) {
            return AppGlobal.getApplication().getColor(R.color.color_0E0C36);
        }
        return AppGlobal.getApplication().getColor(R.color.color_8B97A1);
    }

    public static boolean isOrderPayStatus(String status) {
        // The two-digit paid code; isOrderPayStatus2 checks the single-digit paid code "1".
        return XStringUtils.isEquals(status,"11");
    }

    public static boolean isOrderPayStatus2(String status) {
        return XStringUtils.isEquals(status,"1");
    }

    public static String getPrice(String price) {
        // Formatting is left entirely to XNumberUtils.getCnyPrice.
        return XNumberUtils.getCnyPrice(price);
    }

    public static boolean isUse(String status) {
        return XStringUtils.isEquals(status,"0");
    }

    public static String getUseText(String status) {
        String result = "";
        // Only "0" gets the button text; every other status leaves it empty, matching isUse.
        if(XStringUtils.isEquals(status,"0")) {
            result = "立即使用";
        }
        return result;
    }

    public static boolean isModifyCancel(String status) {
        // Uses the same codes as getConsignmentBtn2: "1" can still have its price changed and "2"
        // is locked while payment is in progress.
        return XStringUtils.isEquals(status,"1");
    }

    public static boolean isLockOrder(String status) {
        return XStringUtils.isEquals(status,"2");
    }

    public static String getConsignmentBtn2(String status) {
        String string = "";
        if(XStringUtils.isEquals(status,"1")) {
            //修改价格
            string = "修改价格";
        } else if(XStringUtils.isEquals(status,"2")) {
            //锁单支付中
            string = "锁单支付中";
        }
        return string;
    }

    public static Integer getConsignmentBtn2Bg(String status) {
        // 0 for codes other than "1" and "2" means no drawable id is chosen.
        int bg = 0;
        if(XStringUtils.isEquals(status,"1")) {
            bg = R.drawable.rectangle_solid_radius5_4;
        } else if(XStringUtils.isEquals(status,"2")) {
            bg = R.drawable.rectangle_solid_radius5_3;
        }
        return bg;
    }

    public static Integer getConsignmentBtn2Color(String status) {
        // 0 is returned for unlisted codes, which as an ARGB colour int is fully transparent.
        int bg = 0;
        if(XStringUtils.isEquals(status,"1")) {
            bg = AppGlobal.getApplication().getColor(R.color.color_FFFFFF);
        } else if(XStringUtils.isEquals(status,"2")) {
            bg = AppGlobal.getApplication().getColor(R.color.color_8B97A1);
        }
        return bg;
    }

    public static String getPayType(String status) {
        String s = "";
        // Codes 5, 6 and 8 and any value not listed give "".
        if (XStringUtils.isEquals(status, "1")) {
            s = "微信支付";
        } else if (XStringUtils.isEquals(status, "2")) {
            s = "支付宝支付";
        } else if (XStringUtils.isEquals(status, "3")) {
            s = "余额支付";
        } else if (XStringUtils.isEquals(status, "4")) {
            s = "易宝支付";
        } else if (XStringUtils.isEquals(status, "7")) {
            s = "云闪付支付";
        } else if (XStringUtils.isEquals(status, "9")) {
            s = "银行卡支付";
        }else if (XStringUtils.isEquals(status, "10")) {
            s = "云账户支付";
        }
        return s;
    }

    public static String getResaleStatus(String status) {
        String txt = "";
        // Resale codes "3", "5" and any others not listed give an empty label.
        if(XStringUtils.isEquals(status, "1")) {
            txt = "寄售中";
        } else if(XStringUtils.isEquals(status, "2")) {
            txt = "支付中";
        } else if(XStringUtils.isEquals(status, "4")) {
            txt = "已完成";
        } else if(XStringUtils.isEquals(status, "6")) {
            txt = "已取消";
        }
        return txt;
    }

    public static String getResaleUnpaid(String status) {
        String txt = "";
        // Only the in-payment code "2" gets this text.
        if(XStringUtils.isEquals(status, "2")) {
            txt = "支付中...";
        }
        return txt;
    }
}
