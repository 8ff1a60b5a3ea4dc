/*
 * Tests the favourites list. User 10001's backend favourites are seeded with 101 and then 103, and
 * the list is opened from the Me tab. The item added last must be listed first. Its first card
 * opens the details page, where tapping the favourite icon removes it in the backend. Back on the
 * list, that item is expected to be gone while the other stays.
 */
package com.dev.lib_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dev.lib_home.ui.activity.CollectionDetailsActivity;
import com.dev.lib_main.ui.MainActivity;
import com.dev.lib_mine.ui.activity.CollectActivity;
import com.mivavik.club.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

/** My favourites (P12): what the user favourited, newest first; a card opens its page, unfavouriting there drops it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h900dp")
public class CollectJobsTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
    }

    @Test
    public void favouritesListWhatTheUserFavouritedAndFollowAnUnfavourite() throws Exception {
        // Order matters: 103 is added after 101, so it is the newest and must be listed first.
        backend.state().user("10001").favorites.add("101");
        backend.state().user("10001").favorites.add("103");
        MainActivity main = MeTabJobsTest.me("13800000001");
        Host.click(MeTabJobsTest.page(main), R.id.iv_collect);
        CollectActivity page = Host.next(CollectActivity.class);
        View root = page.getWindow().getDecorView();
        String shown = MeTabJobsTest.texts(root);
        // The first test ensures the title is shown at all; the second ensures it comes before the
        // other title.
        assertTrue(shown, shown.indexOf("城市光影") >= 0 && shown.indexOf("城市光影") < shown.indexOf("星河漫游"));
        Host.screenshot(page, "P12-favourites");
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Position 0 is the newest favourite, 103, whose page must show the same title.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.idle();
        CollectionDetailsActivity details = Host.next(CollectionDetailsActivity.class);
        assertTrue(MeTabJobsTest.texts(details.getWindow().getDecorView()).contains("城市光影"));
        // iv_end toggles the favourite off, which leaves only 101 in the backend.
        Host.click(details, com.dev.common.R.id.iv_end);
        assertEquals("[101]", backend.state().user("10001").favorites.toString());
        // Closing the details page returns to the list; the root read earlier is reused, and its
        // texts must no longer include the removed item.
        details.finish();
        Host.idle();
        shown = MeTabJobsTest.texts(root);
        assertFalse(shown, shown.contains("城市光影"));
        assertTrue(shown, shown.contains("星河漫游"));
    }
}
