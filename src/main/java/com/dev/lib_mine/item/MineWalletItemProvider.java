/*
 * Binds the wallet row: a setup-prompt header and a horizontal list of wallet entries. The header
 * hides only when the user is real-name verified, has a pay password and has a bank card.
 * Otherwise it names the first missing step, checking the bank card, then real-name, then the pay
 * password. Each wallet entry's type picks its tap action: open the wallet screen, show a
 * registration popup, or post the entry's SD info on an event bus.
 */
package com.dev.lib_mine.item;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.entity.SDInfoBean;
import com.dev.common.library.BetterRecyclerView;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.popup.YBRegisterPopup;
import com.dev.common.util.UserInfoUtils;
import com.dev.lib_mine.R;
import com.dev.lib_mine.adapter.WalletAdapter;
import com.dev.lib_mine.entity.WalletMergeMultiEntity;
import com.dev.lib_mine.util.MineDecoration4;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;

public class MineWalletItemProvider extends BaseItemProvider<WalletMergeMultiEntity> {
    @Override
    public int getItemViewType() {
        return WalletMergeMultiEntity.TYPE_WALLET;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_mine_wallet;
    }

    @Override
    public void convert(BaseViewHolder helper, WalletMergeMultiEntity item) {
        ConstraintLayout cl_head = (ConstraintLayout) helper.getView(R.id.cl_head);
        TextView tv_type = (TextView) helper.getView(R.id.tv_type);
        TextView tv_des = (TextView) helper.getView(R.id.tv_des);
        // Reaching the else branch means at least one of the three checks failed, so one of the
        // three prompt texts below is always set. Example: a verified user with a password but no
        // card sees the bank-card prompt.
        if (UserInfoUtils.isRealName() && UserInfoUtils.isSetPayPassword() && !XStringUtils.isEmpty(UserInfoUtils.getUserBankCard())) {
            cl_head.setVisibility(View.GONE);
        } else {
            cl_head.setVisibility(View.VISIBLE);
            if (XStringUtils.isEmpty(UserInfoUtils.getUserBankCard())) {
                tv_type.setText("绑定银行卡");
                tv_des.setText("快捷安全支付");
            } else if (!UserInfoUtils.isRealName()) {
                tv_type.setText("前往实名认证");
                tv_des.setText("认证解锁更多福利");
            } else if (!UserInfoUtils.isSetPayPassword()) {
                tv_type.setText("设置支付密码");
                tv_des.setText("保障收益安全");
            }
        }
        BetterRecyclerView rv_wallet = helper.getView(R.id.rv_wallet);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_wallet.setLayoutManager(layoutManager);
        // Holders are reused, so the decoration is added only on the first bind to avoid stacking
        // spacing.
        if (rv_wallet.getItemDecorationCount() == 0)
            rv_wallet.addItemDecoration(new MineDecoration4(getContext()));

        // A new adapter on each bind; the listener reads the tapped entry back from it to choose
        // an action.
        WalletAdapter walletAdapter = new WalletAdapter();
        rv_wallet.setAdapter(walletAdapter);
        walletAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (walletAdapter.getItem(position).getType() == 1) {
                ARouter.getInstance().build("/lib_mine/WalletActivity").navigation(getContext());
            } else if (walletAdapter.getItem(position).getType() == 2) {
                // The registration popup can't be closed by the back key or by an outside touch,
                // so only the popup's own controls dismiss it.
                new XPopup.Builder(getContext())
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .isLightStatusBar(true)
                        .asCustom(new YBRegisterPopup(getContext()))
                        .show();
            } else if (walletAdapter.getItem(position).getType() == 3) {
                // Type 3 posts the entry's SD info on "WALLET_SD_REGISTER" only when it is
                // non-null; entries of any type other than 1, 2 or 3 do nothing on tap.
                SDInfoBean sdInfo = walletAdapter.getItem(position).getSdInfoBean();
                if (sdInfo != null) {
                    LiveEventBus.get("WALLET_SD_REGISTER").post(sdInfo);
                }
            }
        });
        // The list is filled after the listener is attached, from this entity's wallet beans.
        walletAdapter.setList(item.getWalletBeans());
    }
}
