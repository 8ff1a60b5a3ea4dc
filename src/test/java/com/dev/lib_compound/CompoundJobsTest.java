/*
 * Drives the compound screens under Robolectric. Each test logs in, reaches the compound list
 * through a home row, opens a recipe and presses the compound button. It then checks both the
 * screen and the backend state that the button's request changed. The three cases are a compound
 * that succeeds with materials, a refusal when materials are missing (reached through a banner put
 * into backend state), and a block when the user has no real name. Ownership is read back through
 * owned, so the checks test the backend's record as well as what is shown.
 */
package com.dev.lib_compound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dev.lib_compound.ui.CompoundActivity;
import com.dev.lib_compound.ui.CompoundDetailsActivity;
import com.dev.lib_main.ui.MainActivity;
import com.dev.lib_mine.ui.activity.AuthenticationActivity;
import com.google.gson.JsonParser;
import com.mivavik.club.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;
import backend.State;

/** C1: compounding from the home shortcut (and a banner) against the backend stand-in; end screens go to target/screenshots. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h900dp")
public class CompoundJobsTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Each test reads and edits backend state through this field; edits made before logging in
        // shape what the screens load.
        backend = Host.backend();
    }

    /** Taps the list row (the child of a RecyclerView) that shows the text. */
    private static void tapRow(View root, String text) {
        View v = Host.withText(root, text);
        assertNotNull(text + " not in " + Host.texts(root), v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
        // Lets posted work run so the next screen has started before the caller looks for it.
        Host.idle();
    }

    private static CompoundActivity compoundList(MainActivity main) {
        tapRow(Host.root(main), "合成");
        return Host.next(CompoundActivity.class);
    }

    private long owned(String artsId) {
        // Counts how many token numbers of the collection map to user 10001, e.g. one owned token
        // gives 1 and none gives 0.
        return backend.state().arts(artsId).owners.values().stream().filter("10001"::equals).count();
    }

    @Test
    public void synthesizeWithEnoughMaterialsFromTheHomeShortcut() throws Exception {
        CompoundActivity list = compoundList(Host.logIn("13800000001"));
        assertTrue(Host.texts(Host.root(list)), Host.texts(Host.root(list)).contains("城市光影合成|"));
        Host.screenshot(list, "C1-compound-list");
        tapRow(Host.root(list), "城市光影合成");
        CompoundDetailsActivity details = Host.next(CompoundDetailsActivity.class);
        RecyclerView rows = details.findViewById(R.id.recyclerView);
        // Scrolls to the last row so the recipe screenshot shows the end of the list, then back to
        // the top before pressing the button.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        Host.screenshot(details, "C1-compound-recipe");
        rows.scrollToPosition(0);
        TextView button = details.findViewById(R.id.tv_compound);
        assertEquals("立即合成", button.getText().toString());
        Host.click(details, R.id.tv_compound);
        assertNotNull(Host.texts(Host.root(details)), Host.withText(Host.root(details), "合成成功!"));
        assertNotNull(Host.texts(Host.root(details)), Host.withText(Host.root(details), "城市光影 #1"));
        // After compounding, the user holds one piece of 103 and none of the materials 101 and
        // 102, so the materials were consumed by the request.
        assertEquals(1, owned("103"));
        assertEquals(0, owned("101"));
        assertEquals(0, owned("102"));
        // Token 1 of 101 now maps to owner "0" rather than being removed from the map.
        assertEquals("0", backend.state().arts("101").owners.get("1"));
        Host.screenshot(details, "C1-compound");
        Host.click(details, com.dev.common.R.id.iv_close);
        assertTrue(details.isFinishing());
    }

    @Test
    public void withoutMaterialsTheBackendRefusesAndABannerOpensTheRecipe() throws Exception {
        backend.state().banners = JsonParser.parseString("[{\"baId\":\"9\",\"baTitle\":\"金章合成\",\"baSubTitle\":\"合成\","
                + "\"baImage\":\"banner/9.png\",\"baType\":\"5\",\"baLinkid\":\"2\"}]").getAsJsonArray();
        MainActivity main = Host.logIn("13800000001");
        tapRow(Host.root(main), "金章合成");
        CompoundDetailsActivity details = Host.next(CompoundDetailsActivity.class);
        assertEquals("2", details.getIntent().getStringExtra("id"));
        TextView button = details.findViewById(R.id.tv_compound);
        assertEquals("暂不满足合成要求", button.getText().toString());
        Host.click(details, R.id.tv_compound);
        // The refusal arrives as a toast from the backend's reply; the ownership checks then
        // confirm nothing changed: 104 is still held and no 103 was created.
        assertEquals("合成材料不足", Host.toast());
        assertNull(Host.withText(Host.root(details), "合成成功!"));
        assertEquals(1, owned("104"));
        assertEquals(0, owned("103"));
    }

    @Test
    public void synthesizingNeedsARealName() throws Exception {
        State.User user = backend.state().user("10001");
        // Clearing the real name before logging in makes the press stop at the real-name check and
        // open the authentication page instead of sending the compound request.
        user.realName = null;
        CompoundActivity list = compoundList(Host.logIn("13800000001"));
        tapRow(Host.root(list), "城市光影合成");
        CompoundDetailsActivity details = Host.next(CompoundDetailsActivity.class);
        Host.click(details, R.id.tv_compound);
        assertEquals("请先实名认证", Host.toast());
        Host.next(AuthenticationActivity.class);
        assertEquals(0, owned("103"));
    }
}
