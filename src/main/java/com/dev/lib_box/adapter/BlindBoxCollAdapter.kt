/*
 * Binds CollectionBean items to a single collection layout. Each row gets the name, a cover image
 * sized through XImageUtils and a type label from DataUtils.getArtType. When item views attach, it
 * also sets staggered-grid full-span flags for a fixed list of view types.
 */
package com.dev.lib_box.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dev.common.entity.CollectionBean
import com.dev.common.library.utils.XImageUtils
import com.dev.common.util.DataUtils
import com.dev.common.util.XUtils
import com.dev.lib_box.R

class BlindBoxCollAdapter :
    BaseQuickAdapter<CollectionBean, BaseViewHolder>(R.layout.item_provider_blind_box_collection) {
    override fun convert(baseViewHolder: BaseViewHolder, collectionBean: CollectionBean) {
        val imgImage = baseViewHolder.getView<ImageView>(R.id.iv_image)
        baseViewHolder.setText(R.id.tv_name, collectionBean.title)
        // The cover URL comes from frontPage through XUtils.getOssUrl, and XImageUtils receives it
        // together with the numbers 94 and 2 to size the image view.
        XImageUtils.setImageWidthHeight(
            imgImage,
            XUtils.getOssUrl(collectionBean.frontPage),
            94,
            2
        )
        baseViewHolder.setText(
            R.id.tv_version,
            DataUtils.getArtType(collectionBean.collectionType)
        )
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val type = holder.itemViewType
        val lp = holder.itemView.layoutParams
        // Full span only applies under a StaggeredGridLayoutManager, whose item views carry layout
        // params of that class; under other layout managers this step does nothing.
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            when (type) {
                1003, 1004, 1005, 1006, 1007, 1008, 1009,
                1011, 1012, 1013, 1014 -> lp.isFullSpan = true
            }
        }
    }
}
