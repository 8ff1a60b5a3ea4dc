// Stand-in for the unserved XPopup library.
package com.lxj.xpopup.enums;

public enum PopupAnimation { TranslateFromBottom }
