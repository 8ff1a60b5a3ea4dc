/*
 * Shows a bottom sheet that lists the resale numbers of one collection in a three-column grid and
 * lets the user pick one and confirm it. Pages come from the view model, filtered by whatever text
 * is in the input field. Two selections are kept: selectNumber for the plain list and searchNumber
 * for a search made with the Enter key, and isSearch decides which one clicks change and confirm
 * reports. Items whose status is "14" can't be picked. The confirm button's look follows whether a
 * number is selected, and confirm passes the chosen number to the listener.
 */
package com.dev.lib_nft.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.common.OnCollectionNumberResultListener;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.AppGlobal;
import com.dev.common.util.XRecyclerviewUtils;
import com.dev.common.util.XToastUtils;
import com.dev.lib_nft.NftDecoration;
import com.dev.lib_nft.R;
import com.dev.lib_nft.adapter.CollectionResaleNumberAdapter;
import com.dev.lib_nft.vm.NftViewModel;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPopupUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Needs the four-argument constructor, because onCreate starts loading through viewModel straight
 * away.
 */
public class CollectionResaleNumberPopup extends BottomPopupView implements View.OnClickListener {

    private OnCollectionNumberResultListener listener;
    private EditText et_number;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView tv_confirm;
    private NftViewModel viewModel;
    private CollectionResaleNumberAdapter numberAdapter;
    private String collectionId;
    /**
     * Last page that was loaded and had items; a load-more moves it forward only when the next
     * page comes back non-empty.
     */
    private int pageNo = 1;
    /**
     * True after an Enter-key search and false again once the input is cleared; it sends item
     * clicks and confirm to searchNumber instead of selectNumber.
     */
    private boolean isSearch;
    /**
     * Token id picked in the plain list, or "" when none is picked.
     */
    private String selectNumber = "";
    /**
     * Token id picked while searching; a later plain reload moves it into selectNumber.
     */
    private String searchNumber = "";

    public CollectionResaleNumberPopup(Context context) {
        super(context);
    }

