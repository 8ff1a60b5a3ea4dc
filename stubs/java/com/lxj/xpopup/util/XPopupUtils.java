// Stand-in for the unserved XPopup library: screen and app sizes from DisplayMetrics.
package com.lxj.xpopup.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class XPopupUtils {
    private static DisplayMetrics screen(Context c) {
        DisplayMetrics m = new DisplayMetrics();
        ((WindowManager) c.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(m);
        return m;
    }

    public static int getScreenWidth(Context c) { return screen(c).widthPixels; }
    public static int getScreenHeight(Context c) { return screen(c).heightPixels; }
    public static int getAppWidth(Context c) { return c.getResources().getDisplayMetrics().widthPixels; }
    public static int getAppHeight(Context c) { return c.getResources().getDisplayMetrics().heightPixels; }
}
