/*
 * Binds a section title row with a coloured bar on the left. The entity supplies the title text,
 * the bar colour and a flag that shows or collapses a spacer view. The row is matched by the
 * BLIND_BOX_TITLE_LEFT view type.
 */
package com.dev.lib_box.item;

import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.util.MultipleTypesUtils;
import com.dev.lib_box.R;
import com.dev.lib_box.entity.BlindBoxMultipleEntity;

public class BlindBoxTitleLeftItemProvider extends BaseItemProvider<BlindBoxMultipleEntity> {
    @Override
    public int getLayoutId() {
        return R.layout.item_provider_blind_box_title_left;
    }

    @Override
    public void convert(BaseViewHolder helper, BlindBoxMultipleEntity multipleEntity) {
        helper.setText(R.id.tv_title, multipleEntity.getContent());
        // getViewColor must be a colour value, not a resource id, because setBackgroundColor takes
        // the colour itself.
        helper.getView(R.id.vLeft).setBackgroundColor(multipleEntity.getViewColor());
        // The spacer id comes from the common module's R, and it is collapsed with GONE rather
        // than hidden so that it takes no space.
        helper.getView(com.dev.common.R.id.vMargin).setVisibility(multipleEntity.isMargin()?View.VISIBLE:View.GONE);
    }

    @Override
    public int getItemViewType() {
        return MultipleTypesUtils.BLIND_BOX_TITLE_LEFT;
    }
}
