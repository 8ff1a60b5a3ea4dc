/*
 * Binds a settings title row, view type 2, by setting its title text straight from the entity's
 * content.
 */
package com.dev.lib_mine.item;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.lib_mine.R;
import com.dev.lib_mine.entity.SetupMultiEntity;

public class SetupTitleItemProvider extends BaseItemProvider<SetupMultiEntity> {

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_setup_title;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SetupMultiEntity item) {
        // The content is passed to setText as is, with no fallback applied here.
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.getContent());
    }
}
