/*
 * Shows notices in a single-layout list, writing each NoticeListBean's title and publish time,
 * unformatted, into the row's name and date text views.
 */
package com.dev.lib_home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.entity.NoticeListBean;
import com.dev.lib_home.R;

public class NoticeAdapter extends BaseQuickAdapter<NoticeListBean, BaseViewHolder> {

    public NoticeAdapter(){
        super(R.layout.item_notice_adapter);
    }

    @Override
    protected void convert(BaseViewHolder holder, NoticeListBean item) {
        holder.setText(R.id.tv_name, item.getNoticeTitle());
        holder.setText(R.id.tv_date, item.getPublishTime());
    }
}
