package com.dev.module_coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dev.lib_main.ui.MainActivity;
import com.dev.module_coupon.ui.CouponActivity;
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
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
    }

    /** The view showing exactly this text, or null. */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the list row (the child of a RecyclerView) that shows the text. */
    private static void tapRow(Activity a, String text) {
        View v = withText(a.getWindow().getDecorView(), text);
        assertNotNull("no row " + text, v);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
        Host.idle();
    }

    /** Taps the view of this id in the list row that shows the text. */
    private static void tapInRow(Activity a, String text, int id) {
        View v = withText(a.getWindow().getDecorView(), text);
        assertNotNull("no row " + text, v);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        Host.click(v, id);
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
        tapRow(main, "兑换");
        ((TextView) main.findViewById(com.dev.common.R.id.et_code)).setText("CITY2026");
        Host.click(main, com.dev.common.R.id.tv_btn);
        assertEquals("操作成功", Host.toast());

        CouponActivity coupons = couponPackage(main);
        View list = coupons.getWindow().getDecorView();
        for (String name : new String[]{"星河优先购券", "盲盒优先购券", "新品优先购券", "城市优先购券"}) {
            assertNotNull(name, withText(list, name));
        }
        State.Coupon redeemed = backend.state().coupons.stream().filter(c -> "城市优先购券".equals(c.name)).findFirst().get();
        assertEquals("10001", redeemed.usrId);
        Host.screenshot(coupons, "Q1-coupon-package");
    }
}
