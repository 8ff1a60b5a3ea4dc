// Stand-in for the unserved XPopup library: popup events a caller may override.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {
    public void onClickOutside(BasePopupView popupView) {
    }
}
