/*
 * Drives the order screens end to end under Robolectric, against a backend whose state the tests
 * seed and then inspect. Each test puts an unpaid order into backend.state().orders through
 * unpaid(), logs in, and reaches an order list. It then pays through the pay popup and the
 * password entry. Finally it checks both the order's status in the state and what the reloaded
 * rows show. firstRow() and lists() find the visible row across the tab pages, and clipboard()
 * reads back what a copy tap placed on the system clipboard.
 */
package com.dev.lib_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dev.lib_main.ui.MainActivity;
import com.dev.lib_order.ui.activity.BlindBoxOrderActivity;
import com.dev.lib_order.ui.activity.OrderActivity;
import com.google.android.material.tabs.TabLayout;
import com.mivavik.club.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.math.BigDecimal;
import java.util.List;

import backend.BackendServer;
import backend.State;

/** Order jobs O1 (orders: pay an unpaid one, copy its number, customer service) and O2 (blind-box orders). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h900dp")
public class OrderJobsTest {
    /**
     * Set in setUp before each test; tests write seed data into its state() and read the outcome
     * of their taps back from it.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
    }

    /** An unpaid order of the test user, as a buying job that closed its pay popup leaves it. */
    private State.Order unpaid(String orderType, String amount) {
        State.Order o = new State.Order();
        // The id grows with the number of orders already held: with five orders present it is
        // "805" and the order number is "SN805". Two calls in one test therefore get different ids
        // as long as nothing is removed in between.
        o.id = String.valueOf(800 + backend.state().orders.size());
        o.orderSn = "SN" + o.id;
        o.usrId = "10001";
        o.orderType = orderType;
        // "11" is the status these tests treat as awaiting payment; after paying they expect "14".
        o.status = "11";
        o.amount = new BigDecimal(amount);
        o.createTime = "2026-01-01 10:00:00";
        // Expires 300 000 ms (five minutes) after creation, so the order stays payable while the
        // test runs.
        o.expireAt = System.currentTimeMillis() + 300_000;
        // Tests call this before logging in, ahead of any screen that lists orders.
        backend.state().orders.add(o);
        return o;
    }

    /** The first row shown by the list of the selected page. */
    private static View firstRow(Activity a) {
        // Searches the whole window, so the result comes from the first matching list in view-tree
        // order that is shown and has a laid-out child. Pages of other tabs hold such lists too,
        // and isShown() leaves out the hidden ones.
        for (RecyclerView list : lists(a.getWindow().getDecorView(), new java.util.ArrayList<>())) {
            if (list.isShown() && list.getChildCount() > 0) {
                return list.getChildAt(0);
            }
        }
        // Fails the test rather than returning null when every matching list is hidden or empty.
        throw new AssertionError("no row shows");
    }

    private static List<RecyclerView> lists(View v, List<RecyclerView> out) {
        // Only lists with the recyclerView or recyclerView2 id are collected, and a matched list
        // is not searched further, so lists nested inside its rows are never added.
        if (v instanceof RecyclerView && (v.getId() == R.id.recyclerView || v.getId() == R.id.recyclerView2)) {
            out.add((RecyclerView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                lists(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    private static String clipboard(Activity a) {
        // getPrimaryClip() is null when nothing was copied, so calling this before any copy ends
        // the test with a NullPointerException rather than an assertion message.
        return ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void ordersPayTheUnpaidOneWithTheBalance() throws Exception {
        // Type "2" carries an artsId and a token id; on payment the test expects token "1" of arts
        // 103 to pass to user 10001.
        State.Order order = unpaid("2", "199");
        order.artsId = "103";
        order.tokenIds.add("1");
        MainActivity main = Host.logIn("13800000001");
        Host.tab(main, 3);
        // The fragment tag "f3" matches the tab index 3 selected just above.
        Host.click(main.getSupportFragmentManager().findFragmentByTag("f3").requireView(), com.dev.lib_mine.R.id.cl_order);
        OrderActivity orders = Host.next(OrderActivity.class);
        // the second tab lists the orders awaiting payment
        TabLayout tabs = orders.findViewById(R.id.tabLayout);
        // Tab 1 is read first to prove the new order is the only one awaiting payment; its adapter
        // is kept and checked again after payment.
        tabs.getTabAt(1).view.performClick();
        Host.idle();
        RecyclerView awaiting = orders.getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.recyclerView);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) awaiting.getAdapter()).getData().size());
        tabs.getTabAt(0).view.performClick();
        Host.idle();
        // Back on tab 0 the new order is the first row, so its pay button shows and tapping its
        // number copies orderSn.
        View row = firstRow(orders);
        assertEquals("城市光影", Host.text(row, R.id.tv_name));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_pay).getVisibility());
        Host.click(row, R.id.tv_orderSn);
        assertEquals(order.orderSn, clipboard(orders));

        // the pay popup of a collection order, paid with the balance (its first method)
        Host.click(row, R.id.tv_pay);
        // The popup's confirm accepts the preselected balance, and payPassword then enters the six
        // digits; the backend state already holds the result on the next line.
        Host.click(Host.top(orders), com.dev.common.R.id.tv_confirm);
        Host.payPassword(Host.top(orders), "123456");
        assertEquals("14", order.status);
        assertEquals("10001", backend.state().arts("103").owners.get("1"));
        // 801 is what remains after the 199 order is taken off, so the user is expected to start
        // at 1000. compareTo ignores scale, which BigDecimal.equals would not.
        assertEquals(0, new BigDecimal("801").compareTo(backend.state().user("10001").balance));
        assertEquals("购买成功", Host.text(Host.top(orders), com.dev.common.R.id.tv_title));
        Host.screenshot(orders, "O1-order-paid");
        Host.click(Host.top(orders), com.dev.common.R.id.tv_confirm);
        // Looked up again because the list reloads after the success popup closes, and the earlier
        // row view may have been rebound.
        row = firstRow(orders);
        assertEquals(View.GONE, row.findViewById(R.id.tv_pay).getVisibility());
        assertEquals(orders.getString(com.dev.common.R.string.completed), Host.text(row, R.id.tv_status));
        assertEquals("余额支付", Host.text(row, R.id.tv_payType));
        Host.screenshot(orders, "O1-orders");
        // The adapter captured from tab 1 before paying must now be empty, so the awaiting page
        // has to reload too, not only the visible one.
        assertEquals(0, ((BaseQuickAdapter<?, ?>) awaiting.getAdapter()).getData().size());

        // customer service: confirm copies the service account
        Host.click(orders, R.id.iv_customer_service);
        Host.click(Host.top(orders), com.dev.common.R.id.tv_confirm);
        assertEquals("示例客服号", clipboard(orders));
    }

    @Test
    public void blindBoxOrdersPayTheUnpaidOne() throws Exception {
        // Type "3" with boxId and num is an order for two of box 301.
        State.Order order = unpaid("3", "78");
        order.boxId = "301";
        order.num = 2;
        Host.logIn("13800000001");
        // Opened by its ARouter path from the application context rather than through a tab, then
        // taken up by Host.next.
        ARouter.getInstance().build("/lib_order/BlindBoxOrderActivity").navigation(Host.app());
        BlindBoxOrderActivity orders = Host.next(BlindBoxOrderActivity.class);
        View row = firstRow(orders);
        assertNotNull(row.findViewById(R.id.tv_pay));
        Host.click(row, R.id.tv_pay);
        Host.click(Host.top(orders), com.dev.common.R.id.tv_confirm);
        Host.payPassword(Host.top(orders), "123456");
        assertEquals("14", order.status);
        // Expects 3 after buying two, so the user is expected to hold one box of 301 beforehand.
        assertEquals(Integer.valueOf(3), backend.state().user("10001").boxes.get("301"));
        assertEquals("购买成功", Host.text(Host.top(orders), com.dev.common.R.id.tv_title));
        Host.click(Host.top(orders), com.dev.common.R.id.tv_confirm);
        // the list reloads: the order is done; its row expands and copies its number
        row = firstRow(orders);
        assertEquals(orders.getString(com.dev.common.R.string.completed), Host.text(row, R.id.tv_status));
        Host.click(row, R.id.iv_more);
        // Fetched again after iv_more, because the assertions need the row as it is after
        // expanding.
        row = firstRow(orders);
        assertEquals(View.VISIBLE, row.findViewById(R.id.bubbleView).getVisibility());
        Host.click(row, R.id.tv_orderSn);
        assertEquals(order.orderSn, clipboard(orders));
        Host.screenshot(orders, "O2-blind-box-orders");
    }
}
