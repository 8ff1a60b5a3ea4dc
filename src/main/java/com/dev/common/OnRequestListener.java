/*
 * Callback for a JSON result, an Activity being created, and back-button clicks.
 */
package com.dev.common;

import android.app.Activity;

import org.json.JSONObject;

public interface OnRequestListener {
    void onResult(JSONObject result);
    void onAuthActivityCreate(Activity activity);

    void onBackButtonClick();
}
