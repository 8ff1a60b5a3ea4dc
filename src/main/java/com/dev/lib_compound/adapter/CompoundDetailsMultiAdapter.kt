/*
 * Shows compound detail rows of several kinds in one RecyclerView. Each row's itemType picks its
 * view type, and the six providers registered at construction draw the rows. Row width comes from
 * the entity's spanSize in a grid, and from a full-span rule by view type in a staggered grid.
 */
package com.dev.lib_compound.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dev.lib_compound.entity.CompoundDetailsMultiEntity
import com.dev.lib_compound.item.CompoundDetailHeadItemProvider
import com.dev.lib_compound.item.CompoundDetailIssueItemProvider
import com.dev.lib_compound.item.CompoundDetailMaterialItemProvider
import com.dev.lib_compound.item.CompoundDetailSeriesItemProvider
import com.dev.lib_compound.item.CompoundDetailTitleLeftItemProvider
import com.dev.lib_compound.item.CompoundDetailTitleRightItemProvider

/**
 * 组合详情 多类型展示适配器
 */
class CompoundDetailsMultiAdapter :
    BaseProviderMultiAdapter<CompoundDetailsMultiEntity>() {

    /**
     * Providers are registered before any binding, since the base adapter finds a provider by the
     * view type that getItemType returns.
     */
    init {
        addItemProvider(CompoundDetailHeadItemProvider())
        addItemProvider(CompoundDetailSeriesItemProvider())
        addItemProvider(CompoundDetailTitleRightItemProvider())
        addItemProvider(CompoundDetailTitleLeftItemProvider())
        addItemProvider(CompoundDetailIssueItemProvider())
        addItemProvider(CompoundDetailMaterialItemProvider())
    }

    override fun getItemType(
        data: List<CompoundDetailsMultiEntity>,
        position: Int
    ): Int {
        val entity = data[position]
        // Types 1 through 6 pass through unchanged; any other value, such as 7 or -1, falls back
        // to 0.
        return when (entity.itemType) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            6 -> 6
            else -> 0
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Only a GridLayoutManager gets a span lookup, and only one already set when the adapter
        // attaches, so the layout manager must be set on the RecyclerView before this adapter.
        when (val layoutManager = recyclerView.layoutManager) {
            is GridLayoutManager -> {
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Each row's spanSize is used as is, so it must lie between 1 and the
                        // grid's span count, or GridLayoutManager throws; e.g. in a 2-column grid,
                        // spanSize 2 fills the row and 1 takes half.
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
        // In a staggered grid, types 1 to 5 stretch across every column, while type 6 and the
        // fallback 0 stay one column wide.
        if (layoutManager is StaggeredGridLayoutManager.LayoutParams) {
            if (viewType == 1 || viewType == 2 || viewType == 3 || viewType == 4 || viewType == 5) {
                layoutManager.isFullSpan = true
            }
        }
    }

}
