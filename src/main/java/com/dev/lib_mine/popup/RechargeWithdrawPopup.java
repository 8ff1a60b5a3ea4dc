/*
 * Bottom-sheet list for picking one payment type from the given PaymentBean list, under a title
 * set by the caller. onCreate shows the list with the first entry pre-selected, and item taps move
 * the single selection. Confirm dismisses the sheet and then reports the chosen title and type to
 * OnRechargeListener.
 */
package com.dev.lib_mine.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.common.decoration.TopDecoration;
import com.dev.common.entity.PaymentBean;
import com.dev.lib_mine.R;
import com.dev.lib_mine.adapter.RechargeWithdrawAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

/**
 * 文件名：RechargeWithdrawPopup
 * 描述：充值提现弹窗
 */
@SuppressLint("ViewConstructor")
public class RechargeWithdrawPopup extends BottomPopupView implements View.OnClickListener {
    /**
     * payType and payTitle track the current choice that confirm reports; they stay null when the
     * list is null or empty.
     */
    private String title, payType, payTitle;
    /**
     * Index of the row currently marked selected; it starts at 0 to match the pre-selection in
     * onCreate.
     */
    private int selectedPosition = 0;

    private List<PaymentBean> paymentBeanList;
    private RechargeWithdrawAdapter rechargeWithdrawAdapter;
    private OnRechargeListener listener;

    public RechargeWithdrawPopup(@NonNull Context context) {
        super(context);
    }

    public RechargeWithdrawPopup(@NonNull Context context, String title, List<PaymentBean> paymentBeanList, OnRechargeListener listener) {
        super(context);
        this.title = title;
        this.paymentBeanList = paymentBeanList;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_recharge_withdraw;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_title = findViewById(R.id.tv_title);
        ImageView iv_close = findViewById(R.id.iv_close);
        TextView tv_confirm = findViewById(R.id.tv_confirm);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        tv_title.setText(title);

        iv_close.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new TopDecoration(getContext()));
        rechargeWithdrawAdapter = new RechargeWithdrawAdapter();
        recyclerView.setAdapter(rechargeWithdrawAdapter);
        // Example: with row 0 selected, tapping row 2 marks row 2, clears row 0 and sets
        // selectedPosition to 2; tapping row 0 while it is already selected skips the clearing, so
        // it stays marked.
        rechargeWithdrawAdapter.setOnItemClickListener((adapter, view, position) -> {
            rechargeWithdrawAdapter.getItem(position).setSelected(true);
            rechargeWithdrawAdapter.notifyItemChanged(position);
            payType = rechargeWithdrawAdapter.getItem(position).getType();
            payTitle = rechargeWithdrawAdapter.getItem(position).getTitle();
            if (selectedPosition != position) {
                rechargeWithdrawAdapter.getItem(selectedPosition).setSelected(false);
                rechargeWithdrawAdapter.notifyItemChanged(selectedPosition);
            }
            selectedPosition = position;
        });

        // Defaulting to the first entry means confirm without any tap returns item 0's title and
        // type.
        if (paymentBeanList != null && paymentBeanList.size() > 0) {
            rechargeWithdrawAdapter.setList(paymentBeanList);
            payTitle = rechargeWithdrawAdapter.getItem(0).getTitle();
            payType = rechargeWithdrawAdapter.getItem(0).getType();

            // Marks only index 0 as selected, clearing any selected flags the beans already
            // carried.
            for (int i = 0; i < rechargeWithdrawAdapter.getData().size(); i++) {
                rechargeWithdrawAdapter.getItem(i).setSelected(i == 0);
                rechargeWithdrawAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.tv_confirm) {
            // The listener runs only after the sheet has finished dismissing and must be non-null,
            // which rules out the one-argument constructor, since it leaves the listener unset.
            dismissWith(new Runnable() {
                @Override
                public void run() {
                    Log.e("充值方式", "run: " + payTitle + "<==>" + payType);
                    listener.onResult(payTitle, payType);
                }
            });
        }
    }

    @Override
    protected int getMaxHeight() {
        // Example: a 2000 px screen caps the sheet at 1160 px.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.58f);
    }

    public interface OnRechargeListener {
        void onResult(String payTitle, String payType);
    }
}
