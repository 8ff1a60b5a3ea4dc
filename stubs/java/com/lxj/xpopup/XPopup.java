// Stand-in for the unserved XPopup library: builds a popup's options and hands them to the popup.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class XPopup {
    /** Options without effect on this host (animation, drag, blur, status bar, keyboard) are accepted and ignored. */
    public static class Builder {
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
        }

        public Builder dismissOnBackPressed(boolean b) { info.dismissOnBackPressed = b; return this; }
        public Builder dismissOnTouchOutside(boolean b) { info.dismissOnTouchOutside = b; return this; }
        public Builder atView(View v) { info.atView = v; return this; }
        public Builder popupPosition(PopupPosition p) { info.popupPosition = p; return this; }
        public Builder setPopupCallback(SimpleCallback c) { info.callback = c; return this; }
        public Builder autoFocusEditText(boolean b) { return this; }
        public Builder autoOpenSoftInput(boolean b) { return this; }
        public Builder enableDrag(boolean b) { return this; }
        public Builder hasBlurBg(boolean b) { return this; }
        /**
         * No dimmed backdrop is drawn whatever the value, unlike the library, where a shadow
         * background is on by default.
         */
        public Builder hasShadowBg(boolean b) { return this; }
        public Builder hasStatusBar(boolean b) { return this; }
        public Builder isLightStatusBar(boolean b) { return this; }
        public Builder isRequestFocus(boolean b) { return this; }
        public Builder moveUpToKeyboard(boolean b) { return this; }
        public Builder popupAnimation(PopupAnimation a) { return this; }
        public Builder statusBarBgColor(int color) { return this; }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = info;
            return popup;
        }
    }
}
