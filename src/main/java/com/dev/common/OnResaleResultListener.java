/*
 * Callback that receives an amount passed as a String.
 */
package com.dev.common;

public interface OnResaleResultListener {
    void onResult(String amount);
}
