/*
 * Shows the blind-box categories passed in as arguments as a multi-select tag flow, and copies
 * each selection change into static filter state on MarketFragment. The fragment must be created
 * with newInstance so that initParam can read the list back before initData builds the adapter.
 * The first selection is restored from MarketFragment.getBlindBoxPosSet(). Every change writes
 * back both the position set and a comma-joined id string, then asks MultiTypeFilterPopup to
 * refresh its count.
 */
package com.dev.module_market.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dev.common.base.BaseFragment;
import com.dev.common.base.BaseViewModel;
import com.dev.module_market.BR;
import com.dev.module_market.R;
import com.dev.module_market.databinding.BlindBoxFilterFragmentBinding;
import com.dev.module_market.entity.MysteryBoxClassBean;
import com.dev.module_market.popup.MultiTypeFilterPopup;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BlindBoxFilterFragment extends BaseFragment<BlindBoxFilterFragmentBinding, BaseViewModel> {

    /**
     * Starts empty so the adapter still has a list when no arguments were supplied; initParam
     * replaces it with the deserialized list.
     */
    private List<MysteryBoxClassBean> mysteryBoxBeans = new ArrayList<>();

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.blind_box_filter_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    /**
     * The cast needs the caller's list to be a Serializable implementation such as ArrayList. The
     * same "mysteryBox" key is read back in initParam.
     */
    public static BlindBoxFilterFragment newInstance(List<MysteryBoxClassBean> beans) {
        Bundle args = new Bundle();
        args.putSerializable("mysteryBox", (Serializable) beans);
        BlindBoxFilterFragment fragment = new BlindBoxFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initParam() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mysteryBoxBeans = (List<MysteryBoxClassBean>) bundle.getSerializable("mysteryBox");
        }
    }

    @Override
    protected void initData() {
        // Passing -1 removes the selection cap, so any number of tags can be chosen.
        binding.flowLayout.setMaxSelectCount(-1);
        TagAdapter<MysteryBoxClassBean> mAdapter = new TagAdapter<MysteryBoxClassBean>(mysteryBoxBeans) {

            @Override
            public View getView(FlowLayout parent, int position, MysteryBoxClassBean bean) {
                TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_flow,
                        binding.flowLayout, false);
                view.setText(bean.getName());
                return view;
            }
        };
        binding.flowLayout.setAdapter(mAdapter);
        // Restoring the selection after setAdapter lets the tags reopen with the positions chosen
        // earlier.
        mAdapter.setSelectedList(MarketFragment.getBlindBoxPosSet());
        binding.flowLayout.setOnSelectListener(selectPosSet -> {
            mAdapter.setSelectedList(selectPosSet);
            MarketFragment.setBlindBoxPosSet(selectPosSet);
            MultiTypeFilterPopup.updateBlindBoxSize();
            // Selected positions are adapter indices, so each id is looked up through getItem. For
            // positions {0,2} with ids 5 and 9, the loop builds "5,9," and the trailing comma is
            // removed to give "5,9".
            if (selectPosSet.size() > 0) {
                // Join the selected ids with commas
                StringBuilder stringBuilder = new StringBuilder();
                for (Integer i : selectPosSet) {
                    stringBuilder.append(mAdapter.getItem(i).getId()).append(",");
                }
                if (stringBuilder.length() > 0) {
                    MarketFragment.setBlindBox(stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString());
                } else {
                    MarketFragment.setBlindBox(stringBuilder.toString());
                }
            } else {
                // An empty string clears the blind-box filter when nothing is selected.
                MarketFragment.setBlindBox("");
            }
        });
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void onLoad() {

    }


}
