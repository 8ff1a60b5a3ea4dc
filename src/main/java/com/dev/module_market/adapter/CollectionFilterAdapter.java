/*
 * Renders each theme as a row with its own nested list of child entries, headed by a synthetic
 * "全部" row whose id is "-1". On each bind it rebuilds that child list and marks the children whose
 * artsId appears in the static MarketFragment collection. It then sets the "全部" row from the state
 * of the real children. Taps on a child row update the collection through
 * MarketFragment.saveCollection and removeCollection and keep "全部" consistent with the real
 * children. Whether the theme has any selection is then reported through
 * CollectionFilterFragment.updateCollectionFilter, so the selection lives in MarketFragment and is
 * read again on every bind.
 */
package com.dev.module_market.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.decoration.TDecoration2;
import com.dev.common.library.BubbleView;
import com.dev.common.library.utils.XStringUtils;
import com.dev.module_market.R;
import com.dev.module_market.entity.CollectionChildBean;
import com.dev.module_market.entity.ThemeBean;
import com.dev.module_market.ui.CollectionFilterFragment;
import com.dev.module_market.ui.MarketFragment;

import java.util.ArrayList;
import java.util.List;

public class CollectionFilterAdapter extends BaseQuickAdapter<ThemeBean, BaseViewHolder> {
    /**
     * One list is shared by every row of this adapter. convert clears it and refills it on each
     * bind before handing it to that row's child adapter.
     */
    List<CollectionChildBean> childBeans = new ArrayList<>();

    public CollectionFilterAdapter() {
        super(R.layout.item_collection_filter);
    }

