// Stand-in for the unserved Huawei JOS kit: there is no HMS here; init succeeds at once and the update check answers "no update".
package com.huawei.hms.jos;

import android.content.Context;
import android.content.Intent;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import java.util.function.Consumer;

public class JosApps {
    public static Client getJosAppsClient(Context context) { return new Client(); }
    public static Client getAppUpdateClient(Context context) { return new Client(); }

    public static class Client {
        public Task init(AppParams params) { return new Task(); }

        /** Status 3: no update information (any status but 7, which carries an update, lets the caller go on). */
        public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
            callBack.onUpdateInfo(new Intent().putExtra("status", 3));
        }

        public void releaseCallBack() {}

        public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {}
    }

    /** A finished, successful task. */
    public static class Task {
        public Task addOnSuccessListener(Consumer<Void> l) { l.accept(null); return this; }
        public Task addOnFailureListener(Consumer<Exception> l) { return this; }
    }
}
