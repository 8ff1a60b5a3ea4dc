/*
 * Bottom popup that shows a collection's token numbers in a three-column grid and lets the user
 * pick one whose stockOut is "1". It reports that pick's tokenId to the listener on confirm. Every
 * load, whether the first, a search, clearing the text, a refresh or load-more, goes through
 * getCollectionNumber. That method asks the view model for one page, filtered by the current input
 * text, then replaces or appends the adapter data and re-marks the stored pick. The picks live in
 * two fields: selectNumber for the plain list and searchNumber for picks made while isSearch is
 * true. The confirm button's colours follow whichever pick is current.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.common.OnCollectionNumberResultListener;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.AppGlobal;
import com.dev.common.util.XRecyclerviewUtils;
import com.dev.common.util.XToastUtils;
import com.dev.lib_nft.NftDecoration;
import com.dev.lib_nft.R;
import com.dev.lib_nft.adapter.CollectionGiveNumberAdapter;
import com.dev.lib_nft.vm.NftViewModel;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPopupUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * <pre>
 *     desc   : collection Give Number
 * </pre>
 */
public class CollectionGiveNumberPopup extends BottomPopupView implements View.OnClickListener {
    /**
     * Each request returns a new observable result, which is observed with this popup as lifecycle
     * owner.
     */
    private NftViewModel viewModel;
    private EditText et_number;
    private CollectionGiveNumberAdapter collectionGiveNumberAdapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * This is the last page loaded. It starts at 1 and is reset to 1 by search, clearing and
     * refresh.
     */
    private int pageNo = 1;
    /**
     * tokenId of the pick in the plain list, or "" when nothing is picked.
     */
    private String selectNumber = "";
    /**
     * tokenId picked while search results are shown, or "". The next load that is not a key search
     * moves it into selectNumber.
     */
    private String searchNumber = "";
    /**
     * Set to true by an Enter search with text and to false when the field is emptied. It decides
     * which pick field item clicks update and is passed on by load-more.
     */
    private boolean isSearch;
    private TextView tv_confirm;
    private String collectionId;
    private OnCollectionNumberResultListener listener;

    /**
     * This form leaves viewModel, collectionId and listener null. The four-argument form supplies
     * what the first load in onCreate and the confirm button use.
     */
    public CollectionGiveNumberPopup(@NonNull Context context) {
        super(context);
    }

