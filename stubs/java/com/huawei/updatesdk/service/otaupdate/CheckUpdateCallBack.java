// Stand-in for the unserved Huawei update SDK: update check callbacks.
package com.huawei.updatesdk.service.otaupdate;

import android.content.Intent;

public interface CheckUpdateCallBack {
    void onUpdateInfo(Intent intent);
    void onMarketInstallInfo(Intent intent);
    void onMarketStoreError(int rtnCode);
    void onUpdateStoreError(int rtnCode);
}
