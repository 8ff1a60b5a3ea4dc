// Stand-in for the unserved Huawei Scan Kit: options for ScanUtil.buildBitmap (margin, code and background colours).
package com.huawei.hms.ml.scan;

public class HmsBuildBitmapOption {
    public int backgroundColor, bitmapColor = 0xFF000000, margin = 1;

    public static class Creator {
        private final HmsBuildBitmapOption o = new HmsBuildBitmapOption();

        public Creator setBitmapMargin(int margin) { o.margin = margin; return this; }
        public Creator setBitmapColor(int color) { o.bitmapColor = color; return this; }
        public Creator setBitmapBackgroundColor(int color) { o.backgroundColor = color; return this; }
        public HmsBuildBitmapOption create() { return o; }
    }
}
