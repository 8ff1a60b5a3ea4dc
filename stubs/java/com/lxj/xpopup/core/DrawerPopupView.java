// Stand-in for the unserved XPopup library: a full-height popup at the left side, or the right one for PopupPosition.Right.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

public class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected LayoutParams contentParams(ViewGroup host) {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                popupInfo.popupPosition == PopupPosition.Right ? Gravity.END : Gravity.START);
    }
}
