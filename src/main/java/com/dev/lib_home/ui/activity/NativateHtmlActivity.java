/*
 * Shows a notice's HTML content in a WebView. The notice id and header title come from the intent
 * extras "id" and "title". initParam reads them, and initData then sets the title and calls
 * getData, which observes viewModel.getNoticeDetail(id) and loads the returned content. No request
 * is made when the id is missing or empty.
 */
package com.dev.lib_home.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dev.common.base.BaseActivity;
import com.dev.lib_home.BR;
import com.dev.lib_home.R;
import com.dev.lib_home.databinding.ActivityNativateHtmlBinding;
import com.dev.lib_home.vm.NoticeViewModel;

@Route(path = "/lib_home/NativateHtmlActivity")
public class NativateHtmlActivity extends BaseActivity<ActivityNativateHtmlBinding, NoticeViewModel>
        implements View.OnClickListener {

    /**
     * Both fields stay null when the screen is started without an intent or without these extras.
     */
    private String id,title;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_nativate_html;
    }

    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    @Override
    protected void initParam() {
        Intent intent = getIntent();
        if (intent!=null){
            id = intent.getStringExtra("id");
            title = intent.getStringExtra("title");
        }
    }

    @Override
    protected void initData() {
        binding.includeId.ivBack.setOnClickListener(this::onClick);
        binding.includeId.tvTitle.setOnClickListener(this::onClick);
        // An empty or absent title leaves the layout's default header text in place.
        if (!TextUtils.isEmpty(title)){
            binding.includeId.tvTitle.setText(title);
        }
        getData();
    }

    private void getData() {
        if (TextUtils.isEmpty(id)){
            return;
        }
        viewModel.getNoticeDetail(id).observe(this,bean->{
            // A null bean or an empty body leaves the WebView blank.
            if (bean!=null&&!TextUtils.isEmpty(bean.getNoticeContent())){
                // 限制图片宽度，避免超出屏幕
                String html = bean.getNoticeContent().replace("<img", "<img style=\"max-width:100%;height:auto\"");
                // With a null base URL, the markup is loaded as UTF-8 "text/html".
                binding.webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            }
        });
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    public void onClick(View view) {
        // Back and title clicks both finish the activity.
        if (view.getId() ==  binding.includeId.ivBack.getId()){
            finish();
        }else if (view.getId() ==  binding.includeId.tvTitle.getId()){
            finish();
        }
    }
}
