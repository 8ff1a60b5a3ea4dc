/*
 * Shows a ranking list in a partial-shadow popup whose height is capped at 70% of the screen.
 * onCreate wires the close icon and a RecyclerView with a linear layout, item decoration and
 * adapter, then subscribes to the view model's invite-rank LiveData. Each result it emits replaces
 * the adapter's list, and a tap on the close icon dismisses the popup.
 */
package com.dev.lib_mine.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.lib_mine.R;
import com.dev.lib_mine.adapter.LeaderboardAdapter;
import com.dev.lib_mine.util.MineDecoration3;
import com.dev.lib_mine.vm.InviteFriendsViewModel;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * 文件名：LeaderboardPopup
 * 描述：排行榜
 */
@SuppressLint("ViewConstructor")
public class LeaderboardPopup extends PartShadowPopupView implements View.OnClickListener {
    private RecyclerView recyclerView;
    private LeaderboardAdapter leaderboardAdapter;
    /**
     * Set only by the two-argument constructor, and onCreate reads it without a null check, so
     * this popup must be built with that constructor.
     */
    private InviteFriendsViewModel viewModel;

    public LeaderboardPopup(@NonNull Context context) {
        super(context);
    }

    public LeaderboardPopup(@NonNull Context context, InviteFriendsViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_leaderboard;
    }

    @Override
    protected int getMaxHeight() {
        // Example: on a 2000 px tall screen the popup's height is capped at 1400 px.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.7f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView iv_close = findViewById(R.id.iv_close);
        recyclerView = findViewById(R.id.recyclerView);

        iv_close.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new MineDecoration3(getContext()));
        leaderboardAdapter = new LeaderboardAdapter();
        recyclerView.setAdapter(leaderboardAdapter);

        getLeaderboard();
    }

    /**
     * 获取排行榜
     */
    private void getLeaderboard() {
        // The observer is bound to this popup as lifecycle owner, and every emission replaces the
        // whole list instead of appending to it.
        viewModel.getInviteRank().observe(this, leaderBoardBeans -> {
            leaderboardAdapter.setList(leaderBoardBeans);
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }
}