    public CollectionGiveNumberPopup(@NonNull Context context, String collectionId, NftViewModel viewModel, OnCollectionNumberResultListener listener) {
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

        // Acts only on the key-up of Enter, so one press searches once. A search resets to page 1,
        // re-enables load-more, and passes isKeySearch true so stored picks are not re-marked in
        // the results.
        et_number.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {  //回车键
                if (XStringUtils.isEmpty(et_number.getText().toString())) {
                    XToastUtils.show("请输入藏品编号搜索");
                } else {
                    pageNo = 1;
                    refreshLayout.setNoMoreData(false);
                    isSearch = true;
                    KeyboardUtils.hideSoftInput(v);
                    getCollectionNumber(pageNo, false, true);
                }
                return true;
            } else {
                return false;
            }
        });

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.addItemDecoration(new NftDecoration(getContext()));
        XRecyclerviewUtils.setNoFlicker(recyclerView);
        // The adapter must exist before the first load, because the response handler writes
        // straight into it.
        initAdapter();
        // The first load passes selectFirst true, so the first item becomes the pick when it is in
        // stock.
        getCollectionNumber(pageNo, true, false);
        initRefresh();
        // Emptying the field leaves search mode and reloads page 1 unfiltered with isKeySearch
        // false. Any stored pick is then re-marked in the full list.
        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //监听到输入框没有内容后，就自动去请求全部的交易节点列表的接口
                if (TextUtils.isEmpty(s)) {
                    pageNo = 1;
                    refreshLayout.setNoMoreData(false);
                    isSearch = false;
                    KeyboardUtils.hideSoftInput(et_number);
                    getCollectionNumber(pageNo, false, false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initRefresh() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setDrawableSize(14));
        // Load-more is off while the grid does not fill the view, so a short first page triggers
        // no extra request.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Refresh resets to page 1, while load-more advances pageNo once its page arrives. Both
        // stop their indicator at once, not when data returns.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            pageNo = 1;
            getCollectionNumber(1, false, false);
            refreshLayout1.finishRefresh();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> {
            // Passes isSearch through, so paging inside search results does not re-apply stored
            // picks.
            getCollectionNumber(pageNo + 1, false, isSearch);
            refreshLayout12.finishLoadMore();
        });
    }

    /**
     * The pageNo parameter shadows the field. The field only advances when a later page actually
     * returns items. For example, if the field is 2 and load-more asks for 3: an empty reply
     * leaves it at 2 and shows "no more data", while a non-empty reply sets it to 3 and appends
     * the items.
     */
    private void getCollectionNumber(int pageNo, boolean selectFirst, boolean isKeySearch) {
        // The current input text is always sent, so refresh and load-more keep any search filter
        // that is still typed in.
        viewModel.getCollectionNumber(pageNo, collectionId, et_number.getText().toString()).observe(this, list -> {
            if (pageNo == 1) {
                collectionGiveNumberAdapter.setList(list);
            } else {
                if (list == null || list.size() == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    this.pageNo = pageNo;
                    collectionGiveNumberAdapter.addData(list);
                }
            }

            // A pending search pick takes precedence. Every in-stock item with that tokenId is
            // marked, then the pick becomes selectNumber and searchNumber is cleared. For example,
            // pick "12" in a search, clear the field, and the full list loads with 12 marked and
            // selectNumber "12".
            if (!XStringUtils.isEmpty(searchNumber) && !isKeySearch) {
                for (int i = 0; i < collectionGiveNumberAdapter.getData().size(); i++) {
                    if (XStringUtils.isEquals(collectionGiveNumberAdapter.getItem(i).getTokenId(), searchNumber)
                            && XStringUtils.isEquals(collectionGiveNumberAdapter.getItem(i).getStockOut(), "1")) {
                        collectionGiveNumberAdapter.getItem(i).setSelect(true);
                    }
                }
                collectionGiveNumberAdapter.notifyDataSetChanged();
                selectNumber = searchNumber;
                searchNumber = "";
            } else if (!XStringUtils.isEmpty(selectNumber) && !isKeySearch) {
                for (int i = 0; i < collectionGiveNumberAdapter.getData().size(); i++) {
                    if (XStringUtils.isEquals(collectionGiveNumberAdapter.getItem(i).getTokenId(), selectNumber)
                            && XStringUtils.isEquals(collectionGiveNumberAdapter.getItem(i).getStockOut(), "1")) {
                        collectionGiveNumberAdapter.getItem(i).setSelect(true);
                    }
                }
                collectionGiveNumberAdapter.notifyDataSetChanged();
            }

            // With no data at all, the button state is left as it was.
            if (collectionGiveNumberAdapter.getData().size() > 0) {
                // Only the initial load gets here. An out-of-stock first item clears the pick and
                // greys the button.
                if (selectFirst && pageNo == 1) {
                    if (XStringUtils.isEquals(collectionGiveNumberAdapter.getData().get(0).getStockOut(), "1")) {
                        collectionGiveNumberAdapter.getData().get(0).setSelect(true);
                        collectionGiveNumberAdapter.notifyDataSetChanged();
                        selectNumber = collectionGiveNumberAdapter.getData().get(0).getTokenId();
                        isEnabled(true);
                    } else {
                        selectNumber = "";
                        isEnabled(false);
                    }
                }
                // The final button state follows selectNumber, not searchNumber.
                isEnabled(!XStringUtils.isEmpty(selectNumber));
            }

        });

        // Runs as soon as the request is made, before any data arrives.
        KeyboardUtils.hideSoftInput(et_number);
    }

    private void initAdapter() {
        collectionGiveNumberAdapter = new CollectionGiveNumberAdapter();
        recyclerView.setAdapter(collectionGiveNumberAdapter);
        // Both modes use the same toggle on different fields. An in-stock item that is not the
        // current pick becomes the pick, and tapping the current pick clears it. Out-of-stock taps
        // only toast the item's remark. In search mode, clearing the search pick also clears
        // selectNumber when the two hold the same tokenId.
        collectionGiveNumberAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (isSearch) {
                if (XStringUtils.isEquals(collectionGiveNumberAdapter.getItem(position).getStockOut(), "1")) {
                    if (!XStringUtils.isEquals(searchNumber, collectionGiveNumberAdapter.getItem(position).getTokenId())) {
                        collectionGiveNumberAdapter.getItem(position).setSelect(true);
                        searchNumber = XStringUtils.getStrEmpty(collectionGiveNumberAdapter.getItem(position).getTokenId());
                    } else {
                        collectionGiveNumberAdapter.getItem(position).setSelect(false);
                        if (XStringUtils.isEquals(searchNumber, selectNumber)) {
                            selectNumber = "";
                        }
                        searchNumber = "";
                    }
                } else {
                    XToastUtils.show(XStringUtils.getStrEmpty(collectionGiveNumberAdapter.getItem(position).getRemark()));
                }
            } else {
                if (XStringUtils.isEquals(collectionGiveNumberAdapter.getItem(position).getStockOut(), "1")) {
                    if (!XStringUtils.isEquals(selectNumber, collectionGiveNumberAdapter.getItem(position).getTokenId())) {
                        collectionGiveNumberAdapter.getItem(position).setSelect(true);
                        selectNumber = XStringUtils.getStrEmpty(collectionGiveNumberAdapter.getItem(position).getTokenId());
                    } else {
                        collectionGiveNumberAdapter.getItem(position).setSelect(false);
                        selectNumber = "";
                    }
                } else {
                    XToastUtils.show(XStringUtils.getStrEmpty(collectionGiveNumberAdapter.getItem(position).getRemark()));
                }
            }

            collectionGiveNumberAdapter.notifyItemChanged(position);

            // The second pass unmarks every item whose tokenId differs from the current pick, so
            // only that tokenId stays marked, then the button follows the pick. For example, with
            // selectNumber "5", tapping in-stock "7" sets it to "7", unmarks 5 and enables the
            // button. Tapping "7" again sets it to "" and greys the button. Out-of-stock taps skip
            // this pass.
            if (isSearch) {
                if (XStringUtils.isEquals(collectionGiveNumberAdapter.getItem(position).getStockOut(), "1")) {
                    for (int i = 0; i < collectionGiveNumberAdapter.getData().size(); i++) {
                        if (!XStringUtils.isEquals(searchNumber, collectionGiveNumberAdapter.getItem(i).getTokenId())) {
                            collectionGiveNumberAdapter.getItem(i).setSelect(false);
                        }
                    }
                    collectionGiveNumberAdapter.notifyDataSetChanged();
                    isEnabled(!XStringUtils.isEmpty(searchNumber));
                }
            } else {
                if (XStringUtils.isEquals(collectionGiveNumberAdapter.getItem(position).getStockOut(), "1")) {
                    for (int i = 0; i < collectionGiveNumberAdapter.getData().size(); i++) {
                        if (!XStringUtils.isEquals(selectNumber, collectionGiveNumberAdapter.getItem(i).getTokenId())) {
                            collectionGiveNumberAdapter.getItem(i).setSelect(false);
                        }
                    }
                    collectionGiveNumberAdapter.notifyDataSetChanged();
                    isEnabled(!XStringUtils.isEmpty(selectNumber));
                }

            }
        });
    }


    @Override
    protected int getMaxHeight() {
        // The popup is capped at 63% of the screen height.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .63f);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_collection_give_number;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            KeyboardUtils.hideSoftInput(v);
            // Dismissal waits 200 ms after hiding the keyboard.
            v.postDelayed(this::dismiss, 200);
        } else if (id == R.id.tv_confirm) {
            // Confirm reports the pending search pick, else selectNumber, and leaves the popup open.
            String number = !XStringUtils.isEmpty(searchNumber) ? searchNumber : selectNumber;
            if (XStringUtils.isEmpty(number)) {
                XToastUtils.show("请选择藏品编号");
                return;
            }
            listener.onResult(number);
        }
    }

    /**
     * Only changes the button's background and text colour. Clicks still work, so onClick checks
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
}
