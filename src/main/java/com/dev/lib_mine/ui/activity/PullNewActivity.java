/*
 * Shows the invite-friends screen: a list filled from the view model's invite data,
 * pull-to-refresh that reloads it, and popups for sharing a poster and viewing a leaderboard.
 * initData sets the click listener, the list, the adapter, the first load and the refresh handler,
 * in that order. Each load stores the poster and share URLs in fields, and the share popup reads
 * them only when it opens. Row clicks are sorted first by view type and then by child view id.
 */
package com.dev.lib_mine.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dev.common.IDataBindingListener;
import com.dev.common.base.BaseActivity;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.module_sdk.umeng.UmImpl;
import com.dev.common.util.XUtils;
import com.dev.lib_mine.BR;
import com.dev.lib_mine.R;
import com.dev.lib_mine.adapter.InviteFriendsAdapter;
import com.dev.lib_mine.databinding.ActivityPullNewBinding;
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

/**
 * Registered with ARouter under this path, so other modules open it by path string rather than by
 * class.
 */
@Route(path = "/lib_mine/PullNewActivity")
public class PullNewActivity extends BaseActivity<ActivityPullNewBinding, InviteFriendsViewModel> implements IDataBindingListener {

    /**
     * Created once in initAdapter. Each load replaces its whole list instead of appending to it.
     */
    private InviteFriendsAdapter inviteFriendsAdapter;
    /**
     * Set by every invite-data result. Read only when the share popup is built, so the popup gets
     * whatever the latest load stored.
     */
    private String posterUrl;
    /**
     * H5 URL from the invite bean, passed through getStrEmpty before it is stored.
     */
    private String shareQrCodeUrl;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pull_new;
    }

    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    @Override
    protected void initImmersionBar() {
        // Makes the status bar transparent, pads binding.view as the title bar so content clears
        // it, and forces a black navigation bar.
        ImmersionBar.with(this)
                .titleBar(binding.view)
                .transparentStatusBar()
                .navigationBarColorInt(Color.BLACK)
                .autoDarkModeEnable(true)
                .init();
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initData() {
        // The layout needs this listener so that its clicks reach onClick.
        binding.setListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        // Starts the first load before the refresh handler exists; initRefresh later calls
        // getInviteFriends again on every pull.
        getInviteFriends();
        initRefresh();
    }

    private void initAdapter() {
        inviteFriendsAdapter = new InviteFriendsAdapter();
        binding.recyclerView.setAdapter(inviteFriendsAdapter);
        inviteFriendsAdapter.addChildClickViewIds(R.id.iv_blindBox, R.id.iv_copyCode, R.id.tv_allData);
        // One listener serves all rows. The row's view type decides which child ids count, so a
        // registered id inside any other row type is ignored.
        inviteFriendsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (inviteFriendsAdapter.getItemViewType(position) == 2) {
                if (view.getId() == R.id.iv_copyCode) {
                    XUtils.getCopy(this, XStringUtils.getStrEmpty(inviteFriendsAdapter.getItem(position).getHeadBean().getCopyWord()));
                } else if (view.getId() == R.id.iv_blindBox) {
                    String sourceType = XStringUtils.getStrEmpty(inviteFriendsAdapter.getItem(position).getHeadBean().getType());
                    String relateId = XStringUtils.getStrEmpty(inviteFriendsAdapter.getItem(position).getHeadBean().getRelateId());
                    // Head type "1" opens collection details with collectionType 1, and "2" opens
                    // blind-box details with status "0". Any other type does nothing.
                    if (XStringUtils.isEquals(sourceType, "1")) {
                        ARouter.getInstance()
                                .build("/lib_home/CollectionDetailsActivity")
                                .withString("collectionId", relateId)
                                .withInt("collectionType", 1)
                                .navigation(this);
                    } else if (XStringUtils.isEquals(sourceType, "2")) {
                        ARouter.getInstance()
                                .build("/lib_box/BlindBoxDetailsActivity")
                                .withString("blind_box_id", relateId)
                                .withString("blind_box_status", "0")
                                .navigation(this);
                    }

                }
            } else if (inviteFriendsAdapter.getItemViewType(position) == 6) {
                if (view.getId() == R.id.tv_allData) {
                    leaderboard();
                }
            }
        });
    }

    private void leaderboard() {
        // Anchors the leaderboard popup above binding.vLine and gives it this screen's view model.
        new XPopup.Builder(this)
                .atView(binding.vLine)
                .popupPosition(PopupPosition.Top)
                .asCustom(new LeaderboardPopup(this, viewModel))
                .show();
    }

    private void getInviteFriends() {
        // Each call observes a fresh result from getInviteFriends, owned by this activity. Every
        // result converts the bean into multi-type rows through MineDataUtils.getInviteFriends
        // with argument 1 and replaces the adapter list.
        viewModel.getInviteFriends().observe(this, bean -> {
            posterUrl = XUtils.getOssUrl(bean.getPosterUrl());
            shareQrCodeUrl = XStringUtils.getStrEmpty(bean.getH5Url());
            List<InviteFriendsMultiEntity> invitePersonDataList = MineDataUtils.getInviteFriends(bean, 1);
            inviteFriendsAdapter.setList(invitePersonDataList);
        });
    }

    private void initRefresh() {
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resets the adapter's page number to 1 before reloading. The refresh animation is
            // finished at once rather than when the data arrives.
            inviteFriendsAdapter.updatePageNo(1);
            getInviteFriends();
            binding.refreshLayout.finishRefresh();
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_inviteFriends) {
            // Share popup with no status bar, a blurred and shadowed background and no drag. Its
            // callback gets a position and a bitmap: 0 shares to a WeChat chat, 1 to Moments, and
            // other positions are ignored.
            new XPopup.Builder(this)
                    .hasStatusBar(false)
                    .hasBlurBg(true)
                    .hasShadowBg(true)
                    .enableDrag(false)
                    .asCustom(new SharePosterPopup(this, posterUrl, shareQrCodeUrl, (position, bitmap) -> {
                        if (position == 0) {
                            UmImpl.getInstance().umShareWX(this, bitmap);
                        } else if (position == 1) {
                            UmImpl.getInstance().umShareMoments(this, bitmap);
                        }
                    }))
                    .show();
        }
    }

    @Override
    protected void initViewObservable() {

    }
}
