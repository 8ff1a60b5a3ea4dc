/*
 * Callback through which gtVerify's provider hands back a token string.
 */
package com.dev.common.module_sdk.gt;

public interface OnGTResultListener {

    void onResult(String token);


}
