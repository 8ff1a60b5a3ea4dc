// Stand-in for the unserved Huawei Scan Kit: buildBitmap hands on to zxing's QR code writer; no code reader here, decodeWithBitmap finds nothing.
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;

import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {
    public static Bitmap buildBitmap(String content, int type, int width, int height, HmsBuildBitmapOption option) throws WriterException {
        com.google.zxing.common.BitMatrix m;
        try {
            m = new com.google.zxing.qrcode.QRCodeWriter().encode(content, com.google.zxing.BarcodeFormat.QR_CODE, width, height,
                    java.util.Collections.singletonMap(com.google.zxing.EncodeHintType.MARGIN, option.margin));
        } catch (com.google.zxing.WriterException e) {
            throw new WriterException();
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) pixels[y * width + x] = m.get(x, y) ? option.bitmapColor : option.backgroundColor;
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        return new HmsScan[0];
    }
}
