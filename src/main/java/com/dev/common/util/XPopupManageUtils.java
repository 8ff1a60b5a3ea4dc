/*
 * Builds and immediately shows the two custom XPopup dialogs, one for resetting the pay password
 * and one for binding a bank card. Both ignore the back key and open the soft keyboard on show.
 */
package com.dev.common.util;

import android.content.Context;

import com.dev.common.popup.BindBankCardPopup;
import com.dev.common.popup.ResetPayPopup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

public class XPopupManageUtils {

    /**
     * 重置支付密码
     */
    public static void getResetPayPopup(Context context) {
        // Drag is enabled here, and dismissal by touching outside is left at the builder's
        // default.
        BasePopupView basePopupView = new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .enableDrag(true)
                .moveUpToKeyboard(false)
                .autoOpenSoftInput(true)
                .asCustom(new ResetPayPopup(context));
        basePopupView.show();
    }

    /**
     * 绑定银行卡
     */
    public static void getBindBankCard(Context context) {
        // Back key, outside touch and drag are all disabled, so none of these gestures dismisses
        // this popup.
        BasePopupView basePopupView = new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .autoOpenSoftInput(true)
                .moveUpToKeyboard(false)
                .enableDrag(false)
                .asCustom(new BindBankCardPopup(context));
        basePopupView.show();
    }

}