    public CollectionResaleNumberPopup(Context context, String collectionId, NftViewModel viewModel, OnCollectionNumberResultListener listener) {
        super(context);
        this.collectionId = collectionId;
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView iv_close = findViewById(R.id.iv_close);
        et_number = findViewById(R.id.et_number);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        tv_confirm = findViewById(R.id.tv_confirm);

        iv_close.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        // Acts only on ACTION_UP of Enter, so one key press runs one search; empty input shows a
        // toast and starts no request.
        et_number.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (XStringUtils.isEmpty(et_number.getText().toString())) {
                        XToastUtils.show("\u8bf7\u8f93\u5165\u85cf\u54c1\u7f16\u53f7\u641c\u7d22");
                        return true;
                    }
                    pageNo = 1;
                    isSearch = true;
                    KeyboardUtils.hideSoftInput(v);
                    // isFirst is false so the first item is not picked by itself, and isEditSearch
                    // is true so earlier selections are not marked again in the results.
                    getCollectionResaleNumber(pageNo, false, true);
                    return true;
                }
            }
            return false;
        });

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.addItemDecoration(new NftDecoration(getContext()));
        XRecyclerviewUtils.setNoFlicker(recyclerView);
        //适配器
        initAdapter();
        //获取列表
        getCollectionResaleNumber(pageNo, true, false);
        //下拉刷新
        initRefresh();
        // Clearing the field leaves search mode and reloads page 1 unfiltered; since isEditSearch
        // is false, the kept selection is marked again.
        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    pageNo = 1;
                    isSearch = false;
                    KeyboardUtils.hideSoftInput(et_number);
                    getCollectionResaleNumber(pageNo, false, false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
    }

    private void initRefresh() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setDrawableSize(14f));
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Pull-to-refresh reloads page 1 with the current text as filter, and ends the refresh
        // animation at once rather than when the data arrives.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            getCollectionResaleNumber(pageNo, false, false);
            refreshLayout.finishRefresh();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Asks for the page after pageNo; the field changes only in the observer, so an empty
            // page leaves it as it was.
            getCollectionResaleNumber(pageNo + 1, false, isSearch);
            refreshLayout.finishLoadMore();
        });
    }

    /**
     * The pageNo parameter hides the field: this.pageNo is written only for a later page that
     * brought items. isFirst turns on picking the first item by itself; isEditSearch skips marking
     * earlier selections again.
     */
    private void getCollectionResaleNumber(int pageNo, boolean isFirst, boolean isEditSearch) {
        viewModel.getCollectionResaleNumber(pageNo, collectionId, et_number.getText().toString()).observe(this, result -> {
            // Page 1 replaces the list and turns load-more back on; a later page that is null or
            // empty marks the end of the data instead of adding items.
            if (pageNo == 1) {
                numberAdapter.setList(result);
                refreshLayout.resetNoMoreData();
            } else {
                if (result == null || result.size() == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    this.pageNo = pageNo;
                    numberAdapter.addData(result);
                }
            }
            // A search pick waiting in searchNumber wins over selectNumber. For example, search,
            // tap token "A", then clear the field: the unfiltered reload marks "A", sets
            // selectNumber to "A" and empties searchNumber.
            if (!XStringUtils.isEmpty(searchNumber) && !isEditSearch) {
                for (int i = 0; i < numberAdapter.getData().size(); i++) {
                    if (XStringUtils.isEquals(numberAdapter.getItem(i).getTokenId(), searchNumber) &&
                            !XStringUtils.isEquals(numberAdapter.getItem(i).getStatus(), "14")) {
                        numberAdapter.getItem(i).setSelect(true);
                    }
                }
                numberAdapter.notifyDataSetChanged();
                selectNumber = searchNumber;
                searchNumber = "";
            } else if (!XStringUtils.isEmpty(selectNumber) && !isEditSearch) {
                for (int i = 0; i < numberAdapter.getData().size(); i++) {
                    if (XStringUtils.isEquals(numberAdapter.getItem(i).getTokenId(), selectNumber) &&
                            !XStringUtils.isEquals(numberAdapter.getItem(i).getStatus(), "14")) {
                        numberAdapter.getItem(i).setSelect(true);
                    }
                }
                numberAdapter.notifyDataSetChanged();
            }
            // On the first page-1 load, the first item is picked unless its status is "14", in
            // which case the selection is cleared.
            if (numberAdapter.getData().size() > 0) {
                if (isFirst && pageNo == 1) {
                    if (XStringUtils.isEquals(numberAdapter.getData().get(0).getStatus(), "14")) {
                        selectNumber = "";
                        isEnabled(false);
                    } else {
                        numberAdapter.getData().get(0).setSelect(true);
                        numberAdapter.notifyDataSetChanged();
                        selectNumber = numberAdapter.getData().get(0).getTokenId();
                        isEnabled(true);
                    }
                }
                // The final button state always comes from selectNumber, whichever branch ran
                // above.
                isEnabled(!XStringUtils.isEmpty(selectNumber));
            }

        });
        // Runs as soon as the request is made, not when its result arrives.
        KeyboardUtils.hideSoftInput(et_number);
    }

    private void initAdapter() {
        numberAdapter = new CollectionResaleNumberAdapter();
        recyclerView.setAdapter(numberAdapter);
        // In each mode a tap toggles the matching number: a new token picks it, and the same token
        // again clears it. If the cleared search pick equals selectNumber, both are cleared.
        // Status "14" shows a toast and changes nothing.
        numberAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (isSearch) {
                if (!XStringUtils.isEquals(numberAdapter.getItem(position).getStatus(), "14")) {
                    if (!XStringUtils.isEquals(searchNumber, numberAdapter.getItem(position).getTokenId())) {
                        numberAdapter.getItem(position).setSelect(true);
                        searchNumber = XStringUtils.getStrEmpty(numberAdapter.getItem(position).getTokenId());
                    } else {
                        numberAdapter.getItem(position).setSelect(false);
                        if (XStringUtils.isEquals(searchNumber, selectNumber)) {
                            selectNumber = "";
                        }
                        searchNumber = "";
                    }
                } else {
                    XToastUtils.show("\u7f16\u53f7\u5bc4\u552e\u4e2d");
                    return;
                }
            } else {
                if (!XStringUtils.isEquals(numberAdapter.getItem(position).getStatus(), "14")) {
                    if (!XStringUtils.isEquals(selectNumber, numberAdapter.getItem(position).getTokenId())) {
                        numberAdapter.getItem(position).setSelect(true);
                        selectNumber = XStringUtils.getStrEmpty(numberAdapter.getItem(position).getTokenId());
                    } else {
                        numberAdapter.getItem(position).setSelect(false);
                        selectNumber = "";
                    }
                } else {
                    XToastUtils.show("\u7f16\u53f7\u5bc4\u552e\u4e2d");
                    return;
                }
            }
            numberAdapter.notifyItemChanged(position);
            // Keeps a single pick: every item whose token differs from the current number is
            // unselected, then the button look is set from that number.
            if (isSearch) {
                if (!XStringUtils.isEquals(numberAdapter.getItem(position).getStatus(), "14")) {
                    for (int i = 0; i < numberAdapter.getData().size(); i++) {
                        if (!XStringUtils.isEquals(searchNumber, numberAdapter.getItem(i).getTokenId())) {
                            numberAdapter.getItem(i).setSelect(false);
                        }
                    }
                    numberAdapter.notifyDataSetChanged();
                    isEnabled(!XStringUtils.isEmpty(searchNumber));
                }
            } else {
                if (!XStringUtils.isEquals(numberAdapter.getItem(position).getStatus(), "14")) {
                    for (int i = 0; i < numberAdapter.getData().size(); i++) {
                        if (!XStringUtils.isEquals(selectNumber, numberAdapter.getItem(i).getTokenId())) {
                            numberAdapter.getItem(i).setSelect(false);
                        }
                    }
                    numberAdapter.notifyDataSetChanged();
                    isEnabled(!XStringUtils.isEmpty(selectNumber));
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_collection_resale_number;
    }

    /**
     * Changes only the background and text colour; the button stays clickable, so onClick checks
     * for an empty number itself.
     */
    private void isEnabled(boolean isEnabled) {
        if (isEnabled) {
            tv_confirm.setBackgroundResource(com.dev.common.R.drawable.rectangle_solid_radius5_4);
            tv_confirm.setTextColor(AppGlobal.getApplication().getColor(com.dev.common.R.color.color_FFFFFF));
        } else {
            tv_confirm.setBackgroundResource(com.dev.common.R.drawable.rectangle_solid_radius5_3);
            tv_confirm.setTextColor(AppGlobal.getApplication().getColor(com.dev.common.R.color.color_B1BECA));
        }
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 63% of the screen height, e.g. 1260 px on a 2000 px screen, cast down
        // to an int.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .63f);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            KeyboardUtils.hideSoftInput(view);
            // Waits 200 ms after hiding the keyboard before dismissing.
            view.postDelayed(this::dismiss, 200);
        } else if (id == R.id.tv_confirm) {
            // Uses the search pick only in search mode and only when it is non-empty; otherwise it
            // uses selectNumber. The popup is not dismissed here.
            String number = isSearch && !XStringUtils.isEmpty(searchNumber) ? searchNumber : selectNumber;
            if (XStringUtils.isEmpty(number)) {
                XToastUtils.show("\u8bf7\u9009\u62e9\u85cf\u54c1\u7f16\u53f7");
                return;
            }
            KeyboardUtils.hideSoftInput(view);
            listener.onResult(number);
        }
    }

}
