package com.dev.lib_nft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dev.lib_hot.ui.HotDetailsActivity;
import com.dev.lib_main.ui.MainActivity;
import com.dev.lib_mine.ui.activity.AuthenticationActivity;
import com.dev.lib_nft.ui.activity.ConsignmentActivity;
import com.dev.lib_nft.ui.activity.NftCollectionDetailsActivity;
import com.dev.lib_nft.ui.activity.PoapListActivity;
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

/** Owned-collection jobs N1-N5: the owned collection's page, give away, consign, consignment records, POAP badges. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h900dp")
public class NftJobsTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
    }

    /** The shown view with exactly this text, or null. */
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

    /** The list row (the child of a RecyclerView) that shows the text. */
    private static View row(View root, String text) {
        View v = withText(root, text);
        assertNotNull("no row " + text, v);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static void tapRow(View root, String text) {
        row(root, text).performClick();
        Host.idle();
    }

    /** The topmost popup (or the page when none shows). */
    private static View top(Activity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
        Host.idle();
    }

    /** Types the pay password on the keypad of the topmost popup. */
    private static void payPassword(Activity a, String digits) {
        GridView keys = top(a).findViewById(com.dev.common.R.id.gv_keyBord);
        for (char d : digits.toCharArray()) {
            keys.getChildAt(d == '0' ? 10 : d - '1').performClick();
            Host.idle();
        }
    }

    private static String shown(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The Me tab's page. */
    private static View mine(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("f3").requireView();
    }

    /** Logs in and opens the Me tab's owned collection of this title. */
    private static NftCollectionDetailsActivity owned(MainActivity main, String title) {
        Host.tab(main, 3);
        tapRow(mine(main), title);
        return Host.next(NftCollectionDetailsActivity.class);
    }

    private State.Listing listing(String artsId, String tokenId, String price, String status) {
        State.Listing l = new State.Listing();
        l.id = String.valueOf(900 + backend.state().listings.size());
        l.seller = "10001";
        l.artsId = artsId;
        l.tokenId = tokenId;
        l.price = new BigDecimal(price);
        l.status = status;
        backend.state().listings.add(l);
        return l;
    }

    /** The first row of the page's list of this view type, scrolled into view. */
    private static View rowOfType(Activity a, int type) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == type) {
                list.scrollToPosition(i);
                Host.idle();
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no row of type " + type);
    }

    private static void tapRowOfType(Activity a, int type) {
        rowOfType(a, type).performClick();
        Host.idle();
    }

    @Test
    public void ownedCollectionShowsItsRowsAndOpensItsLinks() throws Exception {
        listing("101", "2", "180", "1");
        listing("101", "1", "160", "6");
        backend.state().arts("104").transferLock = "0";
        MainActivity main = Host.logIn("13800000001");
        NftCollectionDetailsActivity page = owned(main, "星河漫游");
        View v = page.getWindow().getDecorView();
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_giveAway).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_consignment).getVisibility());
        assertEquals("1,2", shown(v, com.dev.common.R.id.tv_number));

        Host.click(v, com.dev.common.R.id.iv_copy);
        ClipboardManager clip = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().startsWith("0x"));
        assertEquals("复制成功", Host.toast());

        // the theme row opens the theme's page
        tapRowOfType(page, 2011);
        Intent theme = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(HotDetailsActivity.class.getName(), theme.getComponent().getClassName());
        assertEquals("1", theme.getStringExtra("hotId"));
        // the listed number shows among the listings; "all orders" opens the records of this collection
        assertEquals("¥180", shown(rowOfType(page, 2020), com.dev.common.R.id.tv_price));
        tapRowOfType(page, 2021);
        Intent records = shadowOf(Host.app()).peekNextStartedActivity();
        assertEquals(1, records.getIntExtra("resale_type", 0));
        assertEquals("101", records.getStringExtra("collectionId"));
        Host.next(ConsignmentActivity.class);
        // the certificate preview opens the image
        tapRowOfType(page, 2017);
        Intent preview = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, preview.getAction());
        assertTrue(preview.getDataString().endsWith("arts/101.png"));
        RecyclerView list = page.findViewById(R.id.recyclerView);
        list.scrollToPosition(0);
        Host.screenshot(page, "N1-owned-collection");

        // a collection that may not be given away shows only the consign button
        View other = owned(main, "限量金章").getWindow().getDecorView();
        assertEquals(View.GONE, other.findViewById(R.id.tv_giveAway).getVisibility());
        assertEquals(View.VISIBLE, other.findViewById(R.id.tv_consignment).getVisibility());
    }
}
