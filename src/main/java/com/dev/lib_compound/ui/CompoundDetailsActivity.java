/*
 * Shows one compound recipe and lets the user run the compound. The "id" extra becomes compoundId,
 * which keys both the details request and the compound request on CompoundViewModel. Each details
 * response is bound to the layout and flattened by CompoundDataUtils into rows for a two-column
 * staggered grid. XCompoundUtils.isCompound then picks the button label from it. A compound
 * response opens a success popup whose callback tells the list screen to reload and then closes
 * this screen.
 */
package com.dev.lib_compound.ui;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.dev.common.IDataBindingListener;
import com.dev.common.base.BaseActivity;
import com.dev.common.library.decoration.GridSpaceItemDecoration;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.popup.CompMysteryBoxesSuccessPopup;
import com.dev.common.util.UserInfoUtils;
import com.dev.common.util.XRecyclerviewUtils;
import com.dev.common.util.XToastUtils;
import com.dev.lib_compound.BR;
import com.dev.lib_compound.R;
import com.dev.lib_compound.adapter.CompoundDetailsMultiAdapter;
import com.dev.lib_compound.databinding.ActivityCompoundDetailsBinding;
import com.dev.lib_compound.entity.CompoundDetailsMultiEntity;
import com.dev.lib_compound.utils.CompoundDataUtils;
import com.dev.lib_compound.utils.XCompoundUtils;
import com.dev.lib_compound.vm.CompoundViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.List;

@Route(path = "/lib_compound/CompoundDetailsActivity")
public class CompoundDetailsActivity extends BaseActivity<ActivityCompoundDetailsBinding, CompoundViewModel> implements IDataBindingListener {

    /**
     * compoundId is set once in initParam; the other four are overwritten from every details
     * response.
     */
    private String compoundId, title, imageUrl, destType, blindBoxId;
    private CompoundDetailsMultiAdapter collectionDetailMultiAdapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_compound_details;
    }

    /**
     * 初始化viewModel的id
     */
    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    @Override
    protected void initParam() {
        compoundId = getIntent().getStringExtra("id");
    }

    @Override
    protected void initData() {
        binding.setListener(this);
        //瀑布流
        XRecyclerviewUtils.setStaggeredGrid(binding.recyclerView, 2);
        // The 10dp spacing is converted to pixels before it reaches the decoration.
        binding.recyclerView.addItemDecoration(new GridSpaceItemDecoration(SizeUtils.dp2px(10f), true));
        initAdapter();
        getCompoundDetails();
        initRefresh();
    }

    private void initRefresh() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            getCompoundDetails();
            binding.refreshLayout.finishRefresh();
        });
    }

    private void getCompoundDetails() {
        viewModel.getCompoundDetails(compoundId);
    }

    private void initAdapter() {
        collectionDetailMultiAdapter = new CompoundDetailsMultiAdapter();
        binding.recyclerView.setAdapter(collectionDetailMultiAdapter);
    }

    @Override
    protected void initViewObservable() {
        // Runs on the first load and on every refresh; the whole row list is replaced, and the
        // button is made visible only after its label has been chosen.
        viewModel.getCompoundDetailsLiveData().observe(this, collectionDetailsBean -> {
            binding.setData(collectionDetailsBean);
            title = collectionDetailsBean.getTitle();
            imageUrl = collectionDetailsBean.getDestImageUrl();
            destType = XStringUtils.getStrEmpty(collectionDetailsBean.getDestType());
            blindBoxId = XStringUtils.getStrEmpty(collectionDetailsBean.getMysteryBoxId());
            List<CompoundDetailsMultiEntity> phgDatas = CompoundDataUtils.getCompoundDetails(collectionDetailsBean);
            collectionDetailMultiAdapter.setList(phgDatas);
            // A diff of "0" means the requirements are met, so the label reads "compound now"; any
            // other diff shows that the requirements are not yet met.
            if (XCompoundUtils.isCompound(collectionDetailsBean.getDiff())) {
                binding.tvCompound.setText("立即合成");
            } else {
                binding.tvCompound.setText("暂不满足合成要求");
            }
            binding.tvCompound.setVisibility(View.VISIBLE);
        });

        // Neither a back press nor an outside touch dismisses this popup and dragging is off, so
        // the callback passed last is what moves the user on after a successful compound.
        viewModel.getCompoundLiveData().observe(this, compoundSuccessBean -> new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .moveUpToKeyboard(false)
                .enableDrag(false)
                .asCustom(new CompMysteryBoxesSuccessPopup(this, "合成成功!",
                        XStringUtils.getStrEmpty(compoundSuccessBean.getTitle()),
                        XStringUtils.getStrEmpty(compoundSuccessBean.getFrontPage()),
                        XStringUtils.getStrEmpty(compoundSuccessBean.getTime()), () -> {
                    // Posting "compound_update" makes CompoundActivity reload its list before this
                    // screen finishes.
                    LiveEventBus.get("compound_update").post("compound_update");
                    finish();
                })).show());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.dev.common.R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_compound) {
            // The tap handler checks real-name status only, not the diff; unverified users get a
            // toast and are routed to the authentication screen instead of sending the request.
            if (UserInfoUtils.isRealName()) {
                viewModel.getCompound(compoundId);
            } else {
                XToastUtils.show("请先实名认证");
                ARouter.getInstance().build("/lib_mine/AuthenticationActivity").navigation(this);
            }
        }
    }
}
