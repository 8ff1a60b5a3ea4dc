// Stand-in for the unserved Huawei Scan Kit: a scan result (none is ever produced here).
package com.huawei.hms.ml.scan;

import android.os.Parcel;
import android.os.Parcelable;

public class HmsScan implements Parcelable {
    public static final int QRCODE_SCAN_TYPE = 1;
    private String value;

    public String getOriginalValue() { return value; }
    public String getShowResult() { return value; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeString(value); }
}
