/*
 * Covers the coupon package in two tests. The first redeems a coupon by exchange code from the
 * main screen and checks the user's coupons. The second uses coupons that cover no item on sale,
 * one item, or several items. couponPackage() switches MainActivity to tab 3 and opens
 * CouponActivity; the second test keeps that activity and returns to it after buying. Assertions
 * read both the shown texts and the backend state, where a coupon's usrId and status and an
 * order's couponIds record the outcome.
 */
package com.dev.module_coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dev.lib_box.ui.BlindBoxDetailsActivity;
import com.dev.lib_home.ui.activity.CollectionDetailsActivity;
import com.dev.lib_main.ui.MainActivity;
import com.dev.module_coupon.ui.CouponActivity;
import com.dev.module_coupon.ui.CouponCollectionActivity;
import com.mivavik.club.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;
import backend.State;

/** Coupon jobs Q1 (the coupon package, with a coupon redeemed by exchange code) and Q2 (using a coupon). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h900dp")
public class CouponJobsTest {
    /**
     * Set before each test; the tests read the coupons and orders they cause back from its
     * state().
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
    }

    /** Taps the view of this id in the list row that shows the text. */
    private static void tapInRow(Activity a, String text, int id) {
        // The row is found by a text it shows, so that text must belong to exactly one row; the id
        // then names the button inside it.
        Host.click(Host.row(Host.root(a), text), id);
    }

    /** The Me tab's coupon package. */
    private static CouponActivity couponPackage(MainActivity main) {
        Host.tab(main, 3);
        Host.click(main, com.dev.lib_mine.R.id.cl_couponPackage);
        return Host.next(CouponActivity.class);
    }

    @Test
    public void couponPackageListsCouponsIncludingOneRedeemedByCode() throws Exception {
        MainActivity main = Host.logIn("13800000001");
        // The row with this label opens the code entry, whose et_code and tv_btn views are then
        // reached through main.
        Host.tapRow(Host.root(main), "兑换");
        ((TextView) main.findViewById(com.dev.common.R.id.et_code)).setText("CITY2026");
        Host.click(main, com.dev.common.R.id.tv_btn);
        // The success toast is checked before moving on, so a rejected code fails here rather than
        // as a missing coupon below.
        assertEquals("操作成功", Host.toast());

        CouponActivity coupons = couponPackage(main);
        View list = coupons.getWindow().getDecorView();
        // Each name is checked on its own, so a failure reports which coupon is missing; the city
        // coupon is the one redeemed above.
        for (String name : new String[]{"星河优先购券", "盲盒优先购券", "新品优先购券", "城市优先购券"}) {
            assertNotNull(name, Host.withText(list, name));
        }
        // get() throws if no coupon of that name exists in the state at all.
        State.Coupon redeemed = backend.state().coupons.stream().filter(c -> "城市优先购券".equals(c.name)).findFirst().get();
        assertEquals("10001", redeemed.usrId);
        Host.screenshot(coupons, "Q1-coupon-package");
    }

    @Test
    public void useACouponOnOneOfItsCollections() throws Exception {
        MainActivity main = Host.logIn("13800000001");
        CouponActivity coupons = couponPackage(main);
        // a coupon that buys nothing yet
        tapInRow(coupons, "新品优先购券", R.id.tv_useImmediately);
        // A coupon whose items are not on sale only toasts and opens nothing.
        assertEquals("适用的藏品暂未发售", Host.toast());
        // a coupon of one item opens that item's page with the coupon
        tapInRow(coupons, "盲盒优先购券", R.id.tv_useImmediately);
        // Read from Robolectric's queue of started intents, so the extras are checked directly on
        // the intent.
        Intent box = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(BlindBoxDetailsActivity.class.getName(), box.getComponent().getClassName());
        // This page takes blind_box_id and coupon_id, while the collection page below reads
        // couponId; renaming either key means changing the receiving activity as well.
        assertEquals("301", box.getStringExtra("blind_box_id"));
        assertEquals("502", box.getStringExtra("coupon_id"));
        // a coupon of several items lists them
        tapInRow(coupons, "星河优先购券", R.id.tv_useImmediately);
        CouponCollectionActivity items = Host.next(CouponCollectionActivity.class);
        assertNotNull(Host.withText(items.getWindow().getDecorView(), "山海奇遇"));
        Host.tapRow(Host.root(items), "星河漫游");
        CollectionDetailsActivity page = Host.next(CollectionDetailsActivity.class);
        assertEquals("501", page.getIntent().getStringExtra("couponId"));

        // the coupon row buys with the coupon: the first unsold number, then the balance
        RecyclerView rows = page.findViewById(com.dev.lib_home.R.id.recyclerView);
        // Stops at the first position of view type 2019. findViewHolderForAdapterPosition returns
        // null for a position that is not laid out, so the coupon row has to fit in the 900dp-tall
        // window set by @Config.
        View couponRow = null;
        for (int i = 0; i < rows.getAdapter().getItemCount() && couponRow == null; i++) {
            if (rows.getAdapter().getItemViewType(i) == 2019) {
                couponRow = rows.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        assertNotNull(couponRow);
        assertEquals("星河优先购券", ((TextView) couponRow.findViewById(com.dev.common.R.id.tv_name)).getText().toString());
        Host.click(couponRow, com.dev.common.R.id.tv_btn);
        Host.click(Host.top(page), com.dev.common.R.id.tv_confirm);
        // The order created by the confirm is taken as the last one in the list. The coupon is
        // already "1" before payment, so it is bound when the order is made.
        State.Order order = backend.state().orders.get(backend.state().orders.size() - 1);
        assertEquals("[501]", order.couponIds.toString());
        State.Coupon coupon = backend.state().coupons.stream().filter(c -> "501".equals(c.id)).findFirst().get();
        assertEquals("1", coupon.status);
        Host.click(Host.top(page), com.dev.common.R.id.tv_confirm);
        GridView keys = Host.top(page).findViewById(com.dev.common.R.id.gv_keyBord);
        // Keys are mapped by grid position: '1' to '9' are children 0 to 8 and '0' is child 10, so
        // "123456" taps children 0 to 5. idle() after each key lets every tap be handled before
        // the next.
        for (char d : "123456".toCharArray()) {
            keys.getChildAt(d == '0' ? 10 : d - '1').performClick();
            Host.idle();
        }
        assertEquals("14", order.status);
        // The check accepts whichever token the order received and only requires that 10001 now
        // owns it in arts 101.
        assertEquals("10001", backend.state().arts("101").owners.get(order.tokenIds.get(0)));
        assertEquals("购买成功", ((TextView) Host.top(page).findViewById(com.dev.common.R.id.tv_title)).getText().toString());
        Host.screenshot(page, "Q2-bought-with-coupon");
        Host.click(Host.top(page), com.dev.common.R.id.tv_confirm);

        // the coupon package shows the coupon used
        View used = Host.row(Host.root(coupons), "星河优先购券");
        assertEquals("已使用", ((TextView) used.findViewById(R.id.tv_start)).getText().toString());
        assertEquals(View.GONE, used.findViewById(R.id.tv_useImmediately).getVisibility());
        Host.screenshot(coupons, "Q2-coupon-used");
    }
}
