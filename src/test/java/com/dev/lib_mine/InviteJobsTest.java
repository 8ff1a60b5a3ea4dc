/*
 * Tests two invitation pages. row() finds the first row of a given view type in a multi-type
 * adapter's list, scrolling to it so it has a view. clipboard() reads the text of the first clip
 * item. The pull-new page, opened from the Me tab, shows the invite code and counts, copies the
 * code, and opens the leaderboard, a blind-box page and the share poster. The invite page, reached
 * through home banner page 3, counts one valid invitee once that invitee has a real name.
 */
package com.dev.lib_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dev.lib_home.ui.activity.CollectionDetailsActivity;
import com.dev.lib_main.ui.MainActivity;
import com.dev.lib_mine.entity.WalletMergeMultiEntity;
import com.dev.lib_mine.popup.LeaderboardPopup;
import com.dev.lib_mine.popup.SharePosterPopup;
import com.dev.lib_mine.ui.activity.InviteFriendsActivity;
import com.dev.lib_mine.ui.activity.PullNewActivity;
import com.mivavik.club.Host;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Inviting friends (P11): the pull-new page from the Me tab and the invite page from the home banner. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h900dp")
public class InviteJobsTest {

    @Before
    public void setUp() throws Exception {
        Host.backend();
    }

    /** The first row of the list of the given view type. */
    private static View row(RecyclerView list, int type) {
        BaseProviderMultiAdapter<?> adapter = (BaseProviderMultiAdapter<?>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Matches the adapter's view type; the numbers 1, 2, 5 and 6 passed by the tests are
            // that adapter's item types.
            if (adapter.getItemViewType(i) == type) {
                // RecyclerView only creates holders for laid-out positions, so the row is scrolled
                // into view and the layout is run before its holder is read.
                list.scrollToPosition(i);
                Host.idle();
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        // A missing type fails the test with the type named.
        throw new AssertionError("no row of type " + type);
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) Host.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip, so the code must have been copied before this
        // is called.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void pullNewPageShowsTheInviteesAndOpensRewardLeaderboardAndPoster() throws Exception {
        MainActivity main = MeTabJobsTest.me("13800000001");
        Host.click(MeTabJobsTest.row(main, WalletMergeMultiEntity.TYPE_ICON_POAP), R.id.iv_pullNew);
        PullNewActivity page = Host.next(PullNewActivity.class);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        View head = row(list, 2);
        String shown = MeTabJobsTest.texts(head);
        // No invitee has a real name in this test, so the count of valid invitees is 0; the next
        // test raises it to 1.
        assertTrue(shown, shown.contains("IV10001|") && shown.contains("共0人有效") && shown.contains("已经邀请好友（1）") && shown.contains("新朋友"));
        Host.click(head, R.id.iv_copyCode);
        assertTrue(clipboard().contains("IV10001"));
        assertTrue(MeTabJobsTest.texts(row(list, 5)).contains("1|138****0001|1|"));
        Host.screenshot(page, "P11-pull-new");

        // The type-6 row's all-data button opens the leaderboard popup, closed again before the
        // next step.
        Host.click(row(list, 6), R.id.tv_allData);
        View leaderboard = MeTabJobsTest.popup(page);
        assertTrue(leaderboard instanceof LeaderboardPopup);
        assertTrue(MeTabJobsTest.texts(leaderboard).contains("138****0001"));
        Host.screenshot(page, "P11-leaderboard");
        Host.click(leaderboard, R.id.iv_close);

        // The row is looked up again and its blind-box button is checked only by the intent it
        // starts, collection 103.
        Host.click(row(list, 2), R.id.iv_blindBox);
        assertEquals("103", MeTabJobsTest.opened(CollectionDetailsActivity.class).getStringExtra("collectionId"));
        Host.click(page, R.id.tv_inviteFriends);
        assertTrue(MeTabJobsTest.popup(page) instanceof SharePosterPopup);
    }

    @Test
    public void inviteFriendsPageFromTheHomeBannerCountsAVerifiedInvitee() throws Exception {
        Host.backend().state().byPhone("13800000003").realName = "李四";
        MainActivity main = Host.logIn("13800000001");
        Banner<?, ?> banner = main.findViewById(com.dev.lib_home.R.id.banner);
        // Jumps straight to banner page 3 without animation.
        banner.setCurrentItem(3, false);
        Host.idle();
        ViewPager2 pager = banner.getViewPager2();
        // ViewPager2's first child is its inner RecyclerView, whose current holder is the page
        // shown, and that page is clicked.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        pages.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView.performClick();
        Host.idle();
        InviteFriendsActivity page = Host.next(InviteFriendsActivity.class);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        View head = row(list, 1);
        String shown = MeTabJobsTest.texts(head);
        assertTrue(shown, shown.contains("IV10001|") && shown.contains("共1人有效") && shown.contains("新朋友"));
        Host.click(head, R.id.iv_copyCode);
        // The copy button on this page copies the full invite link, not just the code.
        assertTrue(clipboard().contains("https://h5.app.example/invite?code=IV10001"));
        Host.screenshot(page, "P11-invite-friends");
    }
}
