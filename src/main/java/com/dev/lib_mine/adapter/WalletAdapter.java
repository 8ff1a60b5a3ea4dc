/*
 * Binds wallet cards in shapes chosen by the MineWalletBean type. Type 1 shows only the balance,
 * formatted through getCnyPrice from the wallet bean's total amount. Type 2 and every other type
 * show a name, a status badge, a detail line and an arrow, filled from the YbPayBean or the
 * SdInfoBean respectively. Each branch sets the visibility of all six views, so recycled holders
 * are reset whichever shape they showed before.
 */
package com.dev.lib_mine.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.library.utils.XNumberUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.lib_mine.R;
import com.dev.lib_mine.entity.MineWalletBean;

public class WalletAdapter extends BaseQuickAdapter<MineWalletBean, BaseViewHolder> {

    public WalletAdapter() {
        super(R.layout.item_mine_wallet);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineWalletBean walletBean) {
        ImageView iv_bg = helper.getView(R.id.iv_bg);
        // getBg holds a drawable resource id, and it is applied on every bind.
        iv_bg.setImageResource(walletBean.getBg());

        TextView tv_walletBalance = helper.getView(R.id.tv_walletBalance);
        TextView tv_balance = helper.getView(R.id.tv_balance);

        TextView tv_ybName = helper.getView(R.id.tv_ybName);
        TextView tv_serviceFeeOrId = helper.getView(R.id.tv_serviceFeeOrId);
        TextView tv_whetherOpen = helper.getView(R.id.tv_whetherOpen);
        ImageView iv_arrow = helper.getView(R.id.iv_arrow);

        // Type 1 is the balance card, so every status view is hidden and only the two balance
        // texts are shown.
        if (walletBean.getType() == 1) {
            tv_ybName.setVisibility(View.GONE);
            tv_serviceFeeOrId.setVisibility(View.GONE);
            tv_whetherOpen.setVisibility(View.GONE);
            iv_arrow.setVisibility(View.GONE);

            tv_walletBalance.setVisibility(View.VISIBLE);
            tv_balance.setVisibility(View.VISIBLE);

            // getWalletBean is read without a check, so a type-1 entity must carry a wallet bean.
            tv_balance.setText(XNumberUtils.getCnyPrice(walletBean.getWalletBean().getTotalAmount()));
        } else {
            tv_walletBalance.setVisibility(View.GONE);
            tv_balance.setVisibility(View.GONE);

            iv_arrow.setVisibility(View.VISIBLE);
            tv_ybName.setVisibility(View.VISIBLE);
            tv_serviceFeeOrId.setVisibility(View.VISIBLE);
            tv_whetherOpen.setVisibility(View.VISIBLE);

            if (walletBean.getType() == 2) {
                if (walletBean.getYbPayBean() != null) {

                    // A bind flag of "1" selects the opened state: white badge text and the wallet
                    // address as the detail line. Any other value gives the not-opened state,
                    // whose detail line carries the monthly service fee from the bean.
                    if (XStringUtils.isEquals(walletBean.getYbPayBean().getBindYeepay(), "1")) {
                        tv_whetherOpen.setBackgroundResource(com.dev.common.R.drawable.rectangle_solid_radius3_4);
                        tv_whetherOpen.setText("已开通");
                        tv_whetherOpen.setTextColor(Color.WHITE);
                        tv_serviceFeeOrId.setText("钱包id：" + XStringUtils.getStrEmpty(walletBean.getYbPayBean().getWalletAddr()));
                        tv_serviceFeeOrId.setTextColor(Color.parseColor("#0E0C36"));
                    } else {
                        tv_whetherOpen.setBackgroundResource(com.dev.common.R.drawable.rectangle_solid_radius3_3);
                        tv_whetherOpen.setText("未开通");
                        tv_whetherOpen.setTextColor(Color.parseColor("#569EA8"));
                        // #800E0C36 is the opened detail color #0E0C36 with alpha 0x80, so the
                        // not-opened detail line looks about half transparent.
                        tv_serviceFeeOrId.setTextColor(Color.parseColor("#800E0C36"));
                        tv_serviceFeeOrId.setText("大额更快更方便，服务费"
                                + XStringUtils.getStrEmpty(walletBean.getYbPayBean().getYeepayServerFee()) + "元/月");
                    }
                    tv_ybName.setText("易宝钱包");
                }
            } else {
                // Every type other than 1 and 2 lands here, not just one third value.
                if (walletBean.getSdInfoBean() != null) {

                    // Status "01" selects the opened badge. Both states share the same background
                    // and the same fixed fee text, and differ only in badge text and colors.
                    if (XStringUtils.isEquals(walletBean.getSdInfoBean().getOpenAccountStatus(), "01")) {
                        tv_whetherOpen.setBackgroundResource(com.dev.common.R.drawable.rectangle_solid_radius18_1);
                        tv_whetherOpen.setText("已开通");
                        tv_whetherOpen.setTextColor(Color.WHITE);
                        tv_serviceFeeOrId.setTextColor(Color.parseColor("#0E0C36"));
                        tv_serviceFeeOrId.setText("大额更快捷更方便，服务费10元/月");
                    } else {
                        tv_whetherOpen.setBackgroundResource(com.dev.common.R.drawable.rectangle_solid_radius18_1);
                        tv_whetherOpen.setText("未开通");
                        tv_whetherOpen.setTextColor(Color.parseColor("#569EA8"));
                        tv_serviceFeeOrId.setTextColor(Color.parseColor("#800E0C36"));
                        tv_serviceFeeOrId.setText("大额更快捷更方便，服务费10元/月");
                    }
                    tv_ybName.setText("云账户钱包");
                }
            }
        }
    }
}
