/*
 * Shows a right-side drawer in which the user drills down through a tree of labels and applies the
 * chosen one as a list filter. The labels for the given type arrive as a flat list from the view
 * model, and getMenusData links them into a tree by parent id. It then shows a synthetic top row
 * plus a row for the first root. Each tap reported by FilterAdapter trims the rows below the
 * tapped one, records the pick in dataBeanMap keyed by level, and appends a row for the pick's
 * children. Confirm turns the deepest recorded pick into an MLabelEntity posted on the
 * REFRESH_LIST_DATA bus, while cancel rebuilds the starting tree from a saved copy of the data.
 */
package com.dev.module_market.popup;

import android.content.Context;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.common.bean.TreeMapDataBean;
import com.dev.common.decoration.LTRBDecoration6;
import com.dev.common.entity.MLabelEntity;
import com.dev.module_market.R;
import com.dev.module_market.adapter.FilterAdapter;
import com.dev.module_market.vm.MarketViewModel;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 3级标签
 */
public class DrawRightPop extends DrawerPopupView implements FilterAdapter.OnClickItem, View.OnClickListener {

    private MLabelEntity reqE = new MLabelEntity();

    private RecyclerView recyclerView;

    private FilterAdapter adapter;

    /**
     * Current pick per tree level, keyed by the node's level. onClick(int, ...) writes it,
     * deleteLevel prunes it, and confirm reads keys 0 to 2.
     */
    private Map<Integer, TreeMapDataBean> dataBeanMap = new ArrayMap<>();

    private MarketViewModel viewModel;

    /**
     * Passed to listFilters to choose which labels load, and on confirm it picks the arts types
     * sent with the label.
     */
    private int type;

    private TextView tvOk;

    /**
     * Copy of the last loaded flat list, kept for cancel because getMenusData removes entries from
     * whatever list it is given.
     */
    private List<TreeMapDataBean> allData = new ArrayList<>();

    private TextView tvCancel;

    public DrawRightPop(Context context) {
        super(context);
    }

    public DrawRightPop(Context context, MarketViewModel viewModel, int type) {
        super(context);
        this.viewModel = viewModel;
        this.type = type;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_multi_type_filter2;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView ivClose = findViewById(R.id.iv_close);
        recyclerView = findViewById(R.id.recycler);
        tvOk = findViewById(R.id.tv_ok);
        tvCancel = findViewById(R.id.tv_cancel);

        tvOk.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        initAdapter();
        getLabelData();
    }

