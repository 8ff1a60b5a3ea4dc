/*
 * Callback that receives one number value passed as a String.
 */
package com.dev.common;

public interface OnCollectionNumberResultListener {
    void onResult(String number);
}
