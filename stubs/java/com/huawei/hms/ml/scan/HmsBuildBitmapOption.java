// Stand-in for the unserved Huawei Scan Kit: options for ScanUtil.buildBitmap; only the background colour is used.
package com.huawei.hms.ml.scan;

public class HmsBuildBitmapOption {
    public int backgroundColor;

    public static class Creator {
        private final HmsBuildBitmapOption o = new HmsBuildBitmapOption();

        public Creator setBitmapMargin(int margin) { return this; }
        public Creator setBitmapColor(int color) { return this; }
        public Creator setBitmapBackgroundColor(int color) { o.backgroundColor = color; return this; }
        public HmsBuildBitmapOption create() { return o; }
    }
}
