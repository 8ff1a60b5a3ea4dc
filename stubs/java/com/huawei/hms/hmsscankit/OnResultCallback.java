// Stand-in for the unserved Huawei Scan Kit: scan results of a RemoteView.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
