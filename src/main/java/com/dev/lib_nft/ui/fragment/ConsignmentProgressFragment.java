/*
 * Lists consignments that are still in progress, paged the same way as the completed list and
 * filtered by the status, resale type and relateId given at creation. For items whose status is
 * "1", the user can cancel the consignment or change its price. A price change chains three
 * popups: ResalePopup takes the new price, PayPasswordPopup takes the password, and
 * XEncryptionUtils.encryptRSA2String converts that password before the request. After the request
 * the price popup is closed and a success popup shown. Cancelling and that success popup both post
 * "update_resale", which this fragment observes to reload from page 1.
 */
package com.dev.lib_nft.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dev.common.base.BaseFragment;
import com.dev.common.decoration.LTRBDecoration4;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.password.PayPasswordPopup;
import com.dev.common.popup.CustomPopup;
import com.dev.common.popup.ResalePopup;
import com.dev.common.popup.SuccessPopup;
import com.dev.common.util.LiveEventUtils;
import com.dev.common.util.XEncryptionUtils;
import com.dev.common.util.XPopupManageUtils;
import com.dev.lib_nft.BR;
import com.dev.lib_nft.R;
import com.dev.lib_nft.adapter.ConsignmentProgressAdapter;
import com.dev.lib_nft.databinding.FragmentConsignmentProgressBinding;
import com.dev.lib_nft.vm.NftViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.util.KeyboardUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * 寄售中
 */
public class ConsignmentProgressFragment extends BaseFragment<FragmentConsignmentProgressBinding, NftViewModel> {

    private ConsignmentProgressAdapter consignmentProgressAdapter;
    /**
     * Held as a field so the price request callback can hide its keyboard and dismiss it after the
     * change.
     */
    private ResalePopup resalePopup;
    private PayPasswordPopup payPasswordPopup;
    private String status;
    private int resaleType;
    private String relateId;
    /**
     * Last page that returned items. Pull-to-refresh and the "update_resale" event reset it to 1.
     */
    private int pageNo = 1;

