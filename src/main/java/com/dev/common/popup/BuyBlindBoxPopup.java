/*
 * Bottom sheet that asks for a purchase quantity. type 1 uses the text for works, and any other
 * value uses the text for blind boxes. limitCount appears in the limit line and in the over-limit
 * message. On confirm the entry must be non-empty, must pass isCompareSize against "0", and must
 * fail it against limitCount. Only then is the raw text passed to the listener. The popup does not
 * dismiss itself on success, so closing it is left to the caller.
 */
package com.dev.common.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dev.common.R;
import com.dev.common.library.utils.XNumberUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.XEditTextHelp;
import com.dev.common.util.XSpannedUtils;
import com.dev.common.util.XToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class BuyBlindBoxPopup extends BottomPopupView implements View.OnClickListener {


    /**
     * Chosen in onCreate from type; it is also the toast text shown when the field is empty.
     */
    private String hint;
    //type 1：作品购买 其他：盲盒购买  limitCount 购买数量上限
    private String limitCount;
    private int type;
    private EditText et_number;

    public BuyBlindBoxPopup(@NonNull Context context) {
        super(context);
    }

    public interface BuyBlindBoxOnClickListener {

        void onResult(String buyCount);
    }

    public BuyBlindBoxOnClickListener listener;

    public BuyBlindBoxPopup(@NonNull Context context, String limitCount, int type, BuyBlindBoxOnClickListener listener) {
        super(context);
        this.limitCount = limitCount;
        this.type = type;
        this.listener = listener;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        et_number = findViewById(R.id.et_number);

        TextView tv_confirm = findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(
                this);
        ImageView iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        TextView tv_upperLimit = findViewById(R.id.tv_upperLimit);
        if (type == 1) {
            hint = getContext().getString(R.string.please_enter_works_purchased_quantity);
        } else {
            hint = getContext().getString(R.string.please_enter_blind_box_purchase_quantity);
        }
        et_number.setHint(XSpannedUtils.setSpannableHint(hint, 14, 0, getContext().getColor(R.color.color_B1BECA)));
        // Puts the cursor after any text already in the field.
        et_number.setSelection(et_number.getText().toString().length());
        XEditTextHelp.isInputEmpty(tv_confirm, et_number);

        // limitCount is formatted into the string resource as given, with no parsing.
        tv_upperLimit.setText(String.format(getContext().getString(R.string.maximum_number_purchases), limitCount));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_buy_blind_box;
    }


    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 63% of the app height, e.g. 2000 px gives 1260 px.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.63f);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();

        } else if (id == R.id.tv_confirm) {

            if (XStringUtils.isEmpty(et_number.getText().toString())) {
                XToastUtils.show(hint);
                return;
            }

            // The text is rejected with the zero-quantity message whenever isCompareSize(input,
            // "0") is false.
            if (!XNumberUtils.isCompareSize(et_number.getText().toString(), "0")) {
                XToastUtils.show(getContext().getString(R.string.purchase_quantity_cannot_be_zero));
                return;
            }


            // An entry for which isCompareSize(input, limitCount) is true is refused, with wording
            // that depends on type.
            if (XNumberUtils.isCompareSize(et_number.getText().toString(), limitCount)) {
                if (type == 1) {
                    XToastUtils.show(String.format(getContext().getString(R.string.maximum_limit_collection), limitCount));
                } else {
                    XToastUtils.show(String.format(getContext().getString(R.string.maximum_limit_blind_box), limitCount));
                }
                return;
            }

            // The previous check has already returned on the opposite result, so this condition
            // holds here. The listener gets the entered string unconverted.
            if (!XNumberUtils.isCompareSize(et_number.getText().toString(), limitCount)) {
                listener.onResult(et_number.getText().toString());
            }

        }

    }

}
