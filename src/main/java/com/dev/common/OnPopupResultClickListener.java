/*
 * Callback that receives one message String as its result.
 */
package com.dev.common;

public interface OnPopupResultClickListener {
    void onResult(String msg);
}
