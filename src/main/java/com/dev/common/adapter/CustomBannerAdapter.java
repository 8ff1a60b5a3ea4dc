/*
 * Supplies banner slides from a list of CollectionBannerBean. Each slide is inflated from
 * custom_banner_image_title into a CustomImageTitleHolder, then its image, title and subtitle are
 * filled in from the bean.
 */
package com.dev.common.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dev.common.R;
import com.dev.common.entity.CollectionBannerBean;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.util.XUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 自定义 Banner 适配器
 */
public class CustomBannerAdapter extends BannerAdapter<CollectionBannerBean, CustomImageTitleHolder> {

    public CustomBannerAdapter(List<CollectionBannerBean> mDatas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mDatas);
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public CustomImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the banner's pager adds the view itself. Passing parent
        // still applies the layout's params.
        return new CustomImageTitleHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_banner_image_title, parent, false));
    }

    /**
     * The image path goes through XUtils.getOssUrl before loading, with ic_placeholder passed as
     * the fallback drawable. The title and subtitle are set straight from the bean.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindView(CustomImageTitleHolder holder, CollectionBannerBean data, int position, int size) {
        //绑定数据
        XImageLoaderUtils.loadImageView(holder.banner_image, XUtils.getOssUrl(data.getBaImage()), R.drawable.ic_placeholder);

        holder.banner_title.setText(data.getBaTitle());

        holder.banner_subtitle.setText(data.getBaSubTitle());

    }

}
