/*
 * Callback with two no-argument outcomes: a result or a cancel.
 */
package com.dev.common;

public interface OnPaySuccessResultListener {
    void onResult();

    void onCancel();
}
