/*
 * Keeps at most one dialog in a static field. Each initDialog call dismisses the previous dialog
 * before building a new non-cancelable one, which the caller must show.
 */
package com.dev.common.library.loading;

import android.app.Dialog;
import android.content.Context;

import com.dev.common.R;

/**
 * One blocking loading dialog at a time, shown over the given activity.
 */
public class LoadingDialog {
    /**
     * Holds the dialog, and through it the context passed in, until dismissDialog clears it.
     */
    private static Dialog sDialog;

    public static Dialog initDialog(Context context) {
        dismissDialog();
        sDialog = new Dialog(context, R.style.Dialog);
        sDialog.setContentView(R.layout.progress_wheel);
        // Back presses and outside touches leave it open, so it stays until it is dismissed in
        // code.
        sDialog.setCancelable(false);
        return sDialog;
    }

    public static void dismissDialog() {
        if (sDialog != null) {
            if (sDialog.isShowing()) {
                sDialog.dismiss();
            }
            sDialog = null;
        }
    }
}
