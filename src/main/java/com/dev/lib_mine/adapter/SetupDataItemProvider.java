/*
 * Provider for settings rows of view type 3: it binds the title, the trailing text and the arrow
 * visibility from the entity's data bean.
 */
package com.dev.lib_mine.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.library.utils.XStringUtils;
import com.dev.lib_mine.R;
import com.dev.lib_mine.entity.SetupMultiEntity;

public class SetupDataItemProvider extends BaseItemProvider<SetupMultiEntity> {

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_setup_data;
    }

    @Override
    public void convert(BaseViewHolder helper, SetupMultiEntity item) {
        // getDataBean is read without a check, so every type-3 entity must carry a data bean.
        helper.setText(R.id.tv_title, XStringUtils.getStrEmpty(item.getDataBean().getTitle()));
        helper.setText(R.id.tv_endTitle, XStringUtils.getStrEmpty(item.getDataBean().getEndTitle()));

        ImageView iv_arrow = helper.getView(R.id.iv_arrow);
        // Both branches set visibility, so a recycled row never keeps a stale arrow.
        if (item.getDataBean().isRightArrow()) {
            iv_arrow.setVisibility(View.VISIBLE);
        } else {
            iv_arrow.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType() {
        // Must match the type SetUpMultiAdapter returns for these entities, which is 3.
        return 3;
    }
}
