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

    /** The whole window's width, not a centre popup's 80%. */
    @Override
    protected int getMaxWidth() {
        return 0;
    }

    @Override
    protected LayoutParams contentParams(ViewGroup host) {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
