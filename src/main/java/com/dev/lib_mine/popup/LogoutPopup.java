/*
 * Centered confirmation dialog for logging off: the apply button closes the dialog and then calls
 * XUtils.logoff, while the cancel button only closes it.
 */
package com.dev.lib_mine.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dev.common.util.XUtils;
import com.dev.lib_mine.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 文件名：LogoutPopup
 * 描述：注销弹窗
 */
@SuppressLint("ViewConstructor")
public class LogoutPopup extends CenterPopupView implements View.OnClickListener {
    public LogoutPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_logout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView tv_apply = findViewById(R.id.tv_apply);
        TextView tv_cancel = findViewById(R.id.tv_cancel);

        tv_apply.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_apply) {
            // logoff runs in the dismissWith callback, after the dialog has finished closing, so
            // the dialog is gone before the log-off work starts.
            dismissWith(()->{
                XUtils.logoff(getContext());
            });
        }
        else if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }
}
