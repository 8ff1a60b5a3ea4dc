// Stand-in for the unserved Huawei Scan Kit: options for ScanUtil.buildBitmap (margin in modules, code and background colours).
package com.huawei.hms.ml.scan;

import android.graphics.Color;

public class HmsBuildBitmapOption {
    public int margin = 1, color = Color.BLACK, backgroundColor = Color.WHITE;

    public static class Creator {
        private final HmsBuildBitmapOption o = new HmsBuildBitmapOption();

        public Creator setBitmapMargin(int margin) { o.margin = margin; return this; }
        public Creator setBitmapColor(int color) { o.color = color; return this; }
        public Creator setBitmapBackgroundColor(int color) { o.backgroundColor = color; return this; }
        public HmsBuildBitmapOption create() { return o; }
    }
}
