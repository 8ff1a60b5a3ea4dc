package com.dev.lib_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dev.lib_box.ui.BlindBoxDetailsActivity;
import com.dev.lib_home.ui.activity.CollectionDetailsActivity;
import com.dev.lib_main.ui.MainActivity;
import com.mivavik.club.Host;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import backend.BackendServer;
import backend.State;

/** Jobs of the home tab: H1 feed, H2 shortcuts, H3 exchange code, H4 banners, H8 the calendar strip, H13 scan. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h900dp")
public class HomeTabJobsTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
    }

    /** The home tab's page. */
    private static View home(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("f0").requireView();
    }

    /** The row at a position of a list, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Host.idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static StringBuilder texts(View v, StringBuilder out) {
        if (v instanceof TextView && v.isShown()) out.append(((TextView) v).getText()).append('|');
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    @Test
    public void feedRefreshesLoadsMoreAndOpensACardOrABox() throws Exception {
        // a second page of content: 30 more collections than one page holds
        for (int i = 0; i < 30; i++) {
            State.Arts a = new State.Arts();
            a.id = String.valueOf(200 + i);
            a.title = "藏品" + i;
            a.artsType = "1";
            a.collectionType = 1;
            a.curPrice = "9";
            a.stocks = 10;
            backend.state().arts.add(a);
        }
        MainActivity main = Host.logIn("13800000001");
        View page = home(main);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // banner, fast buttons, calendar title, calendar, content title and 30 cards
        assertEquals(35, list.getAdapter().getItemCount());
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(40, list.getAdapter().getItemCount());
        backend.state().arts.get(0).title = "星河漫游·新版";
        refresh.autoRefresh();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(35, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 5), new StringBuilder()).toString().contains("星河漫游·新版"));
        Host.click(row(list, 5), com.dev.common.R.id.layout_content);
        Intent detail = shadowOf(Host.app()).peekNextStartedActivity();
        assertEquals("101", detail.getStringExtra("collectionId"));
        Host.screenshot(Host.next(CollectionDetailsActivity.class), "H1-collection-details");
    }
}
