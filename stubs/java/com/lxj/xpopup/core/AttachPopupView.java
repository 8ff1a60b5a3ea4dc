// Stand-in for the unserved XPopup library: a full-width popup right below the atView anchor (above it for PopupPosition.Top), or at the top without one.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected LayoutParams contentParams(ViewGroup host) {
        LayoutParams p = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP);
        View anchor = popupInfo.atView;
        if (anchor != null) {
            int[] a = new int[2], h = new int[2];
            anchor.getLocationInWindow(a);
            host.getLocationInWindow(h);
            if (popupInfo.popupPosition == PopupPosition.Top) {
                p.gravity = Gravity.BOTTOM;
                p.bottomMargin = host.getHeight() - (a[1] - h[1]);
            } else {
                p.topMargin = a[1] - h[1] + anchor.getHeight();
            }
        }
        return p;
    }
}