    public static ConsignmentProgressFragment newInstance(String status, int resaleType, String relateId) {
        Bundle args = new Bundle();
        ConsignmentProgressFragment fragment = new ConsignmentProgressFragment();
        args.putString("status", status);
        args.putString("relateId", relateId);
        args.putInt("resaleType", resaleType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_consignment_progress;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    protected void initParam() {
        Bundle args = getArguments();
        if (args != null) {
            status = args.getString("status");
            relateId = args.getString("relateId");
            resaleType = args.getInt("resaleType");
        }
    }

    @Override
    protected void initData() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.addItemDecoration(new LTRBDecoration4(getActivity()));
        initAdapter();
        initRefresh();

    }

    private void initRefresh() {
        // When the fragment is detached, no refresh handlers are installed.
        if (getActivity() == null) {
            return;
        }
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity())
                .setDrawableSize(14));
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            getConsignmentList(1);
            refreshLayout.finishRefresh();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Requests the page after the last non-empty one. pageNo itself advances only inside
            // the response callback.
            getConsignmentList(pageNo + 1);
            refreshLayout.finishLoadMore();
        });
    }

    private void initAdapter() {
        consignmentProgressAdapter = new ConsignmentProgressAdapter();
        binding.recyclerView.setAdapter(consignmentProgressAdapter);
        consignmentProgressAdapter.addChildClickViewIds(R.id.tv_btn, R.id.tv_btn2);
        consignmentProgressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Both buttons act only on items whose status is "1". Taps on items with any other
            // status do nothing.
            if (XStringUtils.isEquals(consignmentProgressAdapter.getItem(position).getStatus(), "1")) {//状态 1待出售
                //取消寄售
                if (view.getId() == R.id.tv_btn) {
                    consignmentCancel(XStringUtils.getStrEmpty(consignmentProgressAdapter.getItem(position).getId()));
                    //修改价格
                } else if (view.getId() == R.id.tv_btn2) {
                    modifyPrice(XStringUtils.getStrEmpty(consignmentProgressAdapter.getItem(position).getId()),
                            XStringUtils.getStrEmpty(consignmentProgressAdapter.getItem(position).getCurPrice()));

                }
            }
        });
    }

    /**
     * Opens the price entry popup with the current price prefilled. Confirming it opens the
     * password popup, and a completed password goes to the three-argument overload with the same
     * id.
     */
    private void modifyPrice(final String id, String curPrice) {

        if (getActivity() == null) {
            return;
        }
        // Back does not dismiss this popup, and it opens the soft keyboard itself, which is why
        // the request callback hides the keyboard later.
        resalePopup = (ResalePopup) new XPopup.Builder(getActivity())
                .dismissOnBackPressed(false)
                .moveUpToKeyboard(false)//是否移动到软键盘上面，默认为true
                .enableDrag(true)
                .autoOpenSoftInput(true)
                .asCustom(new ResalePopup(getActivity(), curPrice, "修改价格", "确认修改", text -> {
                    //1.输入交易密码
                    payPasswordPopup = (PayPasswordPopup) new XPopup.Builder(getActivity())
                            .asCustom(new PayPasswordPopup(getActivity(), new PayPasswordPopup.OnPayPasswordClickListener() {
                                @Override
                                public void inputFinish(String password) {
                                    // The new price text and the converted password are sent
                                    // together with the consignment id captured from the outer
                                    // call.
                                    modifyPrice(id, text, XEncryptionUtils.encryptRSA2String(password));
                                }

                                @Override
                                public void forgetPwd() {
                                    // Forgetting the password opens the reset-pay-password popup
                                    // from XPopupManageUtils.
                                    XPopupManageUtils.getResetPayPopup(getActivity());
                                }
                            }));
                    // The password popup opens on top of the price popup, which stays open until
                    // the request callback dismisses it.
                    payPasswordPopup.show();
                }));
        resalePopup.show();
    }

    private void modifyPrice(String id, String text, String password) {
        // Any value the returned LiveData emits, null included, is handled as a successful change.
        viewModel.getConsignmentModifyPrice(id, text, password).observe(this, o -> {
            if (resalePopup != null) {
                // The keyboard is hidden before dismissing so it doesn't stay up after the popup
                // is gone.
                KeyboardUtils.hideSoftInput(resalePopup);
                resalePopup.dismiss();
            }
            success();
        });
    }

    private void consignmentCancel(String id) {
        if (getActivity() == null) {
            return;
        }
        // The cancel request starts only after the user confirms. Each emission of its result
        // posts "update_resale" instead of editing the adapter, so the list is rebuilt through the
        // observer in initViewObservable.
        new XPopup.Builder(getActivity())
                .asCustom(new CustomPopup(getActivity(), "是否确定取消寄售？",
                        getString(com.dev.common.R.string.cancel), getString(com.dev.common.R.string.confirm), () -> viewModel.getConsignmentCancel(id).observe(this, consignmentBeans -> LiveEventUtils.post("update_resale"))))
                .show();

    }

    @Override
    protected void initViewObservable() {
        // Clears the no-more-data state set by an empty later page, then reloads from page 1.
        // Without this reset, load-more would stay disabled after a cancel or a price change.
        LiveEventBus.get("update_resale", String.class).observe(this, s -> {
            pageNo = 1;
            binding.refreshLayout.setNoMoreData(false);
            getConsignmentList(1);
        });
    }

    @Override
    protected void onLoad() {
        // The first load uses pageNo, which is 1 until a later page has returned items.
        getConsignmentList(pageNo);
    }

    private void getConsignmentList(int page) {
        viewModel.getConsignmentList(page, status, resaleType, relateId).observe(this, consignmentBeans -> {
            // The empty-data layout is registered on any null or empty response, even when a later
            // page is empty.
            if (consignmentBeans == null || consignmentBeans.size() == 0) {
                consignmentProgressAdapter.setEmptyView(com.dev.common.R.layout.layout_empty_data);
            }

            // Page 1 replaces the list, even with a null or empty result. A later page appends and
            // advances pageNo only when it has items, and otherwise marks no more data.
            if (page == 1) {
                consignmentProgressAdapter.setList(consignmentBeans);
            } else {
                if (consignmentBeans != null && consignmentBeans.size() != 0) {
                    pageNo = page;
                    consignmentProgressAdapter.addData(consignmentBeans);
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

        });
    }

    private void success() {
        if (getActivity() == null) {
            return;
        }
        // The success popup can't be closed by an outside touch or by back. Its callback posts
        // "update_resale", which is what reloads the list with the new price.
        new XPopup.Builder(getActivity())
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .autoFocusEditText(false)
                .autoOpenSoftInput(false)
                .moveUpToKeyboard(false)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .asCustom(new SuccessPopup(getActivity(), "价格已更新！", "您的寄售藏品价格已更新，售出后可在【钱包】tab 查看您的寄售收入", 3, () -> LiveEventUtils.post("update_resale")))
                .show();
    }
}