    private void initAdapter() {
        adapter = new FilterAdapter(this);
        recyclerView.addItemDecoration(new LTRBDecoration6(getContext()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }


    private void getLabelData() {
        // Every emission replaces allData and rebuilds the rows, so a later emission discards the
        // earlier tree and any picks shown on it.
        viewModel.listFilters(type).observe(this, it -> {

            allData.clear();
            // The copy has to be taken before getMenusData runs, since that call empties the
            // emitted list as it attaches nodes.
            for (TreeMapDataBean datum : it) {
                allData.add(datum);
            }

            getMenusData(it);
        });
    }

    /**
     * Builds the tree in place and consumes its argument. Roots and every node reachable from them
     * are removed from the list, and nodes whose parent is never found are left behind and not
     * shown. For example, A(id 1, parent 0), B(id 2, parent 1) and C(id 3, parent 2) become the
     * root A with A.children = [B] and B.children = [C].
     */
    public void getMenusData(List<TreeMapDataBean> treeMapDataBeans) {
        List<TreeMapDataBean> list = Lists.newArrayList();
        Iterator<TreeMapDataBean> it = treeMapDataBeans.iterator();
        while (it.hasNext()) {
            TreeMapDataBean ite = it.next();
            // Roots are the entries whose parent id is "0". getParentId must be non-null here
            // because it is dereferenced directly.
            if (ite.getParentId().equalsIgnoreCase("0")) {
                list.add(ite);
                it.remove();
            }
        }

        for (int i = 0; i < list.size(); i++) {
            TreeMapDataBean treeMapDataBean = list.get(i);
            // Passing the already-shrunk list means getChild only searches nodes that are not yet
            // attached.
            List<TreeMapDataBean> child = getChild(treeMapDataBean.getId(), treeMapDataBeans);
            list.get(i).setChildren(child);
        }


        // The synthetic node with id "-1" and name "类型" wraps all the roots. It becomes the single
        // top row of the adapter.
        List<TreeMapDataBean> children = new ArrayList<>();
        TreeMapDataBean bean = new TreeMapDataBean();
        bean.setId("-1");
        bean.setChildren(list);
        bean.setName("类型");
        bean.setChildName("类型");
        bean.setParentId("-1");

        children.add(bean);
        adapter.setList(children);

        List<TreeMapDataBean> childrenB = bean.getChildren();

        dataBeanMap.clear();
        // With at least one root, the first root is preselected by storing it under its level and
        // appending it as the second row. With no roots, only the top row is shown and no pick is
        // recorded.
        if (childrenB != null && childrenB.size() > 0) {
            dataBeanMap.put(childrenB.get(0).getLevel(), childrenB.get(0));
            adapter.addData(childrenB.get(0));
        }
    }

    /**
     * Depth-first: direct children of id are pulled out of rootMenu before recursing into each of
     * them. Because each match is removed, a node is attached at most once, and later searches get
     * shorter.
     */
    private List<TreeMapDataBean> getChild(String id, List<TreeMapDataBean> rootMenu) {
        // 子菜单
        List<TreeMapDataBean> childList = Lists.newArrayList();
        Iterator<TreeMapDataBean> menuIterator = rootMenu.iterator();
        while (menuIterator.hasNext()) {
            TreeMapDataBean menu = menuIterator.next();
            if (id.equals(menu.getParentId())) {
                childList.add(menu);
                menuIterator.remove();
            }
        }
        // 递归
        for (TreeMapDataBean menu : childList) {
            menu.setChildren(getChild(menu.getId(), rootMenu));
        }
        return childList;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == tvOk.getId()) {
            MLabelEntity m = new MLabelEntity();
            m.setType(type);
            // Type 2 sends arts types "1" and "2", and type 3 sends "3". For any other type, only
            // the type is set.
            if (type == 2) {
                m.setArtsTypes(Arrays.asList("1", "2"));
                // The checks run from level 0 upward and each one replaces the label list, so the
                // deepest recorded level among 0 to 2 wins. For example, picks at levels 0 and 1
                // send only the level-1 id.
                if (dataBeanMap.containsKey(0)) {
                    m.setArtsLabels(Arrays.asList(dataBeanMap.get(0).getId()));
                }
                if (dataBeanMap.containsKey(1)) {
                    m.setArtsLabels(Arrays.asList(dataBeanMap.get(1).getId()));
                }
                if (dataBeanMap.containsKey(2)) {
                    m.setArtsLabels(Arrays.asList(dataBeanMap.get(2).getId()));
                }
            } else if (type == 3) {
                m.setArtsTypes(Arrays.asList("3"));
                if (dataBeanMap.containsKey(0)) {
                    m.setArtsLabels(Arrays.asList(dataBeanMap.get(0).getId()));
                }
                if (dataBeanMap.containsKey(1)) {
                    m.setArtsLabels(Arrays.asList(dataBeanMap.get(1).getId()));
                }
                if (dataBeanMap.containsKey(2)) {
                    m.setArtsLabels(Arrays.asList(dataBeanMap.get(2).getId()));
                }
            }

            Log.i("onClick", "onClick: " + new Gson().toJson(dataBeanMap));

            // The entity is posted before dismissing, and the result leaves this popup only
            // through the bus.
            LiveEventBus.get("REFRESH_LIST_DATA", MLabelEntity.class)
                    .post(m);
            dismiss();
        } else if (id == tvCancel.getId()) {
            // Cancel restores the initial state without closing. It rebuilds from a fresh copy
            // because getMenusData consumes its input. The adapter's index and chosen options are
            // reset first.
            if (allData != null && allData.size() > 0) {
                List<TreeMapDataBean> daDataBeans = new ArrayList<>();
                for (TreeMapDataBean allDatum : allData) {
                    daDataBeans.add(allDatum);
                }

                // The adapter's selection state is cleared before the rows are emptied and
                // rebuilt, so no old highlight carries over to the fresh rows.
                adapter.index = -1;
                adapter.selectedIndex.clear();
                adapter.setList(null);
                getMenusData(daDataBeans);
            }
        }
    }

    private List<String> getIds(List<TreeMapDataBean> treeMapDataBeans) {
        List<String> list = new ArrayList<>();
        for (TreeMapDataBean dataBean : treeMapDataBeans) {
            list.add(dataBean.getId());
        }
        return list;
    }

    @Override
    protected int getMaxWidth() {
        // Both the maximum and the actual width are the screen width minus 100 px. A 1080 px
        // screen gives 980 px.
        return XPopupUtils.getScreenWidth(getContext()) - 100;
    }

    @Override
    protected int getPopupWidth() {
        return XPopupUtils.getScreenWidth(getContext()) - 100;
    }

    /**
     * Keeps rows 0 through index and removes the later ones from the end. With 4 rows and index 1,
     * rows 3 and 2 are removed.
     */
    private void deleteData(int index) {
        for (int i = adapter.getItemCount() - 1; i > index; i--) {
            adapter.removeAt(i);
        }
    }

    /**
     * Drops every recorded pick whose level key is greater than the given value, and keeps that
     * level and those above it.
     */
    private void deleteLevel(int level) {
        Iterator<Integer> keys = dataBeanMap.keySet().iterator();
        while (keys.hasNext()) {
            if (keys.next() > level) {
                keys.remove();
            }
        }
    }

    @Override
    public void onClick(int parentPosition, int level, TreeMapDataBean parentData, TreeMapDataBean data) {
        List<TreeMapDataBean> children = data.getChildren();
        deleteData(parentPosition);
        dataBeanMap.put(data.getLevel(), data);

        deleteLevel(parentPosition);

        // A row is appended only when the picked node has children, so a leaf ends the drill-down
        // with no extra row.
        if (children != null && children.size() > 0) {
            adapter.addData(data);
        }
    }

    @Override
    public void onInit(TreeMapDataBean data) {
        List<TreeMapDataBean> children = data.getChildren();
        deleteData(0);

        if (children != null && children.size() > 0) {
            adapter.addData(data);
        }
    }
}
