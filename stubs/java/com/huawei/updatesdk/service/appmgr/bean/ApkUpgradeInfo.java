// Stand-in for the unserved Huawei update SDK: update details (never produced here).
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
}
