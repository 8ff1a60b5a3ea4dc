/*
 * Receives umLogin's outcome as a map of string keys to string values.
 */
package com.dev.common.module_sdk.umeng;

import java.util.Map;

public interface OnUmCompleteListener {

    void onComplete(Map<String, String> mInfoMap);
}
