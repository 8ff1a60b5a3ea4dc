/*
 * Shows hot detail rows in one RecyclerView through two registered providers. Each entity's
 * itemType selects the view type. In a grid the row width comes from each row's spanSize, and in a
 * staggered grid only type 1 spans all columns.
 */
package com.dev.lib_hot.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dev.lib_hot.entity.HotDetailsMultiEntity
import com.dev.lib_hot.item.HotDetailCollItemProvider
import com.dev.lib_hot.item.HotDetailHeadItemProvider

/**
 * 热门详情 多类型展示适配器
 */
class HotDetailsMultiAdapter : BaseProviderMultiAdapter<HotDetailsMultiEntity>() {

    init {
        addItemProvider(HotDetailHeadItemProvider())
        addItemProvider(HotDetailCollItemProvider())
    }

    override fun getItemType(
        data: List<HotDetailsMultiEntity>,
        position: Int
    ): Int {
        // Types 1 and 2 pass through; anything else becomes 0.
        return when (data[position].itemType) {
            1 -> 1
            2 -> 2
            else -> 0
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The lookup is installed once on attach, so the layout manager must be set before the
        // adapter for it to apply; other managers keep default sizing.
        when (val layoutManager = recyclerView.layoutManager) {
            is GridLayoutManager -> {
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Span is read straight from the entity; e.g. with spanCount 3, spanSize 1
                        // puts three rows side by side and spanSize 3 gives one row the full
                        // width.
                        return data[position].spanSize
                    }
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        //如果当前是瀑布流布局，Span样式
        val viewType = holder.itemViewType
        val layoutManager = holder.itemView.layoutParams
        if (layoutManager is StaggeredGridLayoutManager.LayoutParams) {
            // Only type 1 is stretched across the full width in a staggered grid; type 2 rows flow
            // one per column.
            if (viewType == 1) {
                layoutManager.isFullSpan = true
            }
        }
    }

}
