/*
 * getSDPay has an empty body, so calling it returns at once with no effect.
 */
package com.dev.common.util;

import android.app.Activity;

import com.dev.common.entity.PayOrderInfo;

public class XSDPayUtils {

    public static void getSDPay(PayOrderInfo payOrderInfo, Activity activity) {
    }
}
