// Stand-in for the unserved Huawei JOS kit: init parameters (unused here).
package com.huawei.hms.jos;

import com.huawei.hms.support.account.request.AccountAuthParams;

public class AppParams {
    public AppParams(AccountAuthParams params) {}
}
