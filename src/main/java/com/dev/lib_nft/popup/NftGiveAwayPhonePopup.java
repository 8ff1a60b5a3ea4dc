/*
 * Shows a bottom sheet that asks for a phone number. Close dismisses it, and confirm passes the
 * typed text to the listener unless it is empty.
 */
package com.dev.lib_nft.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dev.common.OnPopupResultClickListener;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.XEditTextHelp;
import com.dev.common.util.XToastUtils;
import com.dev.lib_nft.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class NftGiveAwayPhonePopup extends BottomPopupView implements View.OnClickListener {

    /**
     * Gets the typed number on confirm; the one-argument constructor leaves it null.
     */
    private OnPopupResultClickListener listener;
    private EditText et_phoneNumber;

    public NftGiveAwayPhonePopup(Context context) {
        super(context);
    }

    public NftGiveAwayPhonePopup(Context context, OnPopupResultClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView iv_close = findViewById(R.id.iv_close);
        et_phoneNumber = findViewById(R.id.et_phoneNumber);
        TextView tv_confirm = findViewById(R.id.tv_confirm);

        iv_close.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        XEditTextHelp.isPhone(tv_confirm, et_phoneNumber);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_nft_give_away_phone;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            // Empty input shows a toast and the listener is not called.
            if (XStringUtils.isEmpty(et_phoneNumber.getText().toString())) {
                XToastUtils.show("\u8bf7\u8f93\u5165\u8f6c\u8d60\u4eba\u624b\u673a\u53f7");
                return;
            }
            // Passes the text exactly as typed and leaves the sheet open; closing it is left to
            // the listener or the close icon.
            listener.onResult(et_phoneNumber.getText().toString());
        }
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 63% of the screen height, cast down to an int.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .63f);
    }
}
