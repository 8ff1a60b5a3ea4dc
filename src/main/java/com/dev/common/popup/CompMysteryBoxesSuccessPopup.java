/*
 * Centered result dialog that shows an optional hint, a title, an image, and "PRODUCE DATE: "
 * followed by the given time text. The image address is built with XUtils.getOssUrl before
 * loading. The close icon is the only action: it dismisses the dialog, then calls the listener's
 * onResult. The width is widened to the full app width.
 */
package com.dev.common.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dev.common.R;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.XUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class CompMysteryBoxesSuccessPopup extends CenterPopupView implements View.OnClickListener {


    /**
     * Called once the dialog has finished closing, so the caller can continue after it.
     */
    public interface OnCompoundSuccessListener {
        void onResult();
    }

    private OnCompoundSuccessListener listener;

    /**
     * The five-argument constructor leaves this null, and the hint view then gets no text.
     */
    private String hintText;
    private String title;
    private String imageUrl;
    private String times;


    public CompMysteryBoxesSuccessPopup(@NonNull Context context) {
        super(context);
    }

    public CompMysteryBoxesSuccessPopup(@NonNull Context context, String title, String imageUrl, String times, OnCompoundSuccessListener listener) {
        super(context);
        this.title = title;
        this.imageUrl = imageUrl;
        this.times = times;
        this.listener = listener;

    }

    /**
     * 带提示文字
     */
    public CompMysteryBoxesSuccessPopup(@NonNull Context context, String hintText, String title, String imageUrl, String times, OnCompoundSuccessListener listener) {
        super(context);
        this.hintText = hintText;
        this.title = title;
        this.imageUrl = imageUrl;
        this.times = times;
        this.listener = listener;

    }


    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_hintText = findViewById(R.id.tv_hintText);
        tv_hintText.setText(hintText);
        TextView tv_name = findViewById(R.id.tv_name);
        // getStrEmpty guards the title against null before display.
        tv_name.setText(XStringUtils.getStrEmpty(title));
        ImageView iv_compound = findViewById(R.id.iv_compound);
        // The raw imageUrl is turned into a full address by XUtils.getOssUrl before
        // XImageLoaderUtils loads it.
        XImageLoaderUtils.loadImageView(iv_compound, XUtils.getOssUrl(imageUrl));
        TextView tv_time = findViewById(R.id.tv_time);
        tv_time.setText("PRODUCE DATE: " + times);
        ImageView iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_comp_mystery_boxes_success;
    }

    @Override
    protected int getMaxWidth() {
        // Uses the full app width instead of the default width cap, so the layout sets its own
        // margins.
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            // Runs onResult inside dismissWith, so it fires only after the close finishes.
            dismissWith(() -> listener.onResult());
        }

    }
}
