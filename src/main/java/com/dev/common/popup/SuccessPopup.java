/*
 * Centered confirmation dialog that shows a title, a message and an icon chosen by an integer
 * type. The confirm button and the close icon both dismiss the dialog and then call
 * OnSuccessListener.onResult, so callers get the same callback either way.
 */
package com.dev.common.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dev.common.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * @Description 成功弹窗
 */
public class SuccessPopup extends CenterPopupView implements View.OnClickListener {
    private OnSuccessListener listener;
    private String title,content;
    /**
     * Selects the icon: 1 buy, 2 give-away, 3 or 4 consignment; any other value keeps whatever the
     * layout sets for iv_image.
     */
    private int type;

    /**
     * Leaves title, content and listener null and type 0, so none of the icon branches apply.
     */
    public SuccessPopup(@NonNull Context context) {
        super(context);
    }

    public SuccessPopup(@NonNull Context context, String title, String content, int type, OnSuccessListener listener) {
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
        tv_content.setText(content);
        if(type == 1){
            iv_image.setImageResource(R.drawable.icon_success_buy);
        }else if(type == 2){
            iv_image.setImageResource(R.drawable.icon_success_give_away);
        }else if(type == 3 || type == 4){
            iv_image.setImageResource(R.drawable.icon_success_consignment);
        }
        iv_close.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_success;
    }

    public interface OnSuccessListener {
        /**
         * Called after the dialog has closed, from either the confirm or the close tap.
         */
        void onResult();
    }

    @Override
    public void onClick(View v) {
        int id =v.getId();

        if (id == R.id.tv_confirm) {
            // The listener fires from the dismiss callback, after the dialog has finished closing.
            dismissWith(() -> {
                listener.onResult();
            });
        } else if (id == R.id.iv_close) {
            dismissWith(() -> {
                listener.onResult();
            });
        }

    }
}
