package com.dev.lib_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.common.entity.BaseViewMultiEntity;
import com.dev.common.entity.CollectionBean;
import com.dev.lib_home.ui.activity.CollectionDetailsActivity;
import com.dev.lib_home.ui.fragment.HomeNewFragment;
import com.dev.lib_main.ui.MainActivity;
import com.mivavik.club.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.math.BigDecimal;

import backend.BackendServer;
import backend.State;

/** Jobs H10-H12 of the collection detail page and the pay popups, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h900dp")
public class CollectionJobsTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
    }

    /** Logs in, taps the collection on the home tab and returns its detail page. */
    private static CollectionDetailsActivity details(MainActivity main, String artsId) {
        Host.tab(main, 0);
        HomeNewFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeNewFragment) home = (HomeNewFragment) f;
        }
        RecyclerView list = home.getView().findViewById(R.id.recyclerView);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object data = ((BaseViewMultiEntity) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) adapter).getData().get(i)).getData();
            if (data instanceof CollectionBean && artsId.equals(((CollectionBean) data).getId())) {
                list.scrollToPosition(i);
                Host.idle();
                Host.click(list.findViewHolderForAdapterPosition(i).itemView, com.dev.common.R.id.layout_content);
                return Host.next(CollectionDetailsActivity.class);
            }
        }
        throw new AssertionError("no collection " + artsId + " on the home tab");
    }

    /** Types a six-digit password on the pay password popup's own number pad. */
    private static void typePassword(View root, String digits) {
        GridView pad = root.findViewById(com.dev.common.R.id.gv_keyBord);
        assertNotNull("no password pad", pad);
        for (char c : digits.toCharArray()) {
            int position = c == '0' ? 10 : c - '1';
            pad.getChildAt(position).performClick();
            Host.idle();
        }
    }

    private static View root(android.app.Activity a) {
        return a.getWindow().getDecorView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void h11BuyACollectionWithTheBalance() throws Exception {
        MainActivity main = Host.logIn("13800000001");
        CollectionDetailsActivity page = details(main, "101");
        assertEquals("立即购买", text(root(page), R.id.tv_buyNow));
        Host.click(page, R.id.tv_buyNow);
        // the number picker: the first unsold number (#5) is chosen on opening
        Host.click(page, R.id.tv_confirm);
        State.Order order = backend.state().orders.get(backend.state().orders.size() - 1);
        assertEquals("[5]", order.tokenIds.toString());
        assertEquals("11", order.status);
        // the pay popup: the balance is the first method
        Host.click(page, com.dev.common.R.id.tv_confirm);
        typePassword(root(page), "123456");
        assertEquals("14", order.status);
        assertEquals("10001", backend.state().arts("101").owners.get("5"));
        assertEquals(0, new BigDecimal("901").compareTo(backend.state().user("10001").balance));
        Host.screenshot(page, "H11-buy-with-balance");
    }
}
