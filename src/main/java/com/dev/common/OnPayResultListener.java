/*
 * Callback that receives a code and a message, both as Strings.
 */
package com.dev.common;

public interface OnPayResultListener {

    void onResult(String code, String msg);

}
