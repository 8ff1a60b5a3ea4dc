package com.dev.lib_box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dev.common.R;
import com.dev.lib_box.ui.BlindBoxActivity;
import com.dev.lib_box.ui.BlindBoxHoldDetailsActivity;
import com.dev.lib_main.ui.MainActivity;
import com.dev.lib_mine.ui.activity.AuthenticationActivity;
import com.google.android.material.tabs.TabLayout;
import com.mivavik.club.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;
import backend.State;

/** Blind-box jobs B1-B5 from the program's start against the backend stand-in; end screens go to target/screenshots. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h900dp")
public class BlindBoxJobsTest {
    private BackendServer backend;
    private State.User user;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
        user = backend.state().user("10001");
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The texts shown under the view, joined by '|'. */
    private static String texts(View v) {
        StringBuilder out = new StringBuilder();
        texts(v, out);
        return out.toString();
    }

    private static void texts(View v, StringBuilder out) {
        if (v instanceof TextView && v.isShown()) out.append(((TextView) v).getText()).append('|');
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    /** The first shown view under root whose text contains the given text. */
    private static View withText(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the row of the list that shows the text: the list scrolls to each row until one shows it. */
    private static void tapRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Host.idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && withText(holder.itemView, text) != null) {
                holder.itemView.performClick();
                Host.idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text + " in " + texts(list));
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v) && v.isShown()) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Me tab → the owned items' blind-box tab → the box's row. */
    private static BlindBoxHoldDetailsActivity heldBox(MainActivity main) {
        Host.tab(main, 3);
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("f3").requireView().findViewById(com.dev.lib_mine.R.id.recyclerView);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Host.idle();
        }
        TabLayout tabs = find(list, TabLayout.class);
        tabs.getTabAt(2).view.performClick();
        Host.idle();
        tapRow(list, "神秘盲盒·第一季");
        return Host.next(BlindBoxHoldDetailsActivity.class);
    }

    @Test
    public void myUnopenedBoxesListAndOpenTheirHoldDetails() throws Exception {
        user.boxes.put("301", 2);
        Host.logIn("13800000001");
        ARouter.getInstance().build("/lib_box/BlindBoxActivity").navigation(Host.app());
        BlindBoxActivity list = Host.next(BlindBoxActivity.class);
        RecyclerView rows = list.findViewById(com.dev.lib_box.R.id.recyclerView);
        assertEquals(1, rows.getAdapter().getItemCount());
        String shown = texts(rows);
        assertTrue(shown, shown.contains("神秘盲盒·第一季|2|"));
        Host.screenshot(list, "B2-blind-box-list");
        tapRow(rows, "神秘盲盒·第一季");
        BlindBoxHoldDetailsActivity hold = Host.next(BlindBoxHoldDetailsActivity.class);
        assertEquals("301", hold.getIntent().getStringExtra("blind_box_id"));
        assertEquals("0", hold.getIntent().getStringExtra("blind_box_status"));
    }

    @Test
    public void openAHeldBoxDrawsOneOfItsCollections() throws Exception {
        user.boxes.put("301", 2);
        BlindBoxHoldDetailsActivity hold = heldBox(Host.logIn("13800000001"));
        int before = owned("102") + owned("103");
        Host.click(hold, com.dev.lib_box.R.id.tv_open);
        View popup = withText(root(hold), "盲盒开启成功!");
        assertTrue(texts(root(hold)), popup != null);
        assertEquals(1, (int) user.boxes.get("301"));
        assertEquals(before + 1, owned("102") + owned("103"));
        assertTrue(texts(root(hold)), withText(root(hold), "PRODUCE DATE: ") != null);
        Host.screenshot(hold, "B3-open-blind-box");
        // closing the popup with a box left reloads the page; a box that is locked again gives the time toast
        backend.state().box("301").openLock = "0";
        Host.click(hold, R.id.iv_close);
        assertTrue(texts(root(hold)), withText(root(hold), "盲盒开启成功!") == null);
        Host.click(hold, com.dev.lib_box.R.id.tv_open);
        assertEquals(hold.getString(R.string.blind_box_not_opening_time), Host.toast());
        assertEquals(1, (int) user.boxes.get("301"));
    }

    @Test
    public void openingNeedsARealName() throws Exception {
        user.realName = null;
        BlindBoxHoldDetailsActivity hold = heldBox(Host.logIn("13800000001"));
        Host.click(hold, com.dev.lib_box.R.id.tv_open);
        assertEquals("请先实名认证", Host.toast());
        Host.next(AuthenticationActivity.class);
        assertEquals(1, (int) user.boxes.get("301"));
    }

    private int owned(String artsId) {
        return (int) backend.state().arts(artsId).owners.values().stream().filter("10001"::equals).count();
    }
}
