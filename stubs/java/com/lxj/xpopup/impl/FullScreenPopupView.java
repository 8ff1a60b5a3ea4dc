// Stand-in for the unserved XPopup library: a popup filling the window.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

public class FullScreenPopupView extends CenterPopupView {
    public FullScreenPopupView(@NonNull Context context) {
        super(context);
    }

    /** It fills the window: no centre-popup width cap. */
    @Override
    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    @Override
    protected LayoutParams contentParams(ViewGroup host) {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
