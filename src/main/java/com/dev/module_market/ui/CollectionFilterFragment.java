/*
 * Lists themes in a collapsible list: tapping a row toggles its expansion and collapses the row
 * that was expanded before. Selection flags are kept in step with MarketFragment's static theme id
 * list. The adapter is held in a static field so that the static updateCollectionFilter can be
 * called from outside this instance. Opening the fragment marks each theme whose id is already
 * saved, and later selection changes go through updateCollectionFilter, which updates both the
 * saved ids and the row flags.
 */
package com.dev.module_market.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dev.common.base.BaseFragment;
import com.dev.common.base.BaseViewModel;
import com.dev.common.decoration.TDecoration;
import com.dev.module_market.BR;
import com.dev.module_market.R;
import com.dev.module_market.adapter.CollectionFilterAdapter;
import com.dev.module_market.databinding.CollectionFilterFragmentBinding;
import com.dev.module_market.entity.ThemeBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CollectionFilterFragment extends BaseFragment<CollectionFilterFragmentBinding, BaseViewModel> {

    private List<ThemeBean> themeBeans = new ArrayList<>();
    /**
     * Shared by every instance and reassigned each time initAdapter runs, so static calls act on
     * the most recently built list.
     */
    private static CollectionFilterAdapter collectionFilterAdapter;
    /**
     * Index of the last tapped row, or -1 before any tap. It is used to collapse that row when a
     * different one is tapped.
     */
    private int selectPosition = -1;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.collection_filter_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    public static CollectionFilterFragment newInstance(List<ThemeBean> themeBeans) {
        Bundle args = new Bundle();
        args.putSerializable("themes", (Serializable) themeBeans);
        CollectionFilterFragment fragment = new CollectionFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initParam() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            themeBeans = (List<ThemeBean>) bundle.getSerializable("themes");
        }
    }

    @Override
    protected void initData() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.addItemDecoration(new TDecoration(getActivity()));
        initAdapter();
    }

    private void initAdapter() {
        collectionFilterAdapter = new CollectionFilterAdapter();
        binding.recyclerView.setAdapter(collectionFilterAdapter);
        collectionFilterAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The expand flag is flipped rather than set, so tapping the same row twice opens it
            // and then closes it.
            collectionFilterAdapter.getItem(position).setExpand(!collectionFilterAdapter.getItem(position).isExpand());
            collectionFilterAdapter.notifyItemChanged(position);
            // Collapse the previously expanded item
            if (selectPosition >= 0) {
                // Example: row 2 is expanded and row 5 is tapped, so row 5 flips open and row 2 is
                // forced closed. Tapping row 5 again skips this block and only toggles row 5.
                if (selectPosition != position) {
                    collectionFilterAdapter.getItem(selectPosition).setExpand(false);
                    collectionFilterAdapter.notifyItemChanged(selectPosition);
                }
            }
            selectPosition = position;
        });
        // The list must be set before updateCollectionFilterAll runs, because that method walks
        // getData() to mark the saved themes.
        collectionFilterAdapter.setList(themeBeans);
        updateCollectionFilterAll();
    }

    private static void updateCollectionFilterAll() {
        // Every row id is compared with every saved id. Rows whose ids are not saved keep their
        // current select flag rather than being cleared.
        if (MarketFragment.getThemeIds().size() > 0) {
            for (int i = 0; i < collectionFilterAdapter.getData().size(); i++) {
                for (int j = 0; j < MarketFragment.getThemeIds().size(); j++) {
                    if (MarketFragment.getThemeIds().get(j).equals(collectionFilterAdapter.getData().get(i).getId())) {
                        collectionFilterAdapter.getData().get(i).setSelect(true);
                        collectionFilterAdapter.notifyItemChanged(i);
                    }
                }
            }
            collectionFilterAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Call this only after the fragment has built its adapter, since the static field is null
     * until then. An id that is not in the list changes neither MarketFragment nor any row.
     */
    public static void updateCollectionFilter(String id, boolean isSelected) {
        for (int i = 0; i < collectionFilterAdapter.getData().size(); i++) {
            if (collectionFilterAdapter.getData().get(i).getId().equals(id)) {
                if (isSelected) {
                    MarketFragment.saveThemeId(id);
                } else {
                    MarketFragment.removeThemeId(id);
                }
                collectionFilterAdapter.getData().get(i).setSelect(isSelected);
                collectionFilterAdapter.notifyItemChanged(i);
            }
        }
        collectionFilterAdapter.notifyDataSetChanged();
    }


    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void onLoad() {

    }


}
