/*
 * Callback with no-argument success and cancel notifications.
 */
package com.dev.common;

public interface OnPaymentMethodListener {
    void onSuccess();

    void onCancel();
}
