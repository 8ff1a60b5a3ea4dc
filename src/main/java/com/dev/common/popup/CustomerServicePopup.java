/*
 * Shows a centered customer-service dialog with a close icon and a confirm button, both handled by
 * onClick. Confirm copies a fixed contact string through XUtils.getCopy before dismissing; the
 * close icon only dismisses.
 */
package com.dev.common.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dev.common.R;
import com.dev.common.util.XUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class CustomerServicePopup extends CenterPopupView implements View.OnClickListener {

    public CustomerServicePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ImageView iv_close = findViewById(R.id.iv_close);
        TextView tv_confirm = findViewById(R.id.tv_confirm);

        iv_close.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_customer_service;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_confirm) {
            // The copied text is fixed here and not passed in, so every instance copies the same
            // value.
            XUtils.getCopy(getContext(),"示例客服号");
            dismiss();
        } else if (id == R.id.iv_close) {
            dismiss();
        }
    }
}
