/*
 * Feeds a RecyclerView with BlindBoxMultipleEntity rows through thirteen registered item
 * providers, and picks one provider for each row by the type that getItemType returns. Types 1003
 * to 1015 pass through, and any other value becomes 0. Row width depends on the layout manager. A
 * GridLayoutManager reads each entity's spanSize through a lookup installed on attach. In a
 * staggered grid, every listed type except 1010 spans all columns as its view attaches. The type
 * mapping and the full-span list are kept separately, so a new type must be added to getItemType
 * and, for staggered grids, to the list in onViewAttachedToWindow.
 */
package com.dev.lib_box.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dev.lib_box.entity.BlindBoxMultipleEntity
import com.dev.lib_box.item.BindBoxPublicItemProvider
import com.dev.lib_box.item.BlindBoxCollectionItemProvider2
import com.dev.lib_box.item.BlindBoxCouponItemProvider2
import com.dev.lib_box.item.BlindBoxHeadItemProvider2
import com.dev.lib_box.item.BlindBoxIssue2ItemProvider
import com.dev.lib_box.item.BlindBoxIssue3ItemProvider
import com.dev.lib_box.item.BlindBoxIssueItemProvider
import com.dev.lib_box.item.BlindBoxNoticeItemProvider
import com.dev.lib_box.item.BlindBoxResaleItemProvider
import com.dev.lib_box.item.BlindBoxResaleMoreItemProvider
import com.dev.lib_box.item.BlindBoxSeriesItemProvider
import com.dev.lib_box.item.BlindBoxTitleLeftItemProvider
import com.dev.lib_box.item.BlindBoxTitleRightItemProvider

class BlindBoxMultipleAdapter : BaseProviderMultiAdapter<BlindBoxMultipleEntity>() {
    init {
        addItemProvider(BlindBoxHeadItemProvider2())
        addItemProvider(BlindBoxCouponItemProvider2())
        addItemProvider(BlindBoxSeriesItemProvider())
        addItemProvider(BlindBoxTitleRightItemProvider())
        addItemProvider(BlindBoxTitleLeftItemProvider())
        addItemProvider(BlindBoxIssueItemProvider())
        addItemProvider(BlindBoxIssue2ItemProvider())
        addItemProvider(BlindBoxIssue3ItemProvider())
        addItemProvider(BlindBoxCollectionItemProvider2())
        addItemProvider(BlindBoxNoticeItemProvider())
        addItemProvider(BlindBoxResaleMoreItemProvider())
        addItemProvider(BlindBoxResaleItemProvider())
        addItemProvider(BindBoxPublicItemProvider())
    }

    /**
     * An entity with itemType 1002 or 1020 is reported as 0; only the thirteen values 1003 to 1015
     * pass through unchanged.
     */
    override fun getItemType(data: List<BlindBoxMultipleEntity>, position: Int): Int {
        return when (data[position].itemType) {
            1003 -> 1003
            1004 -> 1004
            1005 -> 1005
            1006 -> 1006
            1007 -> 1007
            1008 -> 1008
            1009 -> 1009
            1010 -> 1010
            1011 -> 1011
            1012 -> 1012
            1013 -> 1013
            1014 -> 1014
            1015 -> 1015
            else -> 0
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        //设置对网格布局管理器的支持
        val lm = recyclerView.layoutManager
        if (lm is GridLayoutManager) {
            // The lookup reads the adapter's current data on each call, so it follows later list
            // changes. GridLayoutManager rejects a spanSize above its span count.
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
            // Type 1010 and the fallback 0 are absent from this list, so those rows stay in a
            // single column.
            when (type) {
                1003, 1004, 1005, 1006, 1007, 1008, 1009,
                1011, 1012, 1013, 1014, 1015 -> lp.isFullSpan = true
            }
        }
    }
}
