/*
 * Callback that receives a single JSONObject result.
 */
package com.dev.common;

import org.json.JSONObject;

public interface OnResultListener {
    void onResult(JSONObject jsonObject);
}
