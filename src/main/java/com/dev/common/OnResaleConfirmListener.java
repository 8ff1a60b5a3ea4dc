/*
 * Callback with a single no-argument confirm notification.
 */
package com.dev.common;

public interface OnResaleConfirmListener {
    void onConfirm();
}
