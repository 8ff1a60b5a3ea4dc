/*
 * A bottom popup in which the user picks token numbers of one collection from a paged grid, sees
 * the picks in a second grid, and turns them into an order. The selectNumbers list is the shared
 * record of picks: clicks in either grid update it, and every page load re-marks matching grid
 * items from it by tokenId. pageNo tracks the last page that actually loaded, and refresh, search
 * and load-more all go through getCollectionNumber. On confirm, the view model creates the order;
 * once the popup has closed, the listener receives the order id and amount.
 */
package com.dev.lib_home.popup;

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

import com.dev.common.OnPayResultListener;
import com.dev.common.entity.CollectionNumberBean;
import com.dev.common.library.utils.XNumberUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.XRecyclerviewUtils;
import com.dev.common.util.XToastUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_home.R;
import com.dev.lib_home.adapter.AllNumbersAdapter;
import com.dev.lib_home.adapter.SelectNumbersAdapter;
import com.dev.lib_home.util.HomeDecoration;
import com.dev.lib_home.vm.HomeViewModel;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPopupUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectNumberPopup extends BottomPopupView implements View.OnClickListener {

    private String collectionId;//作品id
    /**
     * Kept as text and passed to XNumberUtils.isCompareSize2 together with the selected count; it
     * limits picks only when couponIds is empty.
     */
    private String purchaseCount;//单次最多购买几个
    private String couponIds;//优惠券id
    private OnPayResultListener listener;
    private HomeViewModel viewModel;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RecyclerView rvSelected;
    private EditText et_number;
    private TextView tv_confirm;

    /**
     * Moves forward only when a later page returns items, and is reset to 1 by refresh and by
     * searches.
     */
    private int pageNo=1;//分页索引
    private AllNumbersAdapter allNumbersAdapter;//全部数据
    private SelectNumbersAdapter selectNumbersAdapter;//已选编号
    /**
     * Survives reloads of the full grid, unlike the select flags on its beans, which are restored
     * from this list after each load.
     */
    private final List<CollectionNumberBean> selectNumbers = new ArrayList<>();//选中的编号
    public SelectNumberPopup(Context context) {
        super(context);
    }
    public SelectNumberPopup(Context context,String collectionId,String purchaseCount,
                             String couponIds,HomeViewModel viewModel,OnPayResultListener listener) {
        super(context);
        this.collectionId=collectionId;
        this.purchaseCount=purchaseCount;
        this.couponIds=couponIds;
        this.viewModel=viewModel;
        this.listener=listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        refreshLayout=findViewById(R.id.refreshLayout);
        recyclerView=findViewById(R.id.recyclerView);
        rvSelected=findViewById(R.id.rv_selected);
        et_number=findViewById(R.id.et_number);
        ImageView ivClose = findViewById(R.id.iv_close);
        tv_confirm=findViewById(R.id.tv_confirm);
        ivClose.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        rvSelected.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvSelected.addItemDecoration(new HomeDecoration(getContext()));
        XRecyclerviewUtils.setNoFlicker(rvSelected);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.addItemDecoration(new HomeDecoration(getContext()));
        XRecyclerviewUtils.setNoFlicker(recyclerView);
        // initAdapter must run before the first load, because the load callback writes to both
        // adapters; isFirst=true lets the first page preselect its first number.
        initAdapter();
        getCollectionNumber(pageNo,true);
        initRefresh();
        et_number.setOnKeyListener((v, keyCode, event) -> {
            // Enter is handled on key up only: it either warns about empty input or searches from
            // page 1 using the box text. It returns true so the event is consumed, and any other
            // key falls through as false.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                if (XStringUtils.isEmpty(et_number.getText().toString())) {
                    XToastUtils.show(getContext().getString(com.dev.common.R.string.input_collection_number));
                }else {
                    pageNo=1;
                    KeyboardUtils.hideSoftInput(et_number);//收起键盘
                    getCollectionNumber(pageNo,false);
                }
                return true;
            }
            return false;

        });
        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box reloads page 1 with no filter; this check runs on every edit
                // but acts only once the text becomes empty.
                if (TextUtils.isEmpty(s)) {
                    pageNo=1;
                    KeyboardUtils.hideSoftInput(et_number);//收起键盘
                    getCollectionNumber(pageNo,false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 适配器
     */
    private void initAdapter(){
        allNumbersAdapter=new AllNumbersAdapter();
        recyclerView.setAdapter(allNumbersAdapter);
        allNumbersAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Matching is by tokenId, not object identity, so a bean from a reloaded page still
            // matches a pick stored earlier; a match means this click deselects.
            if (selectNumbers.stream().anyMatch(e->XStringUtils.isEquals(e.getTokenId(),
                    allNumbersAdapter.getData().get(position).getTokenId()))){
                allNumbersAdapter.getItem(position).setSelect(false);
                allNumbersAdapter.notifyItemChanged(position);
                allNumbersAdapter.notifyDataSetChanged();
                // Removes every stored entry with this tokenId, not just the first.
                for (Iterator<CollectionNumberBean> iterator = selectNumbers.iterator(); iterator.hasNext(); ) {
                    CollectionNumberBean result = iterator.next();
                    if (result.getTokenId().equals(allNumbersAdapter.getItem(position).getTokenId())) {
                        iterator.remove();   // 移除当前对象
                    }
                }
                selectNumbersAdapter.setList(selectNumbers);
            }else {
                // Only numbers whose isSell is "0" can be picked; any other value shows the sold
                // toast with the tokenId and leaves the selection unchanged.
                if (!XStringUtils.isEquals(allNumbersAdapter.getItem(position).getIsSell(),"0")) {
                    XToastUtils.show(String.format(getContext().getString(com.dev.common.R.string.works_number_sold),
                            allNumbersAdapter.getItem(position).getTokenId()));
                    return;
                }
                if (XStringUtils.isEmpty(couponIds)){
                    // Checks the current count before the add, so with purchaseCount "3" and three
                    // picks already made, whether a fourth is refused depends on isCompareSize2
                    // for ("3", "3").
                    if (XNumberUtils.isCompareSize2(String.valueOf(selectNumbersAdapter.getData().size()), purchaseCount)) {
                        XToastUtils.show(String.format(getContext().getString(com.dev.common.R.string.only_buy_most), purchaseCount));
                        return;
                    }
                }
                allNumbersAdapter.getItem(position).setSelect(true);
                selectNumbers.add(allNumbersAdapter.getItem(position));
                selectNumbersAdapter.setList(selectNumbers);
                allNumbersAdapter.notifyItemChanged(position);
                allNumbersAdapter.notifyDataSetChanged();
            }
            // The confirm button is restyled after every toggle to show the count, or its plain
            // disabled look when the count drops to zero.
            if (selectNumbersAdapter.getData().size()>0) isConfirm(true,selectNumbersAdapter.getData().size());
            else isConfirm(false,0);
        });
        selectNumbersAdapter=new SelectNumbersAdapter();
        rvSelected.setAdapter(selectNumbersAdapter);
        selectNumbersAdapter.addChildClickViewIds(R.id.v_delete);
        selectNumbersAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // 去掉第一个列表时对应第二个列表也去掉
            for(CollectionNumberBean data: allNumbersAdapter.getData()) {
                if(data.getTokenId().equals(selectNumbersAdapter.getItem(position).getTokenId())){
                    data.setSelect(false);
                    allNumbersAdapter.notifyDataSetChanged();
                }
            }
            for (Iterator<CollectionNumberBean> iterator = selectNumbers.iterator(); iterator.hasNext(); ) {
                CollectionNumberBean result = iterator.next();
                if (result.getTokenId().equals(selectNumbersAdapter.getItem(position).getTokenId())) {
                    iterator.remove();   // 移除当前对象
                }
            }
            // Removal from the adapter comes last, because the loops above read getItem(position)
            // and would compare against the wrong row once it was gone.
            selectNumbersAdapter.getData().remove(position);
            selectNumbersAdapter.notifyItemRemoved(position);
            selectNumbersAdapter.notifyItemRangeChanged(position,selectNumbersAdapter.getData().size());
            if (selectNumbersAdapter.getData().size()>0) isConfirm(true,selectNumbersAdapter.getData().size());
            else isConfirm(false,0);
        });
    }

    /**
     * 获取藏品编号列表
     * @param page 页码
     * @param isFirst 首次加载时默认选中第一个编号
     */
    private void getCollectionNumber(int page, boolean isFirst) {
        // Requests 50 numbers per page for this collection, filtered by the search text, with
        // getStrEmpty applied to it. Each call registers its own observer.
        viewModel.getCollectionNumber(page,50,collectionId,"0",
                XStringUtils.getStrEmpty(et_number.getText().toString())).observe(this, collectionNumberBeans -> {
                    // 第一页
            if (page==1){
                allNumbersAdapter.setList(collectionNumberBeans);
                refreshLayout.setNoMoreData(false);
            }else {
                if (collectionNumberBeans!=null&&collectionNumberBeans.size()>0){
                    pageNo=page;
                    allNumbersAdapter.addData(collectionNumberBeans);
                }else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
            // Every stored pick is re-flagged in the grid by tokenId; this is a nested loop of
            // picks times loaded items.
            if (selectNumbers.size()>0){
                for (int i1=0;i1<selectNumbers.size();i1++){
                    for (int i2=0;i2<allNumbersAdapter.getData().size();i2++){
                        if (selectNumbers.get(i1).getTokenId().equals(allNumbersAdapter.getItem(i2).getTokenId())){
                            allNumbersAdapter.getItem(i2).setSelect(true);
                        }
                    }
                }
                allNumbersAdapter.notifyDataSetChanged();
            }else if (isFirst&&page==1&&allNumbersAdapter.getData().size()>0){
                allNumbersAdapter.getData().get(0).setSelect(true);
                allNumbersAdapter.notifyDataSetChanged();
                selectNumbers.add(allNumbersAdapter.getData().get(0));
                selectNumbersAdapter.setList(selectNumbers);
                selectNumbersAdapter.notifyDataSetChanged();
                isConfirm(true,selectNumbersAdapter.getData().size());
            }
            KeyboardUtils.hideSoftInput(et_number);//收起键盘
        });
    }

    private void initRefresh(){
        //刷新头部和加载底部样式
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setDrawableSize(14));
        //内容不满一页时不加载更多
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Reloads from page 1 and releases the header at once, without waiting for the data.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo=1;
            getCollectionNumber(pageNo,false);
            refreshLayout.finishRefresh();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // pageNo moves forward only when the page arrives. The footer is released at once, not
            // on arrival.
            getCollectionNumber(pageNo+1,false);
            refreshLayout.finishLoadMore();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_select_number;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Hides the keyboard and then dismisses after 200 ms, giving the keyboard time to close
        // first.
        if (id==R.id.iv_close){
            KeyboardUtils.hideSoftInput(v);
            v.postDelayed(this::dismiss, 200);
        }else if (id==R.id.tv_confirm){
            // The count is checked here rather than by disabling the button, which isConfirm only
            // restyles.
            if (selectNumbersAdapter.getData().size()>0){
                // XUtils.getCollectionNumbers builds the numbers argument from the selected items;
                // an empty string goes as the third argument, and couponIds is passed as given.
                // The listener runs only after dismissWith finishes closing the popup, receiving
                // the order id and amount through getStrEmpty.
                viewModel.getCreateOrder(collectionId, XUtils.getCollectionNumbers(selectNumbersAdapter.getData())
                        ,"",couponIds).observe(this, createOrderBean ->
                        dismissWith(() -> listener.onResult(XStringUtils.getStrEmpty(createOrderBean.getOrderId()),
                                XStringUtils.getStrEmpty(createOrderBean.getAmount()))));
            }else {
                XToastUtils.show("请选择藏品编号");
            }
        }
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 80% of the screen height, for example 1600 px on a 2000 px screen.
        return (int) (XPopupUtils.getScreenHeight(getContext())*0.8f);
    }

    /**
     * 是否能点击
     * @param flag 是否有选中的编号
     * @param num 选中的数量
     */
    private void isConfirm(boolean flag,int num){
        // Changes only the background, text color and label, with the count filled in when flag is
        // true; the click listener stays attached in both states.
        if (!flag){
            tv_confirm.setBackgroundResource(com.dev.common.R.drawable.rectangle_solid_radius5_3);
            tv_confirm.setTextColor(getContext().getColor(com.dev.common.R.color.color_B1BECA));
            tv_confirm.setText(getContext().getString(com.dev.common.R.string.confirm));
        }else {
            tv_confirm.setBackgroundResource(com.dev.common.R.drawable.rectangle_solid_radius5_10);
            tv_confirm.setTextColor(getContext().getColor(com.dev.common.R.color.color_FFFFFF));
            tv_confirm.setText(String.format(getContext().getString(com.dev.common.R.string.confirm_number),String.valueOf(num)));
        }
    }
}
