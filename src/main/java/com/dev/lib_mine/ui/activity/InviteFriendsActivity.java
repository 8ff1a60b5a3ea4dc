/*
 * Shows the invite-friends screen as one multi-type list built by MineDataUtils from a single
 * view-model response. The same response also supplies the poster URL and share link used by
 * SharePosterPopup. Item child clicks copy the invite text from the header item or open
 * LeaderboardPopup from the leaderboard item. The invite button shares the poster bitmap through
 * UmImpl, and only pull-to-refresh reloads the data.
 */
package com.dev.lib_mine.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dev.common.IDataBindingListener;
import com.dev.common.base.BaseActivity;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.module_sdk.umeng.UmImpl;
import com.dev.common.util.XUtils;
import com.dev.lib_mine.BR;
import com.dev.lib_mine.R;
import com.dev.lib_mine.adapter.InviteFriendsAdapter;
import com.dev.lib_mine.databinding.ActivityInviteFriendsBinding;
import com.dev.lib_mine.entity.InviteFriendsMultiEntity;
import com.dev.lib_mine.popup.LeaderboardPopup;
import com.dev.lib_mine.popup.SharePosterPopup;
import com.dev.lib_mine.util.MineDataUtils;
import com.dev.lib_mine.vm.InviteFriendsViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.List;

@Route(path = "/lib_mine/InviteFriendsActivity")
public class InviteFriendsActivity extends BaseActivity<ActivityInviteFriendsBinding, InviteFriendsViewModel> implements IDataBindingListener {

    private InviteFriendsAdapter inviteFriendsAdapter;
    /**
     * Set from each response; until the first one arrives it is null and is passed to the share
     * popup as is.
     */
    private String posterUrl;
    /**
     * Taken from the response's H5Url field, with getStrEmpty applied.
     */
    private String shareQrCodeUrl;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_invite_friends;
    }

    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initImmersionBar() {
        // Pads binding.view for the status bar, makes the status bar transparent, sets a black
        // navigation bar and turns on auto dark mode.
        ImmersionBar.with(this).titleBar(binding.view).transparentStatusBar().navigationBarColorInt(Color.BLACK).autoDarkModeEnable(true).init();
    }

    @Override
    protected void initData() {
        binding.setListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        getInviteFriends();
        initRefresh();
    }

    private void initAdapter() {
        inviteFriendsAdapter = new InviteFriendsAdapter();
        binding.recyclerView.setAdapter(inviteFriendsAdapter);
        // Only clicks on these two child ids reach the listener below.
        inviteFriendsAdapter.addChildClickViewIds(R.id.iv_copyCode, R.id.tv_allData);
        inviteFriendsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // 1: header item, 6: leaderboard item
            if (inviteFriendsAdapter.getItemViewType(position) == 1) {
                if (view.getId() == R.id.iv_copyCode) {
                    // Copies the header's copy word, using getStrEmpty on the value before
                    // copying.
                    XUtils.getCopy(this, XStringUtils.getStrEmpty(inviteFriendsAdapter.getItem(position).getHeadBean().getCopyWord()));
                }
            } else if (inviteFriendsAdapter.getItemViewType(position) == 6) {
                if (view.getId() == R.id.tv_allData) {
                    leaderboard();
                }
            }
        });
    }

    private void leaderboard() {
        // Anchors the leaderboard popup to binding.vLine and opens it above that line, passing the
        // same view model.
        new XPopup.Builder(this)
                .atView(binding.vLine)
                .popupPosition(PopupPosition.Top)
                .asCustom(new LeaderboardPopup(this, viewModel))
                .show();

    }


    private void getInviteFriends() {
        // Each refresh starts a new observation, and each response replaces the whole list.
        viewModel.getInviteFriends().observe(this, inviteFriendsBean -> {
            posterUrl= XUtils.getOssUrl(inviteFriendsBean.getPosterUrl());
            shareQrCodeUrl= XStringUtils.getStrEmpty(inviteFriendsBean.getH5Url());
            List<InviteFriendsMultiEntity> inviteFriendsMultiEntities = MineDataUtils.getInviteFriends(inviteFriendsBean, 0);
            inviteFriendsAdapter.setList(inviteFriendsMultiEntities);
        });
    }

    private void initRefresh() {
        // Load-more is turned off, so pull-to-refresh is the only reload.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            getInviteFriends();
            // The refresh ends right after the request is made, not when its data arrives.
            binding.refreshLayout.finishRefresh();
        });
    }

    @Override
    protected void initViewObservable() {

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_inviteFriends) {
            new XPopup.Builder(this)
                    .hasStatusBar(false)
                    .hasBlurBg(true)
                    .hasShadowBg(true)
                    .enableDrag(false)
                    .asCustom(new SharePosterPopup(this, posterUrl, shareQrCodeUrl, (shareType, bitmap) -> {
                        // The popup reports a share type; 0 calls umShareWX and 1 calls
                        // umShareMoments with the rendered bitmap, and other values do nothing.
                        if (shareType==0){
                            UmImpl.getInstance().umShareWX(this, bitmap);
                        }else if (shareType==1){
                            UmImpl.getInstance().umShareMoments(this, bitmap);

                        }

                    }))
                    .show();
        }
    }

}
