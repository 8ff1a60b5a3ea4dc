/*
 * Renders one material requirement row for DETAIL_MATERIAL entities: name, held and needed counts,
 * thumbnail, and a satisfied or not-satisfied state. A tap on the whole row opens the collection
 * details screen through ARouter for the material's collectionId.
 */
package com.dev.lib_compound.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.library.utils.XNumberUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_compound.R;
import com.dev.lib_compound.entity.CompoundDetailsMultiEntity;

public class CompoundDetailMaterialItemProvider extends BaseItemProvider<CompoundDetailsMultiEntity> {
    @Override
    public int getLayoutId() {
        return R.layout.item_provider_compound_detail_material;
    }

    @Override
    public void convert(BaseViewHolder helper, CompoundDetailsMultiEntity data) {
        helper.setText(R.id.tv_name, data.getMaterialBean().getName());
        // The same formatted strings are both displayed and compared below, so the satisfied state
        // always matches the numbers shown.
        String formatHoldNumber = XNumberUtils.getDefaultZeroInter(data.getMaterialBean().getHoldNumber());
        String formatNeedNumber = XNumberUtils.getDefaultOneInter(data.getMaterialBean().getNeedNumber());
        // The shared string resources act as format patterns, with the formatted count substituted
        // in.
        helper.setText(R.id.tv_holdNumber, String.format(getContext().getString(com.dev.common.R.string.hold_number), formatHoldNumber));
        helper.setText(R.id.tv_needNumber, String.format(getContext().getString(com.dev.common.R.string.need_number), formatNeedNumber));
        XImageLoaderUtils.loadImageUrl((ImageView) helper.getView(R.id.iv_image), XUtils.getOssUrl(data.getMaterialBean().getThumbnail()), 84, 2);
        ImageView ivSatisfy = helper.getView(R.id.iv_satisfy);
        TextView tvSatisfy = helper.getView(R.id.tv_satisfy);
        // isCompareSize2 on the held and needed strings selects the branch.
        if (XNumberUtils.isCompareSize2(formatHoldNumber, formatNeedNumber)) {
            // Each branch sets text, color and icon together because row views are reused; leaving
            // one out would keep the previous row's value.
            tvSatisfy.setText("已满足");
            tvSatisfy.setTextColor(getContext().getColor(com.dev.common.R.color.color_0E0C36));
            ivSatisfy.setImageResource(com.dev.common.R.drawable.ic_satisfied);
        } else {
            tvSatisfy.setText("未满足");
            tvSatisfy.setTextColor(getContext().getColor(com.dev.common.R.color.color_8B97A1));
            ivSatisfy.setImageResource(com.dev.common.R.drawable.ic_not_satisfied);
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, CompoundDetailsMultiEntity data, int position) {
         // collectionId goes through getStrEmpty, and collectionType is passed as the fixed value
         // 1.
         ARouter.getInstance().build("/lib_home/CollectionDetailsActivity")
                .withString("collectionId",XStringUtils.getStrEmpty(data.getMaterialBean().getCollectionId()))
                 .withInt("collectionType",1)
                .navigation(getContext());
    }

    @Override
    public int getItemViewType() {
        return CompoundDetailsMultiEntity.DETAIL_MATERIAL;
    }
}
