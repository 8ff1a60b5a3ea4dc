// Stand-in for the unserved Huawei Scan Kit: decoding options (ignored: ScanUtil always reads QR codes, trying hard).
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    public static class Creator {
        public Creator setPhotoMode(boolean photo) { return this; }
        public HmsScanAnalyzerOptions create() { return new HmsScanAnalyzerOptions(); }
    }
}
