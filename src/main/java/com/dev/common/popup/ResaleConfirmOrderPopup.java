/*
 * Bottom sheet that asks the user to confirm a resale order, showing the image, name, number,
 * price and purchase notes passed to the constructor. onCreate fills the views once. The close
 * icon dismisses the popup, while the confirm button only calls the listener and leaves dismissing
 * to it.
 */
package com.dev.common.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dev.common.OnResaleConfirmListener;
import com.dev.common.R;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.library.utils.XStringUtils;
import com.lxj.xpopup.core.BottomPopupView;

public class ResaleConfirmOrderPopup extends BottomPopupView implements View.OnClickListener {
    private String imageUrl;
    private String name;
    private String number;
    private String price;
    private String purchaseNotes;

    private OnResaleConfirmListener confirmListener;

    public ResaleConfirmOrderPopup(Context context) {
        super(context);
    }

    /**
     * 二次确认弹窗
     *
     * @param context         上下文
     * @param imageUrl        图片
     * @param name            名称
     * @param number          编号
     * @param price           价格
     * @param purchaseNotes   规则
     * @param confirmListener 确认
     */
    public ResaleConfirmOrderPopup(Context context, String imageUrl, String name, String number, String price, String purchaseNotes, OnResaleConfirmListener confirmListener) {
        super(context);
        this.imageUrl = imageUrl;
        this.name = name;
        this.number = number;
        this.price = price;
        this.purchaseNotes = purchaseNotes;
        this.confirmListener = confirmListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_resale_confirm_order;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ImageView iv_close = findViewById(R.id.iv_close);
        ImageView iv_image = findViewById(R.id.iv_image);
        TextView tv_name = findViewById(R.id.tv_name);
        TextView tv_number = findViewById(R.id.tv_number);
        TextView tv_price = findViewById(R.id.tv_price);
        TextView tv_confirm = findViewById(R.id.tv_confirm);
        TextView tv_purchaseNotes = findViewById(R.id.tv_purchaseNotes);

        iv_close.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        XImageLoaderUtils.loadImageView(iv_image, imageUrl);
        tv_name.setText(XStringUtils.getStrEmpty(name));
        // With no number, the price moves into the number field and the price view is hidden, so
        // only one line shows the price. For example, number "" and price "99" show just "99" in
        // tv_number.
        if (XStringUtils.isEmpty(number)) {
            tv_price.setVisibility(View.GONE);
            tv_number.setText(XStringUtils.getStrEmpty(price));
        } else {
            tv_number.setText(XStringUtils.getStrEmpty(number));
            tv_price.setText(XStringUtils.getStrEmpty(price));
        }
        // Each '#' in the notes becomes a line break, so "A#B" shows as two lines. The pattern '#'
        // has no special meaning to replaceAll, so it matches literally.
        tv_purchaseNotes.setText(XStringUtils.getStrEmpty(purchaseNotes).replaceAll("#", "\n"));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            // The listener is called without a null check, so the popup must be built with the
            // full constructor before confirm can be tapped. The popup stays open afterwards.
            confirmListener.onConfirm();
        }
    }

}
