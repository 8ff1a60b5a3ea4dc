/*
 * Shows two share choices in a bottom sheet and hands the tapped one to an IShareListener.
 * onCreate reuses the platform's two-line list item: the friends label goes in text1, the moments
 * label in text2, and both get this class as click listener. onClick closes the sheet first, then
 * calls onWeChat for text1 and onWeChatMoments for any other view.
 */
package com.mivavik.sdk.umeng;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dev.common.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Bottom sheet with the two WeChat share targets, in the framework's two-line list item.
 */
public class SharePopup extends BottomPopupView implements View.OnClickListener {
    private final IShareListener listener;

    public SharePopup(Context context, IShareListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        // A platform layout, so the only views to fill are text1 and text2.
        return android.R.layout.simple_list_item_2;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView weChat = findViewById(android.R.id.text1);
        TextView moments = findViewById(android.R.id.text2);
        ((View) weChat.getParent()).setBackgroundColor(Color.WHITE);
        weChat.setText(R.string.wechat_friends);
        moments.setText(R.string.circle_of_friends);
        weChat.setOnClickListener(this);
        moments.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The sheet is dismissed before the listener runs, so whatever the listener opens follows
        // a closing sheet.
        dismiss();
        if (v.getId() == android.R.id.text1) {
            listener.onWeChat();
        } else {
            listener.onWeChatMoments();
        }
    }
}
