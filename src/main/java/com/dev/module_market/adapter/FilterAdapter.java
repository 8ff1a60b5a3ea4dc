/*
 * Shows filter groups, each with a title and a three-column grid of options built from its
 * children. Each bind creates a new FilterSubAdapter, and the chosen option per group is put back
 * from selectedIndex before the grid's data is set. Tapping a different option records it and
 * reports the group position, option position and both beans through OnClickItem.
 */
package com.dev.module_market.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.bean.TreeMapDataBean;
import com.dev.module_market.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterAdapter extends BaseQuickAdapter<TreeMapDataBean, BaseViewHolder> {
    private OnClickItem onClickItem;
    /**
     * Starts at -1 and becomes 0 once a "-1" group has received its default. After that, no later
     * bind applies the default again.
     */
    public int index = -1;
    /** Chosen option per group, so a rebound row shows the same selection. */
    public final Map<TreeMapDataBean, Integer> selectedIndex = new HashMap<>();

    public FilterAdapter(OnClickItem onClickItem) {
        super(R.layout.item_filter_item);
        this.onClickItem = onClickItem;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final TreeMapDataBean treeMapDataBeans) {
        TextView tv_label = baseViewHolder.getView(R.id.tv_title);
        RecyclerView mRecy = baseViewHolder.getView(R.id.recycle);
        tv_label.setText(treeMapDataBeans.getChildName());
        final List<TreeMapDataBean> data = treeMapDataBeans.getChildren();
        final FilterSubAdapter filterSubAdapter = new FilterSubAdapter();
        filterSubAdapter.setList(null);
        filterSubAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                // Nothing happens without a listener or when the already highlighted option is
                // tapped again, so the callback fires only on a change.
                if (null != onClickItem && filterSubAdapter.getIndex() != i) {
                    filterSubAdapter.setIndex(i);
                    selectedIndex.put(treeMapDataBeans, i);
                    filterSubAdapter.notifyDataSetChanged();
                    onClickItem.onClick(getItemPosition(treeMapDataBeans), i, treeMapDataBeans, filterSubAdapter.getItem(i));
                }
            }
        });
        // A three-column grid is used for each group's options.
        mRecy.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecy.setAdapter(filterSubAdapter);
        Integer saved = selectedIndex.get(treeMapDataBeans);
        if (saved != null) {
            // The saved option is restored before setList so the grid draws it on its first
            // layout.
            filterSubAdapter.setIndex(saved);
        }
        filterSubAdapter.setList(data);


        // The default of option 0 applies only to a group whose id is "-1" and only while index is
        // still -1. This means a rebind never replaces a choice already stored in selectedIndex.
        if (treeMapDataBeans.getId().equalsIgnoreCase("-1") && index == -1) {
            //第一次的时候默认选中第一个
            index = 0;
            filterSubAdapter.setIndex(0);
            selectedIndex.put(treeMapDataBeans, 0);
            filterSubAdapter.notifyDataSetChanged();
        }
    }

    public interface OnClickItem {
        /**
         * @param currentPosition 当前一级位置
         * @param subPosition     二级位置
         * @param currentBean     当前一级数据
         * @param treeMapDataBean 二级数据
         */
        void onClick(int currentPosition, int subPosition, TreeMapDataBean currentBean, TreeMapDataBean treeMapDataBean);

        void onInit(TreeMapDataBean treeMapDataBean);
    }
}
