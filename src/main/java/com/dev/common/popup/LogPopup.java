/*
 * Displays a full-screen view of one request's URL, parameters and response text. These come from
 * the four-argument constructor and are set into three text views in onCreate. The popup also
 * restyles the system bars through ImmersionBar, and the close icon, the only view given a click
 * listener, dismisses it.
 */
package com.dev.common.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dev.common.R;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.impl.FullScreenPopupView;

/**
 * Lint is silenced because the class has no (Context, AttributeSet) constructor, so it is built in
 * code rather than inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class LogPopup extends FullScreenPopupView implements View.OnClickListener {
    private String urlLink, parameters, response;

    public LogPopup(@NonNull Context context) {
        super(context);
    }

    public LogPopup(@NonNull Context context, String urlLink, String parameters, String response) {
        super(context);
        this.urlLink = urlLink;
        this.parameters =parameters;
        this.response = response;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_log;
    }

    @Override
    protected void onCreate() {
        // After the base setup, the status bar is set white and the navigation bar black. The cast
        // requires the popup to be created with an Activity context; any other context throws
        // ClassCastException here.
        super.onCreate();

        //沉浸式
        ImmersionBar.with((Activity) getContext())
                .statusBarColorInt(Color.WHITE)
                .navigationBarColorInt(Color.BLACK)
                .autoDarkModeEnable(true)
                .init();

        ImageView iv_close = findViewById(R.id.iv_close);
        TextView tv_link = findViewById(R.id.tv_link);
        TextView tv_parameters = findViewById(R.id.tv_parameters);
        TextView tv_response = findViewById(R.id.tv_response);

        iv_close.setOnClickListener(this);

        tv_link.setText(urlLink);
        tv_parameters.setText(parameters);
        tv_response.setText(response);
    }

    @Override
    public void onClick(View v) {
        // No id check is needed because only the close icon is given this listener.
        dismiss();
    }
}
