// Stand-in for the unserved Huawei Scan Kit: a scan result, the text that ScanUtil.decodeWithBitmap read.
package com.huawei.hms.ml.scan;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A scan here holds only its text, which both getters return; the library's result also carries a
 * scan type and corner points.
 */
public class HmsScan implements Parcelable {
    public static final int QRCODE_SCAN_TYPE = 1;
    private final String value;

    public HmsScan(String value) { this.value = value; }

    public String getOriginalValue() { return value; }
    public String getShowResult() { return value; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeString(value); }

    public static final Creator<HmsScan> CREATOR = new Creator<HmsScan>() {
        @Override
        public HmsScan createFromParcel(Parcel in) { return new HmsScan(in.readString()); }

        @Override
        public HmsScan[] newArray(int size) { return new HmsScan[size]; }
    };
}
