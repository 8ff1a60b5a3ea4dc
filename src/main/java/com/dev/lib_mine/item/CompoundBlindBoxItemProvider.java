/*
 * Renders the blind box row. It hides cl_layout when the entity's blind box list is null or empty,
 * and otherwise fills a grid with the boxes. A single box goes into a 2-column grid backed by
 * NotOpenBlindBoxAdapter2; two or more go into a 4-column grid backed by NotOpenBlindBoxAdapter.
 * Tapping a box in either grid routes through ARouter to the hold-details screen and passes the
 * box id and status as string extras. The adapter fields are replaced on each bind, and the click
 * listeners read them to look up the tapped item.
 */
package com.dev.lib_mine.item;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.library.decoration.GridSpaceItemDecoration;
import com.dev.common.library.utils.XStringUtils;
import com.dev.lib_mine.R;
import com.dev.lib_mine.adapter.NotOpenBlindBoxAdapter;
import com.dev.lib_mine.adapter.NotOpenBlindBoxAdapter2;
import com.dev.lib_mine.entity.WalletMergeMultiEntity;

/**
 * <p>数据项 - 盲盒</p>
 */
public class CompoundBlindBoxItemProvider extends BaseItemProvider<WalletMergeMultiEntity> {
    @Override
    public int getItemViewType() {
        return WalletMergeMultiEntity.TYPE_COMPOUND_BLIND_BOX;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_compound_blind_box;
    }

    @Override
    public void convert(BaseViewHolder helper, WalletMergeMultiEntity item) {
        ConstraintLayout clLayout = (ConstraintLayout) helper.getView(R.id.cl_layout);
        if (item.getBlindBoxBeans() != null && item.getBlindBoxBeans().size() > 0) {
            clLayout.setVisibility(View.VISIBLE);
            // Example: one box gives 2 columns with NotOpenBlindBoxAdapter2, while three boxes
            // give 4 columns with NotOpenBlindBoxAdapter.
            if (item.getBlindBoxBeans().size() == 1) {
                RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
                // A new layout manager and adapter are set on every bind, so a recycled view shows
                // the current item's list.
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                recyclerView.setNestedScrollingEnabled(false);
                // The count check adds the 9 dp spacing only once, so repeated binds of the same
                // view do not pile up decorations.
                if (recyclerView.getItemDecorationCount() == 0)
                    recyclerView.addItemDecoration(new GridSpaceItemDecoration(SizeUtils.dp2px(9), true));
                recyclerView.setAdapter(notOpenBlindBoxAdapter2 = new NotOpenBlindBoxAdapter2());
                notOpenBlindBoxAdapter2.setList(item.getBlindBoxBeans());
                notOpenBlindBoxAdapter2.setOnItemClickListener((adapter, view, position) -> {
                    // The id and status go through XStringUtils.getStrEmpty before they are put
                    // into the route extras.
                    ARouter.getInstance()
                            .build("/lib_box/BlindBoxHoldDetailsActivity")
                            .withString("blind_box_id", XStringUtils.getStrEmpty(notOpenBlindBoxAdapter2.getItem(position).getMysteryBoxId()))
                            .withString("blind_box_status", XStringUtils.getStrEmpty(notOpenBlindBoxAdapter2.getItem(position).getStatus()))
                            .navigation(getContext());
                });
            } else {
                RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
                recyclerView.setNestedScrollingEnabled(false);
                if (recyclerView.getItemDecorationCount() == 0)
                    recyclerView.addItemDecoration(new GridSpaceItemDecoration(SizeUtils.dp2px(9), true));
                recyclerView.setAdapter(notOpenBlindBoxAdapter = new NotOpenBlindBoxAdapter());
                notOpenBlindBoxAdapter.setList(item.getBlindBoxBeans());
                notOpenBlindBoxAdapter.setOnItemClickListener((adapter, view, position) -> {
                    ARouter.getInstance()
                            .build("/lib_box/BlindBoxHoldDetailsActivity")
                            .withString("blind_box_id", XStringUtils.getStrEmpty(notOpenBlindBoxAdapter.getItem(position).getMysteryBoxId()))
                            .withString("blind_box_status", XStringUtils.getStrEmpty(notOpenBlindBoxAdapter.getItem(position).getStatus()))
                            .navigation(getContext());
                });
            }
        } else {
            clLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the adapter from the latest bind of that branch; its click listener reads items from
     * this field rather than from the adapter argument.
     */
    private NotOpenBlindBoxAdapter notOpenBlindBoxAdapter;
    private NotOpenBlindBoxAdapter2 notOpenBlindBoxAdapter2;
}
