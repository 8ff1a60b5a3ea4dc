/*
 * Centered dialog that shows a sign-up result as either a success or a failure icon with its
 * status and description text. The flag comes from the constructor and is applied in onCreate once
 * the views are bound. Both the close icon and the main button only dismiss the dialog.
 */
package com.dev.common.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dev.common.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class BaomingResultPopup extends CenterPopupView implements View.OnClickListener {

    /**
     * Defaults to false, so the one-argument constructor shows the failure state.
     */
    private boolean success = false;
    private TextView tvDesc;
    private TextView tvOk;
    private TextView tvStatus;
    private ImageView imageLogo;

    public BaomingResultPopup(@NonNull Context context) {
        super(context);
    }


    public BaomingResultPopup(@NonNull Context context, boolean success) {
        super(context);

        this.success = success;


    }

    /**
     * Uses the views bound in onCreate, so it works only after the popup is created. It changes
     * the display but does not update the success field.
     */
    public void setSuccess(boolean success) {

        if (success) {
            imageLogo.setImageResource(R.mipmap.icon_success);
            tvStatus.setText("报名成功！");
            tvDesc.setText("您的抽签结果可在【发售日历】列表\n顶部，点击【抽签结果】进入查看");
        } else {
            imageLogo.setImageResource(R.mipmap.icon_fail);
            tvStatus.setText("报名失败！");
            tvDesc.setText("抽签报名失败，请重新报名");
        }
    }


    private ImageView tv_cancel;


    @Override
    protected void onCreate() {
        super.onCreate();
        imageLogo = findViewById(R.id.iv_logo);
        tv_cancel = findViewById(R.id.tv_cancel);
        tvStatus = findViewById(R.id.tv_status);
        tvDesc = findViewById(R.id.tv_desc);
        tvOk = findViewById(R.id.tv_btn);
        tv_cancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);

        // Applies the constructor flag now that the views exist.
        setSuccess(success);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_app_baoming;
    }


    /**
     * Both buttons only close the dialog and report nothing to a caller.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();

        } else if (id == R.id.tv_btn) {
            dismiss();

        }

    }

    @Override
    protected int getMaxWidth() {
        // Width is 60% of the screen unless popupInfo.maxWidth was set, e.g. 1080 px gives 648 px.
        return popupInfo.maxWidth == 0 ? (int) (XPopupUtils.getScreenWidth(getContext()) * 0.6f) : popupInfo.maxWidth;
    }

}
