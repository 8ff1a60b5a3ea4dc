/*
 * Shows a centered success dialog with a title, a message in black and an icon picked from the
 * type code. Both the close icon and the confirm button dismiss the popup and then call the
 * listener's onResult, so callers get the same callback whichever one is tapped.
 */
package com.dev.common.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dev.common.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 支付成功
 */
public class MaxPeakPaySuccessPopup extends CenterPopupView implements View.OnClickListener {

    /**
     * Read once in onCreate to pick the icon; changing it after the popup is created has no
     * effect.
     */
    private int type;
    private String title, content;
    private OnSuccessListener listener;

    public MaxPeakPaySuccessPopup(@NonNull Context context) {
        super(context);
    }

    public MaxPeakPaySuccessPopup(@NonNull Context context, String title, String content, int type, OnSuccessListener listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.type = type;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_content = findViewById(R.id.tv_content);
        ImageView iv_image = findViewById(R.id.iv_image);
        ImageView iv_close = findViewById(R.id.iv_close);
        TextView tv_confirm = findViewById(R.id.tv_confirm);

        tv_title.setText(title);
        tv_content.setTextColor(Color.BLACK);
        tv_content.setText(content);

        // Types 3 and 4 share one drawable. Any value outside 1 to 4, including the default 0 left
        // by the one-argument constructor, keeps whatever image the layout defines.
        if (type == 1) {
            iv_image.setImageResource(R.drawable.icon_success_buy);
        } else if (type == 2) {
            iv_image.setImageResource(R.drawable.icon_success_give_away);
        } else if (type == 3 || type == 4) {
            iv_image.setImageResource(R.drawable.icon_success_consignment);
        }

        iv_close.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_success;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            // Both branches act the same way, and onResult runs only after the dismiss finishes.
            dismissWith(() -> listener.onResult());
        } else if (id == R.id.iv_close) {
            dismissWith(() -> listener.onResult());
        }
    }

    public interface OnSuccessListener {
        void onResult();
    }
}
