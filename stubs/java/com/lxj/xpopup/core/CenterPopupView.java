// Stand-in for the unserved XPopup library: a popup centred in the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    /** As the library: without a maxWidth set, a centre popup is at most 80% of the window's width. */
    @Override
    protected int getMaxWidth() {
        return popupInfo.maxWidth > 0 ? popupInfo.maxWidth : (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }

    @Override
    protected LayoutParams contentParams(ViewGroup host) {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }
}
