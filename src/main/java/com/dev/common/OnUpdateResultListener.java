/*
 * Callback with only a no-argument cancel notification.
 */
package com.dev.common;

public interface OnUpdateResultListener {
    void onCancel();
}
