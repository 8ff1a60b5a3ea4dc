/*
 * Feeds a RecyclerView with CollectionMultiEntity rows through four registered item providers, and
 * picks a provider for each row by the type that getItemType returns. Row width depends on the
 * layout manager. A GridLayoutManager asks each entity for its spanSize. A staggered grid
 * stretches types 1, 2 and 4 across all columns as their views attach.
 */
package com.dev.common.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dev.common.entity.CollectionMultiEntity
import com.dev.common.item.CollectionBannerItemProvider
import com.dev.common.item.CollectionDataItemProvider
import com.dev.common.item.CollectionPlaceholderItemProvider
import com.dev.common.item.CollectionSearchItemProvider

class CollectionMultiAdapter : BaseProviderMultiAdapter<CollectionMultiEntity>() {
    init {
        addItemProvider(CollectionSearchItemProvider())
        addItemProvider(CollectionBannerItemProvider())
        addItemProvider(CollectionPlaceholderItemProvider())
        addItemProvider(CollectionDataItemProvider())
    }

    /**
     * Passes itemType 1 to 4 through unchanged and folds any other value to 0, so an entity with
     * itemType 7 is reported as type 0.
     */
    override fun getItemType(data: List<CollectionMultiEntity>, position: Int): Int {
        return when (data[position].itemType) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            else -> 0
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        //设置对网格布局管理器的支持
        val lm = recyclerView.layoutManager
        // The lookup is only installed if the layout manager is set before the adapter attaches,
        // and each spanSize must lie between 1 and the grid's span count.
        if (lm is GridLayoutManager) {
            lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return data[position].spanSize
                }
            }
        }
    }


    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val type = holder.itemViewType
        val lp = holder.itemView.layoutParams
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            // Types 3 and 0 are left out of this list, so those rows stay in a single column of
            // the staggered grid.
            when (type) {
                1, 2, 4 -> lp.isFullSpan =
                    true
            }
        }
    }
}
