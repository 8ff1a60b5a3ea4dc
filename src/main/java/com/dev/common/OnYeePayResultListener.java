/*
 * Callback with a single no-argument result notification.
 */
package com.dev.common;

public interface OnYeePayResultListener {
    void onResult();
}