    @Override
    protected void convert(BaseViewHolder holder, ThemeBean item) {
        TextView tv_title = holder.getView(R.id.tv_title);
        ImageView iv_expand = holder.getView(R.id.iv_expand);
        tv_title.setText(XStringUtils.getStrEmpty(item.getName()));
        ConstraintLayout cl_collection = holder.getView(R.id.cl_collection);
        BubbleView bubbleView = holder.getView(R.id.bubbleView);
        // Selected themes get the stroked background and the dark title colour, and other themes
        // get the solid background and the grey title.
        if (item.isSelect()) {
            cl_collection.setBackgroundResource(com.dev.common.R.drawable.rectangle_stroke_radius17_2);
            tv_title.setTextColor(getContext().getColor(com.dev.common.R.color.color_0E0C36));
        } else {
            cl_collection.setBackgroundResource(com.dev.common.R.drawable.rectangle_solid_radius17_1);
            tv_title.setTextColor(getContext().getColor(com.dev.common.R.color.color_8E9AA3));
        }
        // Expansion swaps the arrow icon and shows the bubble view. Collapsing uses GONE rather
        // than INVISIBLE, so a collapsed row takes no space.
        if (item.isExpand()) {
            iv_expand.setImageResource(com.dev.common.R.drawable.ic_expand2);
            bubbleView.setVisibility(View.VISIBLE);
        } else {
            iv_expand.setImageResource(com.dev.common.R.drawable.ic_expand);
            bubbleView.setVisibility(View.GONE);
        }
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Holders are recycled, so the same RecyclerView comes back on later binds. The count
        // check keeps it at one TDecoration2 instead of adding another on each bind.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new TDecoration2(getContext()));
        }
        // A fresh child adapter per bind lets its click listener capture this bind's theme item.
        CollectionFilterChildAdapter filterMultiAdapter = new CollectionFilterChildAdapter();
        recyclerView.setAdapter(filterMultiAdapter);
        if (childBeans != null && childBeans.size() > 0) childBeans.clear();
        // The "-1" entry stands for all children of this theme
        CollectionChildBean collectionChildBean = new CollectionChildBean();
        collectionChildBean.setTitle("全部");
        collectionChildBean.setArtsId("-1");
        collectionChildBean.setSelect(false);
        childBeans.add(collectionChildBean);
        // A null artsArray leaves the list holding only the "全部" row.
        if (item != null && item.getArtsArray() != null) {
            childBeans.addAll(item.getArtsArray());
        }
        filterMultiAdapter.setList(childBeans);
        // Selection is restored only when the shared collection is non-empty. Otherwise children
        // keep the select flags they arrive with, and "全部" stays unselected.
        if (MarketFragment.getCollection().size() > 0) {
            // This is a nested match by artsId: each stored entry marks every child with the same
            // artsId, and entries belonging to other themes match nothing here.
            for (int i = 0; i < MarketFragment.getCollection().size(); i++) {
                for (int j = 0; j < filterMultiAdapter.getData().size(); j++) {
                    if (MarketFragment.getCollection().get(i).getArtsId().equals(filterMultiAdapter.getData().get(j).getArtsId())) {
                        filterMultiAdapter.getData().get(j).setSelect(true);
                        filterMultiAdapter.notifyItemChanged(j);
                    }
                }
            }
            // "全部" counts as selected only when every real child is selected. For example, with
            // children A and B and only A stored, the result is false. With no real children the
            // loop finds nothing, so "全部" becomes selected.
            boolean sele1 = true;
            for (int j = 0; j < filterMultiAdapter.getData().size(); j++) {
                if (!filterMultiAdapter.getData().get(j).getArtsId().equals("-1")) {
                    if (!filterMultiAdapter.getData().get(j).isSelect()) {
                        sele1 = false;
                        break;
                    }
                }
            }
            for (int j = 0; j < filterMultiAdapter.getData().size(); j++) {
                if (filterMultiAdapter.getData().get(j).getArtsId().equals("-1")) {
                    filterMultiAdapter.getData().get(j).setSelect(sele1);
                    filterMultiAdapter.notifyItemChanged(j);
                    break;
                }
            }
            // A full refresh after the per-item notifies makes every row redraw with its restored
            // flag.
            filterMultiAdapter.notifyDataSetChanged();
        }
        filterMultiAdapter.setOnItemClickListener((adapter, view, position) -> {
            boolean mFlag = false;
            // When a real child is tapped, it is toggled and the change is mirrored into the
            // shared collection.
            if (!filterMultiAdapter.getItem(position).getArtsId().equals("-1")) {
                if (filterMultiAdapter.getItem(position).isSelect()) {
                    filterMultiAdapter.getItem(position).setSelect(false);
                    filterMultiAdapter.notifyItemChanged(position);
                    MarketFragment.removeCollection(filterMultiAdapter.getItem(position));
                    // Deselecting any real child always clears "全部", since not all children can
                    // still be selected.
                    for (int j = 0; j < filterMultiAdapter.getData().size(); j++) {
                        if (filterMultiAdapter.getData().get(j).getArtsId().equals("-1")) {
                            filterMultiAdapter.getData().get(j).setSelect(false);
                            filterMultiAdapter.notifyItemChanged(j);
                            break;
                        }
                    }
                } else {
                    filterMultiAdapter.getItem(position).setSelect(true);
                    filterMultiAdapter.notifyItemChanged(position);
                    MarketFragment.saveCollection(filterMultiAdapter.getItem(position));
                    // After a selection, "全部" turns on only if no real child is still unselected.
                    // For example, with A already selected, tapping B gives true.
                    boolean sele = true;
                    for (int j = 0; j < filterMultiAdapter.getData().size(); j++) {
                        if (!filterMultiAdapter.getData().get(j).getArtsId().equals("-1")) {
                            if (!filterMultiAdapter.getData().get(j).isSelect()) {
                                sele = false;
                                break;
                            }
                        }
                    }
                    for (int j = 0; j < filterMultiAdapter.getData().size(); j++) {
                        if (filterMultiAdapter.getData().get(j).getArtsId().equals("-1")) {
                            filterMultiAdapter.getData().get(j).setSelect(sele);
                            filterMultiAdapter.notifyItemChanged(j);
                            break;
                        }
                    }
                }
            } else {
                // When "全部" is tapped, every other row takes its new state and is saved or
                // removed. The tapped row itself is skipped, so it is never passed to
                // saveCollection or removeCollection here.
                if (filterMultiAdapter.getItem(position).isSelect()) {
                    filterMultiAdapter.getData().get(position).setSelect(false);
                    filterMultiAdapter.notifyItemChanged(position);
                    for (int j = 0; j < filterMultiAdapter.getData().size(); j++) {
                        if (position != j) {
                            filterMultiAdapter.getData().get(j).setSelect(false);
                            filterMultiAdapter.notifyItemChanged(j);
                            MarketFragment.removeCollection(filterMultiAdapter.getData().get(j));
                        }
                    }
                } else {
                    filterMultiAdapter.getData().get(position).setSelect(true);
                    filterMultiAdapter.notifyItemChanged(position);
                    for (int j = 0; j < filterMultiAdapter.getData().size(); j++) {
                        if (position != j) {
                            filterMultiAdapter.getData().get(j).setSelect(true);
                            filterMultiAdapter.notifyItemChanged(j);
                            MarketFragment.saveCollection(filterMultiAdapter.getData().get(j));
                        }
                    }
                }
            }
            // mFlag ends true when "全部" or at least one real child is selected, and false
            // otherwise. For example, deselecting the only selected child of A and B leaves both
            // off and reports false.
            boolean sele = false;
            for (int j = 0; j < filterMultiAdapter.getData().size(); j++) {
                if (filterMultiAdapter.getData().get(j).getArtsId().equals("-1")) {
                    sele = filterMultiAdapter.getData().get(j).isSelect();
                    break;
                }
            }
            if (sele) {
                mFlag = true;
            } else {
                boolean sele1 = false;

                for (int j = 0; j < filterMultiAdapter.getData().size(); j++) {
                    if (!filterMultiAdapter.getData().get(j).getArtsId().equals("-1")) {
                        if (filterMultiAdapter.getData().get(j).isSelect()) {
                            sele1 = true;
                            break;

                        }
                    }
                }
                if (sele1) {
                    mFlag = true;
                } else {
                    mFlag = false;
                }
            }
            // The result is reported per theme id, so the fragment learns which themes currently
            // carry a selection.
            CollectionFilterFragment.updateCollectionFilter(item.getId(), mFlag);
        });
    }
}
