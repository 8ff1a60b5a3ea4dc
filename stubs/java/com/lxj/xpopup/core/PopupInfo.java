// Stand-in for the unserved XPopup library: the options a popup is shown with.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    public int maxWidth;
    public boolean dismissOnBackPressed = true, dismissOnTouchOutside = true;
    public View atView;
    public PopupPosition popupPosition;
    public SimpleCallback callback;
}
